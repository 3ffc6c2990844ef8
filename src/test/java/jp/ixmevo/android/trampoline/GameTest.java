/*
 * Plays the game on Robolectric's clock and checks the score and level that it hands to the result
 * screen. Timed taps keep the jumper bouncing until one bounce passes untapped, and a tap well
 * before landing ends the game at once.
 */
package jp.ixmevo.android.trampoline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.ixmevo.android.trampoline.basecode.ResultActivity;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private static Activity startGame() {
        Activity top = Screens.top();
        Screens.tap(top.findViewById(800));
        Activity game = Screens.next();
        assertEquals(trampoline.class, game.getClass());
        return game;
    }

    /** A finger on the game, in the middle of the screen. */
    private static void tapGame(Activity game) {
        Screens.touch(game.findViewById(R.id.parent), MotionEvent.ACTION_DOWN);
    }

    @Test
    public void timedTapsScoreUntilALandingWithoutTap() {
        Activity game = startGame();
        // Six good jumps: five at level 1, then one at level 2.
        int level = 1;
        for (int jump = 1; jump <= 6; jump++) {
            // Waiting bounceTicks minus 2 ticks leaves 2 ticks to landing, inside the JUMP_WINDOW
            // of 6. At level 1 that is 58 × 30 = 1740 ms.
            Screens.idle((trampoline.bounceTicks(level) - 2) * trampoline.TICK_MS);
            tapGame(game);
            if (jump % trampoline.JUMPS_PER_LEVEL == 0) {
                level++;
            }
        }
        // A full bounce with no tap lets the timer reach bounceTicks and end the game. The level
        // is now 2, so the wait is 55 ticks.
        Screens.idle(trampoline.bounceTicks(level) * trampoline.TICK_MS);

        assertTrue(game.isFinishing());
        Activity resultScreen = Screens.next();
        Intent result = resultScreen.getIntent();
        assertEquals(ResultActivity.class, resultScreen.getClass());
        // Five jumps at 100 × level 1 make 500, and the sixth at 100 × level 2 adds 200, because
        // the fifth jump raised the level.
        assertEquals(5 * 100 + 200, result.getIntExtra(ResultActivity.RESULT, -1));
        assertEquals(2, result.getIntExtra(ResultActivity.LEVEL, -1));

        // Replay starts a fresh game.
        Screens.tap(resultScreen.findViewById(800));
        assertEquals(trampoline.class, Screens.next().getClass());
    }

    @Test
    public void tapInTheAirEndsAtOnce() {
        Activity game = startGame();
        Screens.idle((trampoline.bounceTicks(1) - 2) * trampoline.TICK_MS);
        tapGame(game);
        // The good jump reset the tick to 0, so ten ticks later 50 of 60 ticks remain before
        // landing. That is far outside the 6-tick window, so this tap ends the game with only the
        // first jump's 100 points.
        Screens.idle(10 * trampoline.TICK_MS);
        tapGame(game);

        assertTrue(game.isFinishing());
        Intent result = Screens.nextIntent();
        assertEquals(100, result.getIntExtra(ResultActivity.RESULT, -1));
        assertEquals(1, result.getIntExtra(ResultActivity.LEVEL, -1));
    }
}
