/*
 * Checks how the screens use the ad, analytics and sign-in classes. It covers the leaderboard
 * intent from the ranking screen and the best score it carries, and the dialog that shows on the
 * third result after the counter is reset. It also covers the result screen's ad cells across
 * pause, resume and lost connectivity, and the hits that Tracker records.
 */
package jp.ixmevo.android.trampoline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.ixmevo.android.trampoline.basecode.ResultActivity;
import jp.ixmevo.android.trampoline.basecode.common.Common;
import jp.ixmevo.android.trampoline.basecode.common.Config;
import jp.ixmevo.android.trampoline.stubs.GameHelper;
import jp.ixmevo.android.trampoline.stubs.Tracker;
import jp.maru.mrd.IconCell;
import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

/**
 * The screens' use of the ad, analytics and sign-in stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /** The leaderboard that the ranking screen opens on a tap, or null when it opens none. */
    private static Intent tapLeaderboard(Activity ranking) {
        // View 801 on the ranking screen requests the leaderboard; the intent is only read back,
        // not started.
        Screens.tap(ranking.findViewById(801));
        return Screens.nextIntent();
    }

    @Test
    public void leaderboardSignsInFirstAndTakesTopFiveScores() {
        Activity top = Screens.top();
        Screens.tap(top.findViewById(801));
        Activity ranking = Screens.next();

        // The first tap signs in, and the board opens once sign-in has succeeded.
        Intent board = tapLeaderboard(ranking);
        assertEquals(GameHelper.ACTION_SHOW_LEADERBOARD, board.getAction());
        // No result has been stored yet, so the best of the five first-run zeros is 0.
        assertEquals(0L, board.getLongExtra(GameHelper.EXTRA_BEST_SCORE, -1));

        Screens.result(900, 2);
        Screens.result(400, 1);
        // The same ranking screen is tapped again and now reports 900, the best of the two results
        // just stored.
        board = tapLeaderboard(ranking);
        assertEquals(900L, board.getLongExtra(GameHelper.EXTRA_BEST_SCORE, -1));
    }

    @Test
    public void thirdResultShowsInterstitialAndCountStartsOver() {
        Screens.top();
        // Resets the counter that Common keeps across screens, so the count starts from this
        // test's first result.
        Common.resetResultInterval();
        Screens.result(10, 1);
        Screens.result(20, 1);
        // Three seconds on the clock give a delayed dialog time to appear; after two results none
        // does.
        Screens.idle(3000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Screens.result(30, 1);
        Screens.idle(3000);
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // Either of two ad dialogs may show, so both messages are accepted.
        assertTrue(message, message.equals("AID ad (stand-in)") || message.equals("Bead ad (stand-in)"));
        // The counter goes back to 0 once the ad has shown.
        assertEquals(0, Common.getResultInterval());
    }

    /** Checks that all 12 icon cells of the result screen (strip and grid) show text. */
    private static void assertIconCells(View view, String text) {
        List<IconCell> cells = new ArrayList<IconCell>();
        collectIconCells(view, cells);
        assertEquals(12, cells.size());
        for (TextView cell : cells) {
            assertEquals(text, cell.getText().toString());
        }
    }

    private static void collectIconCells(View view, List<IconCell> out) {
        if (view instanceof IconCell) {
            out.add((IconCell) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectIconCells(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void adsLoadWhileResumedAndConnectedAndTapsAreTracked() {
        Screens.top();
        // Built without extras, because only its ad views are checked here.
        ActivityController<ResultActivity> result = Robolectric.buildActivity(ResultActivity.class).setup();
        View parent = result.get().findViewById(R.id.parent);
        // While resumed and online, each cell shows its loaded text.
        assertIconCells(parent, "AD");

        Screens.find(parent, AdfurikunLayout.class).performClick();
        // Tracker keeps its hits as a list of strings, and the newest hit is last.
        assertEquals("event " + Config.RESULT_SCREEN + " " + Config.GA_ADS_APPBANK,
                Tracker.getHits().get(Tracker.getHits().size() - 1));

        result.pause();
        // Pausing clears the text from every cell.
        assertIconCells(parent, "");

        ConnectivityManager cm = (ConnectivityManager) result.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, resuming loads nothing, so the cells stay empty.
        shadowOf(cm).setActiveNetworkInfo(null);
        result.resume();
        assertIconCells(parent, "");
    }

    @Test
    public void screenViewsAndButtonEventsAreTracked() {
        Activity top = Screens.top();
        // Clears the start-up hits, so the ranking button's event comes first and the ranking
        // screen's view hit second.
        Tracker.getHits().clear();
        Screens.tap(top.findViewById(801));
        Screens.next();
        assertEquals("event " + Config.TOP_SCREEN + " " + Config.GA_TOP_RANKING_BTN, Tracker.getHits().get(0));
        assertEquals("view " + Config.RANKIN_SCREEN, Tracker.getHits().get(1));
    }
}
