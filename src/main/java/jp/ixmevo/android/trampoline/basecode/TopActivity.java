/*
 * Builds the top screen from three two-state buttons and the shared tool bar, placing them from
 * Config values that Common must already have scaled and loaded for the "Top" screen. Each button
 * reports touches back to onCustomTouch, which plays a sound, records an analytics event and opens
 * the screen that matches the view id. The tool bar is created in initResource and kept in a field
 * so that onResume and onPause can pass the lifecycle on to it.
 */
package jp.ixmevo.android.trampoline.basecode;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import jp.ixmevo.android.trampoline.R;
import jp.ixmevo.android.trampoline.basecode.common.Common;
import jp.ixmevo.android.trampoline.basecode.common.Config;
import jp.ixmevo.android.trampoline.basecode.view.ButtonView2Status;
import jp.ixmevo.android.trampoline.basecode.view.CommonToolBar;
import jp.ixmevo.android.trampoline.trampoline;
import jp.ixmevo.android.trampoline.trampolineApp;

/**
 * Top screen: start, ranking and info buttons, with the tool bar above the banner.
 */
public class TopActivity extends BaseActivity implements ButtonView2Status.CustomButtonTouch {

    /**
     * Kept beyond initResource only so the lifecycle methods below can reach the bar.
     */
    private CommonToolBar mToolBar;

    @Override
    protected void initScreenName() {
        // Common.getScreenNo maps "Top" to 2, the case that loads both these buttons' bitmaps and
        // every tool bar bitmap.
        SCREEN_NAME = Config.TOP_SCREEN;
    }

    @Override
    protected void initResource() {
        super.initResource();

        // The constructor takes height before width, as passed here; the UP and DOWN bitmaps are
        // null unless Common.initBitmap ran for the top screen.
        ButtonView2Status btnStart = new ButtonView2Status(this, Config.BTN_TOP_START_X,
                Config.BTN_TOP_START_Y, Config.BTN_TOP_START_HEIGHT,
                Config.BTN_TOP_START_WIDTH, Config.BTN_TOP_START_UP, Config.BTN_TOP_START_DOWN);
        ButtonView2Status btnRanking = new ButtonView2Status(this, Config.BTN_TOP_RANKING_X,
                Config.BTN_TOP_RANKING_Y, Config.BTN_TOP_RANKING_HEIGHT,
                Config.BTN_TOP_RANKING_WIDTH, Config.BTN_TOP_RANKING_UP, Config.BTN_TOP_RANKING_DOWN);
        ButtonView2Status btnInfo = new ButtonView2Status(this, Config.BTN_TOP_INFO_X,
                Config.BTN_TOP_INFO_Y, Config.BTN_TOP_INFO_HEIGHT,
                Config.BTN_TOP_INFO_WIDTH, Config.BTN_TOP_INFO_UP, Config.BTN_TOP_INFO_DOWN);

        // These ids are matched in onCustomTouch(), so change both places together.
        btnStart.setId(800);
        btnRanking.setId(801);
        btnInfo.setId(802);

        // All three buttons share this one callback, so the view id set above is the only thing
        // that tells them apart.
        btnStart.setTouchCallBack(this);
        btnRanking.setTouchCallBack(this);
        btnInfo.setTouchCallBack(this);

        // Views added later draw above earlier ones, so the tool bar added after these sits on top
        // where they overlap.
        parent.addView(btnStart);
        parent.addView(btnRanking);
        parent.addView(btnInfo);

        // The tool bar sits right above the banner at the bottom.
        mToolBar = new CommonToolBar(this, RelativeLayout.LayoutParams.MATCH_PARENT, Config.COMMON_TOOL_BAR_HEIGHT,
                Config.SCREEN_HEIGHT - Config.ADV_NORMAL_HEIGHT - Config.COMMON_TOOL_BAR_HEIGHT, 0,
                Config.TOP_SCREEN);
        // On a 1080 x 1920 screen ratioY is 1.5, so the bar is 180 high and its offset works out
        // to 1920 - 165 - 180 = 1575.
        parent.addView(mToolBar);

        // Called last, once the buttons and the tool bar are already in parent.
        bringAdsToFront();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bar resumes after the activity and pauses before it, mirroring the two calls.
        mToolBar.onResume();
    }

    @Override
    public void onPause() {
        mToolBar.onPause();
        super.onPause();
    }

    @Override
    public void onCustomTouch(View v, MotionEvent event) {
        // The cast holds only while the manifest's application class is trampolineApp; otherwise
        // it throws ClassCastException.
        trampolineApp app = (trampolineApp) getApplication();
        // Plays before the switch, so even an unmatched id makes a sound; SoundManager stays
        // silent while sound is off.
        app.getSoundManager().playEffect(R.raw.effect_demo);

        // The event is not read here; which touches reach this method is up to ButtonView2Status.
        switch (v.getId()) {
            case 800:
                // The event is sent before the screen change so that it is recorded against the
                // top screen.
                Common.trackEvent(this, Config.TOP_SCREEN, Config.GA_TOP_START_BTN);
                changeActivity(trampoline.class);
                break;

            case 801:
                Common.trackEvent(this, Config.TOP_SCREEN, Config.GA_TOP_RANKING_BTN);
                changeActivity(RankingActivity.class);
                break;

            case 802:
                Common.trackEvent(this, Config.TOP_SCREEN, Config.GA_TOP_INFO_BTN);
                changeActivity(InfoActivity.class);
                break;

            // Ids other than 800 to 802 only get the sound.
            default:
                break;
        }
    }
}
