/*
 * Base screen for the game: it sets up a full-screen window with no title, fills the shared
 * layout's parent with ad views and a background, and sends each screen to the next. onCreate runs
 * a fixed order of steps: a subclass picks the screen name in initScreenName, scale settings are
 * computed, the ad views are built and placed, and then the subclass's initResource adds its own
 * content. SCREEN_NAME drives ad placement, the background, analytics and navigation. Ad loading
 * starts on resume only when a connection is present and stops on pause, and the screen's bitmaps
 * are released on destroy.
 */
package jp.ixmevo.android.trampoline.basecode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import jp.ixmevo.android.trampoline.R;
import jp.ixmevo.android.trampoline.basecode.common.Common;
import jp.ixmevo.android.trampoline.basecode.common.Config;
import jp.ixmevo.android.trampoline.basecode.common.ConnectionDetector;
import jp.ixmevo.android.trampoline.basecode.common.CustomLog;
import jp.ixmevo.android.trampoline.basecode.view.IconAds;
import jp.ixmevo.android.trampoline.basecode.view.IconAdsForResult;
import jp.ixmevo.android.trampoline.basecode.view.NormalAds;

public class BaseActivity extends Activity {
    /**
     * Compared case-insensitively against the Config screen constants; set once by initScreenName
     * before anything reads it.
     */
    protected String SCREEN_NAME;
    /**
     * Root RelativeLayout of activity_main, found in initBaseResource; subclasses add their views
     * to it, so it is null until that method runs.
     */
    protected RelativeLayout parent;
    /**
     * Created only on the result screen and null on every other one, so each use is guarded by a
     * result-screen check.
     */
    private IconAdsForResult iconAdsForResult;
    private NormalAds otherAds;
    private IconAds iconAds;
    protected ConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CustomLog.showLog("Activity", getClass().getSimpleName());
        // No title
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must come after requestWindowFeature, because Android refuses window features once
        // content has been set.
        setContentView(R.layout.activity_main);

        // Called from onCreate, so a subclass override runs before the subclass's own field
        // initialisers and constructor body have any effect on it.
        initScreenName();

        cd = new ConnectionDetector(this);

        // Scale settings come first, base resources next and subclass resources last; initResource
        // relies on parent, which initBaseResource sets.
        initSetting();
        initBaseResource();
        initResource();
    }

    /**
     * Default used when a subclass does not override; subclasses replace it with their own screen
     * constant.
     */
    protected void initScreenName() {
        SCREEN_NAME = Config.TOP_SCREEN;
    }

    /**
     * Init Base Resource
     */
    protected void initBaseResource() {
        // Positions and bitmaps are prepared per screen name; onDestroy releases the same screen's
        // bitmaps through Common.cleanBitmap.
        try {
            Common.initPosition(SCREEN_NAME);
            Common.initBitmap(this, SCREEN_NAME);

            parent = (RelativeLayout) findViewById(R.id.parent);

            if (SCREEN_NAME.equalsIgnoreCase(Config.RESULT_SCREEN)) {
                iconAdsForResult = new IconAdsForResult(this);
            }

            // The top and result screens get the banner at the bottom, and all other screens get
            // it at the top. Only the top screen passes an explicit spot id to IconAds.
            if (!SCREEN_NAME.equalsIgnoreCase(Config.TOP_SCREEN)
                    && !SCREEN_NAME.equalsIgnoreCase(Config.RESULT_SCREEN)) {
                iconAds = new IconAds(this, SCREEN_NAME);
                otherAds = new NormalAds(this, SCREEN_NAME, RelativeLayout.ALIGN_PARENT_TOP);
            } else {
                otherAds = new NormalAds(this, SCREEN_NAME, RelativeLayout.ALIGN_PARENT_BOTTOM);
                if (SCREEN_NAME.equalsIgnoreCase(Config.TOP_SCREEN)) {
                    iconAds = new IconAds(this, SCREEN_NAME, "YOUR_AD_SPOT_ID");
                } else {
                    iconAds = new IconAds(this, SCREEN_NAME);
                }
            }

            // The game screen keeps the banner but hides the icon strip.
            if (SCREEN_NAME.equalsIgnoreCase(Config.GAME_SCREEN)) {
                iconAds.setVisibility(View.GONE);
            }

            // Info and splash screens hide both ad views, but the views are still added below, so
            // later calls to startLoading or bringAdsToFront still have a target.
            if (SCREEN_NAME.equalsIgnoreCase(Config.INFO_SCREEN)
                    || SCREEN_NAME.equalsIgnoreCase(Config.SPLASH_SCREEN)) {
                iconAds.setVisibility(View.GONE);
                otherAds.setVisibility(View.GONE);
            }
            // Children added later are drawn above earlier ones, so iconAds, added last, sits on
            // top of the banner and of the result icons.
            parent.addView(otherAds);

            if (SCREEN_NAME.equalsIgnoreCase(Config.RESULT_SCREEN)) {
                parent.addView(iconAdsForResult);
            }

            parent.addView(iconAds);
        } catch (Exception e) {

        }

    }

    /**
     * Init resource for this screen which child have to implement
     */
    protected void initResource() {
        setBackground();
    }

    @SuppressWarnings("deprecation")
    private void setBackground() {
        // Screen numbers 1 to 5 and 7 get a background image; any other number, 6 included, falls
        // to default and keeps the layout's own background.
        int screenID = Common.getScreenNo(SCREEN_NAME);
        switch (screenID) {
            case 1:
                parent.setBackgroundDrawable(new BitmapDrawable(Config.SPLASH_BG_IMG));
                break;

            case 2:
                parent.setBackgroundDrawable(new BitmapDrawable(Config.TOP_BG_IMG));
                break;

            case 3:
                parent.setBackgroundDrawable(new BitmapDrawable(Config.INFO_BG_IMG));
                break;

            case 4:
                parent.setBackgroundDrawable(new BitmapDrawable(Config.RANKING_BG_IMG));
                break;

            case 5:
                parent.setBackgroundDrawable(new BitmapDrawable(Config.MANUAL_BG_IMG));
                break;

            case 7:
                parent.setBackgroundDrawable(new BitmapDrawable(Config.RESULT_BG_IMG));
                break;

            default:
                break;
        }

    }

    @Override
    protected void onStart() {
        // Runs on every start, so coming back to this screen from another activity is tracked
        // again.
        super.onStart();

        /** Track GA */
        Common.trackView(this, SCREEN_NAME);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Connectivity is checked on each resume, so ads begin loading once a connection
            // appears between visits.
            if (cd.isConnectingToInternet()) {

                if (SCREEN_NAME.equalsIgnoreCase(Config.RESULT_SCREEN)) {
                    iconAdsForResult.startLoading();
                }
                iconAds.startLoading();
                otherAds.startLoading();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onPause() {
        // Loading stops before super.onPause so the ad views are idle when the activity leaves the
        // foreground.
        try {
            if (SCREEN_NAME.equalsIgnoreCase(Config.RESULT_SCREEN)) {
                iconAdsForResult.stopLoading();
            }
            iconAds.stopLoading();
            otherAds.stopLoading();
        } catch (Exception e) {
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Bitmaps for this screen are released before the activity is torn down.
        Common.cleanBitmap(SCREEN_NAME);

        super.onDestroy();
    }

    /**
     * Use to bring advertisement to front when sub-class add more layout.
     */
    public void bringAdsToFront() {
        // Each call lifts a child above all the others, so the last one called ends on top: on the
        // result screen the order from bottom to top is iconAds, banner, result icons.
        try {
            parent.bringChildToFront(iconAds);
            parent.bringChildToFront(otherAds);
            if (SCREEN_NAME.equalsIgnoreCase(Config.RESULT_SCREEN)) {
                parent.bringChildToFront(iconAdsForResult);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Starts desAct with a slide transition; every screen except the top one finishes itself, so
     * the top screen stays on the back stack. For example, Ranking to Top finishes Ranking and
     * leaves one Top screen.
     */
    public void changeActivity(Class desAct) {
        Intent intent = new Intent(this, desAct);
        startActivity(intent);

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        if (!SCREEN_NAME.equalsIgnoreCase(Config.TOP_SCREEN)) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The transition override has to follow the finish that super.onBackPressed triggers, or
        // the default animation would play.
        super.onBackPressed();
        /** Override this Animation */
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        finish();
    }

    public String getScreenName() {
        return SCREEN_NAME;
    }

    /**
     * The shared ratios are computed only while Config.ratioX or ratioY is not yet positive, so
     * the first activity created measures the display and later ones reuse the values.
     */
    private void initSetting() {
        Display display = getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();

        int screenHeight = display.getHeight();

        if (Config.ratioX <= 0 || Config.ratioY <= 0) {
            Common.initSetting(this, screenWidth, screenHeight);
        }
    }

}
