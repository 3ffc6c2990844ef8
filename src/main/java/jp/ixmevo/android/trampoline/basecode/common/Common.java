/*
 * Static helpers that keep every screen's shared state inside Config. Set up a screen in this
 * order: initSetting stores the screen size and the ratios to the design screen, initPosition
 * scales that screen's button places, and initBitmap loads its bitmaps at those sizes. cleanBitmap
 * runs the same screen switch with no resources, which sets that screen's bitmaps to null. The
 * other helpers cover object files, the high-score table, a result counter, analytics, sign-in and
 * the leaderboard, and moving between screens.
 */
package jp.ixmevo.android.trampoline.basecode.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import jp.ixmevo.android.trampoline.R;
import jp.ixmevo.android.trampoline.stubs.BeadOptional;
import jp.ixmevo.android.trampoline.stubs.GameHelper;
import jp.ixmevo.android.trampoline.stubs.Tracker;

/**
 * Helpers shared by the screens: screen setup, bitmaps, stored files, scores, analytics and
 * navigation.
 */
public class Common {
    /** Results shown in this process since the last interstitial */
    private static int mResultInterval = 0;

    /**
     * Screen size and the ratios from the design screen, with the sizes scaled from them.
     */
    public static void initSetting(Context context, int screenWidth, int screenHeight) {
        // The ratios must be set before the lines below, which scale from them.
        Config.SCREEN_WIDTH = screenWidth;
        Config.SCREEN_HEIGHT = screenHeight;
        // The float cast is needed; without it 1080 / 720 is integer division and gives 1.
        Config.ratioX = (float) screenWidth / ImageSize.SCREEN_WIDTH;
        Config.ratioY = (float) screenHeight / ImageSize.SCREEN_HEIGHT;

        // Heights scale by ratioY and widths by ratioX, so on 480 x 800 (ratioX 0.667, ratioY
        // 0.625) ADV_NORMAL_HEIGHT is (int) 68.75 = 68, and the aspect ratio of images can change.
        Config.ADV_ICON_HEIGHT = (int) (ImageSize.ADV_ICON_HEIGHT * Config.ratioY);
        Config.ADV_NORMAL_HEIGHT = (int) (ImageSize.ADV_NORMAL_HEIGHT * Config.ratioY);
        Config.COMMON_TOOL_BAR_HEIGHT = (int) (ImageSize.COMMON_TOOL_BAR_HEIGHT * Config.ratioY);
        Config.COMMON_TOOL_BAR_BTN_WIDTH = (int) (ImageSize.COMMON_TOOL_BAR_BTN_WIDTH * Config.ratioX);
        Config.COMMON_TOOL_BAR_BTN_HEIGHT = (int) (ImageSize.COMMON_TOOL_BAR_BTN_HEIGHT * Config.ratioY);

        Config.fontRanking = Typeface.DEFAULT_BOLD;
    }

    /**
     * Scales the button places of one screen.
     */
    public static void initPosition(String screen) {
        // Reads the ratios set by initSetting; if that has not run, both are 0 and every place and
        // size becomes 0.
        float rx = Config.ratioX;
        float ry = Config.ratioY;
        // Names match in any case; a screen other than these three leaves all values unchanged,
        // and a null screen throws NullPointerException.
        if (screen.equalsIgnoreCase(Config.TOP_SCREEN)) {
            // The chained assignment gives all three top buttons one x, width and height, so only
            // y differs; on 720 x 1280 start is at (160, 520), size 400 x 120.
            Config.BTN_TOP_START_X = Config.BTN_TOP_RANKING_X = Config.BTN_TOP_INFO_X = ImageSize.BTN_TOP_X * rx;
            Config.BTN_TOP_START_Y = ImageSize.BTN_TOP_START_Y * ry;
            Config.BTN_TOP_RANKING_Y = ImageSize.BTN_TOP_RANKING_Y * ry;
            Config.BTN_TOP_INFO_Y = ImageSize.BTN_TOP_INFO_Y * ry;
            Config.BTN_TOP_START_WIDTH = Config.BTN_TOP_RANKING_WIDTH = Config.BTN_TOP_INFO_WIDTH = ImageSize.BTN_TOP_WIDTH * rx;
            Config.BTN_TOP_START_HEIGHT = Config.BTN_TOP_RANKING_HEIGHT = Config.BTN_TOP_INFO_HEIGHT = ImageSize.BTN_TOP_HEIGHT * ry;
        } else if (screen.equalsIgnoreCase(Config.RANKIN_SCREEN)) {
            // Back and leaderboard share one row, y and size, and differ only in x.
            Config.BTN_RANKIN_BACK_X = ImageSize.BTN_RANKIN_BACK_X * rx;
            Config.BTN_RANKIN_LEADERBOARD_X = ImageSize.BTN_RANKIN_LEADERBOARD_X * rx;
            Config.BTN_RANKIN_BACK_Y = Config.BTN_RANKIN_LEADERBOARD_Y = ImageSize.BTN_RANKIN_Y * ry;
            Config.BTN_RANKIN_BACK_WIDTH = Config.BTN_RANKIN_LEADERBOARD_WIDTH = ImageSize.BTN_RANKIN_WIDTH * rx;
            Config.BTN_RANKIN_BACK_HEIGHT = Config.BTN_RANKIN_LEADERBOARD_HEIGHT = ImageSize.BTN_RANKIN_HEIGHT * ry;
        } else if (screen.equalsIgnoreCase(Config.RESULT_SCREEN)) {
            // The result buttons form a grid: REPLAY, TOP and GAMEFEAT use row 1, VFA, TWITTER and
            // LINE use row 2; on 1080 width column 2 starts at 390.
            Config.BTN_RESULT_REPLAY_X = Config.BTN_RESULT_VFA_X = ImageSize.BTN_RESULT_COL1_X * rx;
            Config.BTN_RESULT_TOP_X = Config.BTN_RESULT_TWITTER_X = ImageSize.BTN_RESULT_COL2_X * rx;
            Config.BTN_RESULT_GAMEFEAT_X = Config.BTN_RESULT_LINE_X = ImageSize.BTN_RESULT_COL3_X * rx;
            Config.BTN_RESULT_REPLAY_Y = Config.BTN_RESULT_TOP_Y = Config.BTN_RESULT_GAMEFEAT_Y = ImageSize.BTN_RESULT_ROW1_Y * ry;
            Config.BTN_RESULT_VFA_Y = Config.BTN_RESULT_TWITTER_Y = Config.BTN_RESULT_LINE_Y = ImageSize.BTN_RESULT_ROW2_Y * ry;
            Config.BTN_RESULT_REPLAY_WIDTH = Config.BTN_RESULT_TOP_WIDTH = Config.BTN_RESULT_GAMEFEAT_WIDTH = Config.BTN_RESULT_VFA_WIDTH
                    = Config.BTN_RESULT_TWITTER_WIDTH = Config.BTN_RESULT_LINE_WIDTH = ImageSize.BTN_RESULT_WIDTH * rx;
            Config.BTN_RESULT_REPLAY_HEIGHT = Config.BTN_RESULT_TOP_HEIGHT = Config.BTN_RESULT_GAMEFEAT_HEIGHT = Config.BTN_RESULT_VFA_HEIGHT
                    = Config.BTN_RESULT_TWITTER_HEIGHT = Config.BTN_RESULT_LINE_HEIGHT = ImageSize.BTN_RESULT_HEIGHT * ry;
        }
    }

    /**
     * Loads the bitmaps of one screen: the background at screen size, each button at exactly its
     * button's size. Call initPosition for the screen first.
     */
    public static void initBitmap(Context context, String screen) {
        // Uses the same switch as cleanBitmap, with real resources so that each load call decodes.
        loadBitmaps(context.getResources(), screen);
    }

    /**
     * Drops the bitmaps of one screen. Views that still show them keep their own references.
     */
    public static void cleanBitmap(String screen) {
        // A null Resources makes load return null for every entry of the screen.
        loadBitmaps(null, screen);
    }

    /**
     * Sets the bitmaps of one screen, or clears them when res is null.
     */
    private static void loadBitmaps(Resources res, String screen) {
        // Backgrounds take the screen size from initSetting, so that must run first.
        float w = Config.SCREEN_WIDTH;
        float h = Config.SCREEN_HEIGHT;
        // The case numbers depend on the order in getScreenNo; an unknown name gives 0 and loads
        // or clears nothing.
        switch (getScreenNo(screen)) {
            case 1:
                Config.SPLASH_BG_IMG = load(res, R.drawable.splash_bg, w, h);
                break;
            case 2:
                Config.TOP_BG_IMG = load(res, R.drawable.top_bg, w, h);
                // Button sizes come from initPosition; if they are still 0, createScaledBitmap
                // throws IllegalArgumentException, since a bitmap width or height must be above 0.
                Config.BTN_TOP_START_UP = load(res, R.drawable.btn_top_start_up, Config.BTN_TOP_START_WIDTH, Config.BTN_TOP_START_HEIGHT);
                Config.BTN_TOP_START_DOWN = load(res, R.drawable.btn_top_start_down, Config.BTN_TOP_START_WIDTH, Config.BTN_TOP_START_HEIGHT);
                Config.BTN_TOP_RANKING_UP = load(res, R.drawable.btn_top_ranking_up, Config.BTN_TOP_RANKING_WIDTH, Config.BTN_TOP_RANKING_HEIGHT);
                Config.BTN_TOP_RANKING_DOWN = load(res, R.drawable.btn_top_ranking_down, Config.BTN_TOP_RANKING_WIDTH, Config.BTN_TOP_RANKING_HEIGHT);
                Config.BTN_TOP_INFO_UP = load(res, R.drawable.btn_top_info_up, Config.BTN_TOP_INFO_WIDTH, Config.BTN_TOP_INFO_HEIGHT);
                Config.BTN_TOP_INFO_DOWN = load(res, R.drawable.btn_top_info_down, Config.BTN_TOP_INFO_WIDTH, Config.BTN_TOP_INFO_HEIGHT);

                // The tool bar lives on the top screen.
                float bw = Config.COMMON_TOOL_BAR_BTN_WIDTH;
                float bh = Config.COMMON_TOOL_BAR_BTN_HEIGHT;
                // All ten tool bar bitmaps share one size, and cleaning "Top" clears them along
                // with the top buttons.
                Config.BTN_COMMON_BAR_TWISTER_UP = load(res, R.drawable.btn_bar_twister_up, bw, bh);
                Config.BTN_COMMON_BAR_TWISTER_DOWN = load(res, R.drawable.btn_bar_twister_down, bw, bh);
                Config.BTN_COMMON_BAR_INFO_UP = load(res, R.drawable.btn_bar_info_up, bw, bh);
                Config.BTN_COMMON_BAR_INFO_DOWN = load(res, R.drawable.btn_bar_info_down, bw, bh);
                Config.BTN_COMMON_BAR_MANUAL_UP = load(res, R.drawable.btn_bar_manual_up, bw, bh);
                Config.BTN_COMMON_BAR_MANUAL_DOWN = load(res, R.drawable.btn_bar_manual_down, bw, bh);
                Config.BTN_COMMON_BAR_RATTING_UP = load(res, R.drawable.btn_bar_rating_up, bw, bh);
                Config.BTN_COMMON_BAR_RATTING_DOWN = load(res, R.drawable.btn_bar_rating_down, bw, bh);
                Config.BTN_COMMON_BAR_SOUND_ON = load(res, R.drawable.btn_bar_sound_on, bw, bh);
                Config.BTN_COMMON_BAR_SOUND_OFF = load(res, R.drawable.btn_bar_sound_off, bw, bh);
                break;
            // The info and manual screens get only a background here.
            case 3:
                Config.INFO_BG_IMG = load(res, R.drawable.info_bg, w, h);
                break;
            case 4:
                Config.RANKING_BG_IMG = load(res, R.drawable.ranking_bg, w, h);
                Config.BTN_RANKIN_BACK_UP = load(res, R.drawable.btn_rankin_back_up, Config.BTN_RANKIN_BACK_WIDTH, Config.BTN_RANKIN_BACK_HEIGHT);
                Config.BTN_RANKIN_BACK_DOWN = load(res, R.drawable.btn_rankin_back_down, Config.BTN_RANKIN_BACK_WIDTH, Config.BTN_RANKIN_BACK_HEIGHT);
                Config.BTN_RANKIN_LEADERBOARD_UP = load(res, R.drawable.btn_rankin_leaderboard_up, Config.BTN_RANKIN_LEADERBOARD_WIDTH, Config.BTN_RANKIN_LEADERBOARD_HEIGHT);
                Config.BTN_RANKIN_LEADERBOARD_DOWN = load(res, R.drawable.btn_rankin_leaderboard_down, Config.BTN_RANKIN_LEADERBOARD_WIDTH, Config.BTN_RANKIN_LEADERBOARD_HEIGHT);
                break;
            case 5:
                Config.MANUAL_BG_IMG = load(res, R.drawable.manual_bg, w, h);
                break;
            case 6:
                Config.GAME_BG_IMG = load(res, R.drawable.game_bg, w, h);
                // The jumper and trampoline are scaled straight from ImageSize rather than through
                // initPosition, so the game screen needs only initSetting; on 1080 x 1920 they are
                // 180 x 240 and 450 x 90.
                Config.GAME_JUMPER_IMG = load(res, R.drawable.game_jumper,
                        ImageSize.GAME_JUMPER_WIDTH * Config.ratioX, ImageSize.GAME_JUMPER_HEIGHT * Config.ratioY);
                Config.GAME_TRAMPOLINE_IMG = load(res, R.drawable.game_trampoline,
                        ImageSize.GAME_TRAMPOLINE_WIDTH * Config.ratioX, ImageSize.GAME_TRAMPOLINE_HEIGHT * Config.ratioY);
                break;
            case 7:
                Config.RESULT_BG_IMG = load(res, R.drawable.result_bg, w, h);
                // Each UP and DOWN pair uses the same width and height, so a button does not
                // change size when pressed.
                Config.BTN_RESULT_REPLAY_UP = load(res, R.drawable.btn_result_replay_up, Config.BTN_RESULT_REPLAY_WIDTH, Config.BTN_RESULT_REPLAY_HEIGHT);
                Config.BTN_RESULT_REPLAY_DOWN = load(res, R.drawable.btn_result_replay_down, Config.BTN_RESULT_REPLAY_WIDTH, Config.BTN_RESULT_REPLAY_HEIGHT);
                Config.BTN_RESULT_TOP_UP = load(res, R.drawable.btn_result_top_up, Config.BTN_RESULT_TOP_WIDTH, Config.BTN_RESULT_TOP_HEIGHT);
                Config.BTN_RESULT_TOP_DOWN = load(res, R.drawable.btn_result_top_down, Config.BTN_RESULT_TOP_WIDTH, Config.BTN_RESULT_TOP_HEIGHT);
                Config.BTN_RESULT_GAMEFEAT_UP = load(res, R.drawable.btn_result_gamefeat_up, Config.BTN_RESULT_GAMEFEAT_WIDTH, Config.BTN_RESULT_GAMEFEAT_HEIGHT);
                Config.BTN_RESULT_GAMEFEAT_DOWN = load(res, R.drawable.btn_result_gamefeat_down, Config.BTN_RESULT_GAMEFEAT_WIDTH, Config.BTN_RESULT_GAMEFEAT_HEIGHT);
                Config.BTN_RESULT_VFA_UP = load(res, R.drawable.btn_result_vfa_up, Config.BTN_RESULT_VFA_WIDTH, Config.BTN_RESULT_VFA_HEIGHT);
                Config.BTN_RESULT_VFA_DOWN = load(res, R.drawable.btn_result_vfa_down, Config.BTN_RESULT_VFA_WIDTH, Config.BTN_RESULT_VFA_HEIGHT);
                Config.BTN_RESULT_TWITTER_UP = load(res, R.drawable.btn_result_twitter_up, Config.BTN_RESULT_TWITTER_WIDTH, Config.BTN_RESULT_TWITTER_HEIGHT);
                Config.BTN_RESULT_TWITTER_DOWN = load(res, R.drawable.btn_result_twitter_down, Config.BTN_RESULT_TWITTER_WIDTH, Config.BTN_RESULT_TWITTER_HEIGHT);
                Config.BTN_RESULT_LINE_UP = load(res, R.drawable.btn_result_line_up, Config.BTN_RESULT_LINE_WIDTH, Config.BTN_RESULT_LINE_HEIGHT);
                Config.BTN_RESULT_LINE_DOWN = load(res, R.drawable.btn_result_line_down, Config.BTN_RESULT_LINE_WIDTH, Config.BTN_RESULT_LINE_HEIGHT);
                break;
            default:
                break;
        }
    }

    /**
     * One drawable scaled to width x height, or null when res is null.
     */
    private static Bitmap load(Resources res, int resId, float width, float height) {
        // This early return lets one switch both load and clear.
        if (res == null) {
            return null;
        }
        // The decoded image is scaled again to the exact size, with filtering on.
        Bitmap source = BitmapFactory.decodeResource(res, resId);
        // The int casts truncate; 400 * 0.667 = 266.8 gives a width of 266.
        return Bitmap.createScaledBitmap(source, (int) width, (int) height, true);
    }

    /**
     * The number of a screen, as BaseActivity chooses backgrounds by it.
     */
    public static int getScreenNo(String screen) {
        // The array order defines the numbers, Splash 1 through Result 7; inserting a screen
        // shifts every later number and the loadBitmaps cases with it.
        String[] screens = {Config.SPLASH_SCREEN, Config.TOP_SCREEN, Config.INFO_SCREEN,
                Config.RANKIN_SCREEN, Config.MANUAL_SCREEN, Config.GAME_SCREEN, Config.RESULT_SCREEN};
        for (int i = 0; i < screens.length; i++) {
            if (screens[i].equalsIgnoreCase(screen)) {
                return i + 1;
            }
        }
        // equalsIgnoreCase(null) is false, so a null or unknown name gives 0.
        return 0;
    }

    /**
     * Reads one serialized object from the app's private files, or null when it is missing or
     * unreadable.
     */
    public static Object getObjFromInternalFile(Context context, String fileName) {
        // The stream closes on every path; the caller must cast the result, and any Exception
        // while opening or reading gives null.
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(fileName))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * obj must be Serializable. openFileOutput empties the file as it opens, so a failed write can
     * leave an empty or partial file, which getObjFromInternalFile then reads as null.
     */
    public static void writeFileToInternal(Context context, String fileName, Object obj) {
        try (ObjectOutputStream out = new ObjectOutputStream(
                context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
            out.writeObject(obj);
        } catch (Exception e) {
            // Failures are only logged, so the caller cannot tell whether the save worked.
            CustomLog.showLog("writeFileToInternal", e.getMessage());
        }
    }

    /**
     * Puts score in its place among the scores, highest first, dropping the lowest. A score not
     * above the lowest leaves the scores as they are and gives false.
     */
    public static boolean isHighScore(int[] scores, int score) {
        // scores must be sorted highest first and have at least one entry; an empty array throws
        // ArrayIndexOutOfBoundsException. Example: {90, 70, 50} with 80 shifts 70 down and becomes
        // {90, 80, 70}, changed in place.
        int i = scores.length - 1;
        // A tie with the lowest score is rejected; a tie higher up lands below the equal score,
        // since the loop shifts only strictly lower ones.
        if (score <= scores[i]) {
            return false;
        }
        while (i > 0 && scores[i - 1] < score) {
            scores[i] = scores[i - 1];
            i--;
        }
        scores[i] = score;
        return true;
    }

    /**
     * A static counter, so it resets whenever the process restarts and is shared by every screen.
     */
    public static void saveResultInterval() {
        mResultInterval++;
    }

    public static int getResultInterval() {
        return mResultInterval;
    }

    public static void resetResultInterval() {
        mResultInterval = 0;
    }

    public static void trackView(Context context, String screen) {
        Tracker.sendView(screen);
    }

    public static void trackEvent(Context context, String screen, String action) {
        Tracker.sendEvent(screen, action);
    }

    /**
     * Each call replaces the BeadOptional already held in Config.
     */
    public static void initBead(Activity activity) {
        Config.mBeadOptional = new BeadOptional();
    }

    /**
     * Submits the score to the leaderboard while signed in.
     */
    public static void sendScoreToGoogle(Activity activity, GameHelper helper, int score) {
        // When not signed in, the score is dropped, not kept for later.
        if (helper.isSignedIn()) {
            helper.submitScore(Config.LEADERBOARD_ID, score);
        }
    }

    /**
     * Opens the leaderboard and gives false when signed in. Otherwise begins sign-in and gives
     * true, so the caller opens the board once sign-in succeeds.
     */
    public static boolean showGoogleLeaderBoard(Activity activity, GameHelper helper, int requestCode) {
        // requestCode returns through onActivityResult, which GameCenterActivity passes on to the
        // helper.
        if (helper.isSignedIn()) {
            activity.startActivityForResult(helper.getLeaderboardIntent(Config.LEADERBOARD_ID), requestCode);
            return false;
        }
        helper.beginUserInitiatedSignIn();
        return true;
    }

    public static void changeActivity(Context context, Class<?> cls) {
        // context must be an Activity, or the cast throws ClassCastException.
        Activity activity = (Activity) context;
        activity.startActivity(new Intent(activity, cls));
        // Must follow startActivity to apply to that transition; the current activity is not
        // finished and stays on the back stack.
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Frames named prefix + from to prefix + to, each shown for duration ms, repeating.
     */
    public static AnimationDrawable createAnimationDrawableSet(Context context, int from, int to,
            String prefix, int duration) {
        // Frame names run from from to to inclusive, so prefix "jump_" with 1 to 3 gives jump_1,
        // jump_2 and jump_3; from above to gives no frames.
        Resources res = context.getResources();
        AnimationDrawable animation = new AnimationDrawable();
        for (int i = from; i <= to; i++) {
            // A name with no drawable gives id 0, and getDrawable(0) throws
            // Resources.NotFoundException.
            int id = res.getIdentifier(prefix + i, "drawable", context.getPackageName());
            animation.addFrame(res.getDrawable(id), duration);
        }
        animation.setOneShot(false);
        return animation;
    }

    /**
     * Opens the store page of the package.
     */
    public static void linkToReview(Activity activity, String packageName) {
        // Needs an app that handles the market scheme; without one, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        activity.startActivity(intent);
    }

    /**
     * The share text with the score, URL-encoded for the tweet and LINE addresses.
     */
    public static String getTwitterContentForResult(Context context, int point) {
        // Uri.encode escapes spaces and reserved characters, so the result can go straight into a
        // query parameter.
        return Uri.encode("I scored " + point + " points on Trampoline! "
                + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }
}
