/*
 * Global static holder shared by every screen. Fixed strings name the screens, analytics labels
 * and leaderboard, while the other fields start as 0 or null and are filled by Common: initSetting
 * sets the sizes and ratios, initPosition the button places and initBitmap the bitmaps.
 * cleanBitmap sets a screen's bitmaps back to null, so code that reads them must run between
 * initBitmap and cleanBitmap for that screen.
 */
package jp.ixmevo.android.trampoline.basecode.common;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import jp.ixmevo.android.trampoline.stubs.BeadOptional;

/**
 * Values shared by every screen. Sizes, places and bitmaps are filled by Common for the real
 * screen; the rest are fixed.
 */
public class Config {
    /** Screen names, also sent to analytics */
    public static final String SPLASH_SCREEN = "Splash";
    /**
     * Common.getScreenNo compares these in any case and numbers them by their order there; they
     * are also the names sent to analytics, so renaming one changes both.
     */
    public static final String TOP_SCREEN = "Top";
    public static final String INFO_SCREEN = "Info";
    public static final String RANKIN_SCREEN = "Ranking";
    public static final String MANUAL_SCREEN = "Manual";
    public static final String GAME_SCREEN = "Game";
    public static final String RESULT_SCREEN = "Result";

    /** Analytics event labels */
    public static final String GA_TOP_START_BTN = "top_start";
    /**
     * Sent as the action of Common.trackEvent; TopActivity sends the three top-button labels.
     */
    public static final String GA_TOP_RANKING_BTN = "top_ranking";
    public static final String GA_TOP_INFO_BTN = "top_info";
    public static final String GA_TOP_MANUAL_BTN = "top_manual";
    public static final String GA_TOP_REVIEW_BTN = "top_review";
    public static final String GA_TWITTER_BTN = "twitter";
    public static final String GA_RANKIN_BACK_BTN = "ranking_back";
    public static final String GA_RANKIN_SCORE_CENTER_BTN = "ranking_score_center";
    public static final String GA_RESULT_REPLAY_BTN = "result_replay";
    public static final String GA_RESULT_TOP_BTN = "result_top";
    public static final String GA_RESULT_VFA_BTN = "result_vfa";
    public static final String GA_ADS_APPBANK = "ads_appbank";
    public static final String GA_ADS_ASTA = "ads_asta";
    public static final String GA_ADS_GAME_FEAT = "ads_gamefeat";

    /** Level stamps of the result screen, lowest first, one for each 500 points */
    public static final String[] LEVEL_STRING = {"Rookie", "Hopper", "Jumper", "Flyer", "Master"};

    /** The company site, shown by WebviewActivity */
    public static final String COMPANY_URL = "http://company.example/";
    /**
     * Passed both to submitScore and to getLeaderboardIntent, so scores and the board shown use
     * the same id.
     */
    public static final String LEADERBOARD_ID = "trampoline_high_score";

    /**
     * Set by Common.initSetting and 0 before it runs.
     */
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;
    /**
     * Real size divided by the 720 x 1280 design size, for example 1.5 on 1080 x 1920.
     */
    public static float ratioX;
    public static float ratioY;

    /**
     * Scaled by ratioY; TopActivity subtracts ADV_NORMAL_HEIGHT to place the tool bar above the
     * banner.
     */
    public static int ADV_ICON_HEIGHT;
    public static int ADV_NORMAL_HEIGHT;

    /**
     * Fixed at five, matching the five bitmap pairs loaded for the bar: twister, info, manual,
     * ratting and sound.
     */
    public static final int COMMON_TOOL_BAR_BTN_COUNT = 5;
    public static int COMMON_TOOL_BAR_HEIGHT;
    public static int COMMON_TOOL_BAR_BTN_WIDTH;
    public static int COMMON_TOOL_BAR_BTN_HEIGHT;

    /**
     * Set to the default bold typeface by initSetting; the size is fixed and is not scaled by the
     * ratios.
     */
    public static Typeface fontRanking;
    public static final float fontRankingSize = 30;

    /**
     * Null until Common.initBead runs, and replaced on each call to it.
     */
    public static BeadOptional mBeadOptional;

    /** Backgrounds */
    public static Bitmap SPLASH_BG_IMG, TOP_BG_IMG, INFO_BG_IMG, RANKING_BG_IMG, MANUAL_BG_IMG,
            RESULT_BG_IMG, GAME_BG_IMG;
    /**
     * Scaled straight from ImageSize in the game case of Common.loadBitmaps.
     */
    public static Bitmap GAME_JUMPER_IMG, GAME_TRAMPOLINE_IMG;

    /** Button places and sizes */
    public static float BTN_TOP_START_X, BTN_TOP_START_Y, BTN_TOP_START_WIDTH, BTN_TOP_START_HEIGHT;
    /**
     * Floats from initPosition, truncated to int only when the bitmaps are built.
     */
    public static float BTN_TOP_RANKING_X, BTN_TOP_RANKING_Y, BTN_TOP_RANKING_WIDTH, BTN_TOP_RANKING_HEIGHT;
    public static float BTN_TOP_INFO_X, BTN_TOP_INFO_Y, BTN_TOP_INFO_WIDTH, BTN_TOP_INFO_HEIGHT;
    public static float BTN_RANKIN_BACK_X, BTN_RANKIN_BACK_Y, BTN_RANKIN_BACK_WIDTH, BTN_RANKIN_BACK_HEIGHT;
    public static float BTN_RANKIN_LEADERBOARD_X, BTN_RANKIN_LEADERBOARD_Y, BTN_RANKIN_LEADERBOARD_WIDTH, BTN_RANKIN_LEADERBOARD_HEIGHT;
    public static float BTN_RESULT_REPLAY_X, BTN_RESULT_REPLAY_Y, BTN_RESULT_REPLAY_WIDTH, BTN_RESULT_REPLAY_HEIGHT;
    public static float BTN_RESULT_TOP_X, BTN_RESULT_TOP_Y, BTN_RESULT_TOP_WIDTH, BTN_RESULT_TOP_HEIGHT;
    public static float BTN_RESULT_GAMEFEAT_X, BTN_RESULT_GAMEFEAT_Y, BTN_RESULT_GAMEFEAT_WIDTH, BTN_RESULT_GAMEFEAT_HEIGHT;
    public static float BTN_RESULT_VFA_X, BTN_RESULT_VFA_Y, BTN_RESULT_VFA_WIDTH, BTN_RESULT_VFA_HEIGHT;
    public static float BTN_RESULT_TWITTER_X, BTN_RESULT_TWITTER_Y, BTN_RESULT_TWITTER_WIDTH, BTN_RESULT_TWITTER_HEIGHT;
    public static float BTN_RESULT_LINE_X, BTN_RESULT_LINE_Y, BTN_RESULT_LINE_WIDTH, BTN_RESULT_LINE_HEIGHT;

    /** Button bitmaps: released (UP) and pressed (DOWN) */
    public static Bitmap BTN_TOP_START_UP, BTN_TOP_START_DOWN;
    /**
     * Null before initBitmap and after cleanBitmap for the screen; each pair shares one size.
     */
    public static Bitmap BTN_TOP_RANKING_UP, BTN_TOP_RANKING_DOWN;
    public static Bitmap BTN_TOP_INFO_UP, BTN_TOP_INFO_DOWN;
    public static Bitmap BTN_RANKIN_BACK_UP, BTN_RANKIN_BACK_DOWN;
    public static Bitmap BTN_RANKIN_LEADERBOARD_UP, BTN_RANKIN_LEADERBOARD_DOWN;
    public static Bitmap BTN_RESULT_REPLAY_UP, BTN_RESULT_REPLAY_DOWN;
    public static Bitmap BTN_RESULT_TOP_UP, BTN_RESULT_TOP_DOWN;
    public static Bitmap BTN_RESULT_GAMEFEAT_UP, BTN_RESULT_GAMEFEAT_DOWN;
    public static Bitmap BTN_RESULT_VFA_UP, BTN_RESULT_VFA_DOWN;
    public static Bitmap BTN_RESULT_TWITTER_UP, BTN_RESULT_TWITTER_DOWN;
    public static Bitmap BTN_RESULT_LINE_UP, BTN_RESULT_LINE_DOWN;

    /** Tool bar bitmaps */
    public static Bitmap BTN_COMMON_BAR_TWISTER_UP, BTN_COMMON_BAR_TWISTER_DOWN;
    /**
     * Loaded with the "Top" screen; the sound pair is on and off rather than up and down.
     */
    public static Bitmap BTN_COMMON_BAR_INFO_UP, BTN_COMMON_BAR_INFO_DOWN;
    public static Bitmap BTN_COMMON_BAR_MANUAL_UP, BTN_COMMON_BAR_MANUAL_DOWN;
    public static Bitmap BTN_COMMON_BAR_RATTING_UP, BTN_COMMON_BAR_RATTING_DOWN;
    public static Bitmap BTN_COMMON_BAR_SOUND_ON, BTN_COMMON_BAR_SOUND_OFF;
}
