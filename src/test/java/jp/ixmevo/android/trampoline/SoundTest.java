/*
 * Checks the sound toggle and the result screen's tweet button. Sound is observed through
 * Robolectric's shadow of the SoundPool owned by the app-wide SoundManager, so each play is
 * recorded without audio. The tweet is checked as the view intent the button starts.
 */
package jp.ixmevo.android.trampoline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import jp.ixmevo.android.trampoline.basecode.view.TwisterButtonView;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {

    @Test
    public void toolBarTurnsSoundOffAcrossStartsAndOnAgain() {
        Activity top = Screens.top();
        // A single SoundManager lives in the application, so this shadow records sounds from every
        // screen, including later top screens.
        ShadowSoundPool pool = shadowOf(((trampolineApp) top.getApplication()).getSoundManager().mSoundPool);
        Screens.tap(top.findViewById(800));
        assertTrue(pool.wasResourcePlayed(R.raw.effect_demo));

        // The view with id 5 turns sound off here; clearPlayed then drops the earlier records, so
        // only the next tap's sounds count.
        Screens.tap(top.findViewById(5));
        pool.clearPlayed();
        Screens.tap(top.findViewById(800));
        assertFalse(pool.wasResourcePlayed(R.raw.effect_demo));

        // A new top screen keeps sound off, and its button turns it on again.
        top = Screens.top();
        Screens.tap(top.findViewById(801));
        // Nothing has been recorded since the clear, so a play here could only come from this tap.
        assertFalse(pool.wasResourcePlayed(R.raw.effect_demo));
        Screens.tap(top.findViewById(5));
        Screens.tap(top.findViewById(801));
        assertTrue(pool.wasResourcePlayed(R.raw.effect_demo));
    }

    @Test
    public void resultTweetCarriesScore() {
        Screens.top();
        Activity result = Screens.result(1234, 3);
        Screens.tap(Screens.find(result.findViewById(R.id.parent), TwisterButtonView.class));
        Intent tweet = Screens.nextIntent();
        assertEquals(Intent.ACTION_VIEW, tweet.getAction());
        Uri url = tweet.getData();
        assertEquals("twitter.com", url.getHost());
        // getQueryParameter decodes the text, so the check sees the score as it was written.
        assertTrue(url.getQueryParameter("text").contains("1234 points"));
    }
}
