/*
 * Manual screen on the shared base activity: it sets the screen name so the base draws the manual
 * background and ads, and it closes with a slide transition when a finger lifts anywhere on the
 * layout.
 */
package jp.ixmevo.android.trampoline.basecode;

import android.view.MotionEvent;
import android.view.View;

import jp.ixmevo.android.trampoline.R;
import jp.ixmevo.android.trampoline.basecode.common.Config;

public class ManualActivity extends BaseActivity {

    @Override
    protected void initScreenName() {
        SCREEN_NAME = Config.MANUAL_SCREEN;
    }

    @Override
    protected void initResource() {

        // The base implementation sets the background from SCREEN_NAME, and parent must already
        // exist before the listener is attached below.
        super.initResource();

        viewTouch();
    }

    private void viewTouch() {

        parent.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        finish();
                        break;

                    default:
                        break;
                }

                // Consuming ACTION_DOWN as well is what lets the matching ACTION_UP reach this
                // listener and close the screen.
                return true;
            }
        });

    }
}
