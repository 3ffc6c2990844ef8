/*
 * Checks the result, ranking, manual and info screens after Screens.top has started the app. The
 * result screen gets a score and level as the game would send them. The tests then read back the
 * shown texts and the five high scores saved in highScore.dat, which the ranking screen lists.
 */
package jp.ixmevo.android.trampoline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.ixmevo.android.trampoline.basecode.ManualActivity;
import jp.ixmevo.android.trampoline.basecode.RankingActivity;
import jp.ixmevo.android.trampoline.basecode.TopActivity;
import jp.ixmevo.android.trampoline.basecode.common.Common;
import jp.ixmevo.android.trampoline.basecode.common.Config;

/**
 * Result, ranking, manual and info screens, reached as the app reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int[] storedScores(Activity activity) {
        // Reads back the saved top-five array; trampolineApp writes five zeros here on a first
        // start, which Screens.top brings about.
        return (int[]) Common.getObjFromInternalFile(activity, "highScore.dat");
    }

    @Test
    public void resultShowsScoreAndStampAndStoresTopFive() {
        Screens.top();
        Activity result = Screens.result(1200, 3);
        assertEquals("1200", text(result, R.id.tv_text_point));
        // The level text follows the score, not the level extra: 1200 falls in the third 500-point
        // step, which is index 2.
        assertEquals(Config.LEVEL_STRING[2], text(result, R.id.tv_lv));
        assertArrayEquals(new int[] {1200, 0, 0, 0, 0}, storedScores(result));

        for (int score : new int[] {500, 700, 600, 900}) {
            Screens.result(score, 1);
        }
        // A score below all five stored ones is left out.
        result = Screens.result(450, 1);
        // After 500, 700, 600 and 900 the five places are full and sorted from high to low. 450 is
        // below the lowest, 500, so it is dropped.
        assertArrayEquals(new int[] {1200, 900, 700, 600, 500}, storedScores(result));
    }

    @Test
    public void levelStampStepsEvery500Points() {
        Screens.top();
        int[] scores = {499, 500, 1000, 1500, 2000};
        // Each score is paired with its expected stamp index. 499 still gets the first stamp, and
        // each multiple of 500 moves to the next one.
        int[] stamps = {0, 1, 2, 3, 4};
        for (int i = 0; i < scores.length; i++) {
            assertEquals("score " + scores[i], Config.LEVEL_STRING[stamps[i]],
                    text(Screens.result(scores[i], 1), R.id.tv_lv));
        }
    }

    @Test
    public void rankingShowsStoredScoresInOrderAndGoesBackToTop() {
        Activity top = Screens.top();
        Screens.result(300, 1);
        Screens.result(1200, 3);
        Screens.result(50, 1);

        Screens.tap(top.findViewById(801));
        Activity ranking = Screens.next();
        assertEquals(RankingActivity.class, ranking.getClass());
        int[] numbers = {R.id.tv_number_first, R.id.tv_number_second, R.id.tv_number_third,
                R.id.tv_number_fourth, R.id.tv_number_fifth};
        // Shown from high to low, with the first-run zeros filling the two places that no result
        // reached.
        String[] expected = {"1200", "300", "50", "0", "0"};
        for (int i = 0; i < 5; i++) {
            assertEquals(expected[i], text(ranking, numbers[i]));
        }
        assertEquals(ranking.getResources().getColor(R.color.color_text_ranking_1st),
                ((TextView) ranking.findViewById(R.id.tv_number_first)).getCurrentTextColor());
        assertEquals(ranking.getResources().getColor(R.color.color_text_ranking_2nd),
                ((TextView) ranking.findViewById(R.id.tv_number_second)).getCurrentTextColor());
        // The third place is checked to show plain black, unlike the first two colours.
        assertEquals(Color.BLACK, ((TextView) ranking.findViewById(R.id.tv_number_third)).getCurrentTextColor());

        // On the ranking screen, view 800 starts a new top screen and finishes the ranking screen
        // itself.
        Screens.tap(ranking.findViewById(800));
        assertEquals(TopActivity.class, Screens.next().getClass());
        assertTrue(ranking.isFinishing());
    }

    @Test
    public void manualClosesWhenFingerLifts() {
        Activity top = Screens.top();
        Screens.tap(top.findViewById(3));
        Activity manual = Screens.next();
        assertEquals(ManualActivity.class, manual.getClass());
        // A finger down alone leaves the manual open; it closes only when the finger lifts.
        Screens.touch(manual.findViewById(R.id.parent), MotionEvent.ACTION_DOWN);
        assertFalse(manual.isFinishing());
        Screens.touch(manual.findViewById(R.id.parent), MotionEvent.ACTION_UP);
        assertTrue(manual.isFinishing());
    }

    @Test
    public void infoShowsTextLinksOpenBrowserTouchCloses() {
        Activity top = Screens.top();
        Screens.tap(top.findViewById(802));
        Activity info = Screens.next();
        assertTrue(text(info, R.id.infoContent_tv).startsWith("We will be No.1"));

        // performClick runs the link's listener without a touch, and the view intent it starts is
        // read without opening a browser.
        info.findViewById(R.id.url2).performClick();
        Intent link = Screens.nextIntent();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://www.company-global.example/", link.getDataString());
        assertFalse(info.isFinishing());

        // Unlike the manual, the info screen finishes as soon as the finger goes down.
        Screens.touch(info.findViewById(R.id.parent), MotionEvent.ACTION_DOWN);
        assertTrue(info.isFinishing());
    }
}
