/*
 * Checks the splash screen: it has a background, ignores the back key, and opens the top screen
 * once after five seconds, even when recreated.
 */
package jp.ixmevo.android.trampoline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.ixmevo.android.trampoline.basecode.SplashActivity;
import jp.ixmevo.android.trampoline.basecode.TopActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashIgnoresBackThenOpensTopAfterFiveSeconds() {
        Activity splash = Screens.launch();
        assertEquals(SplashActivity.class, splash.getClass());
        assertNotNull(splash.findViewById(R.id.parent).getBackground());

        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(splash.isFinishing());

        // 4900 ms is still short of the splash delay, so no start is queued yet; the next 100 ms
        // makes exactly 5000.
        Screens.idle(4900);
        assertNull(Screens.nextIntent());
        Screens.idle(100);
        assertEquals(TopActivity.class, Screens.next().getClass());
    }

    @Test
    public void recreatedSplashOpensTopOnce() {
        // recreate destroys and rebuilds the activity. The second nextIntent being null shows that
        // only one top start was queued, not one for each instance.
        Robolectric.buildActivity(SplashActivity.class).setup().recreate();
        Screens.idle(5000);
        assertEquals(TopActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        assertNull(Screens.nextIntent());
    }
}
