package jp.ixmevo.android.trampoline.basecode.common;

/**
 * Sizes and places on the 720 x 1280 design screen. Common scales them by Config.ratioX and
 * Config.ratioY for the real screen.
 */
public class ImageSize {
    public static final int SCREEN_WIDTH = 720;
    public static final int SCREEN_HEIGHT = 1280;

    public static final int INFO_CONTENT_WIDTH = 600;
    public static final int INFO_CONTENT_HEIGHT = 300;

    public static final int ADV_ICON_HEIGHT = 120;
    public static final int ADV_NORMAL_HEIGHT = 110;

    public static final int COMMON_TOOL_BAR_HEIGHT = 120;
    public static final int COMMON_TOOL_BAR_BTN_WIDTH = 100;
    public static final int COMMON_TOOL_BAR_BTN_HEIGHT = 100;

    /** Top screen: start, ranking and info, one under another */
    public static final int BTN_TOP_X = 160;
    public static final int BTN_TOP_WIDTH = 400;
    public static final int BTN_TOP_HEIGHT = 120;
    public static final int BTN_TOP_START_Y = 520;
    public static final int BTN_TOP_RANKING_Y = 680;
    public static final int BTN_TOP_INFO_Y = 840;

    /** Ranking screen: back and leaderboard side by side */
    public static final int BTN_RANKIN_WIDTH = 280;
    public static final int BTN_RANKIN_HEIGHT = 110;
    public static final int BTN_RANKIN_Y = 1000;
    public static final int BTN_RANKIN_BACK_X = 60;
    public static final int BTN_RANKIN_LEADERBOARD_X = 380;

    /** Result screen: two rows of three buttons */
    public static final int BTN_RESULT_WIDTH = 200;
    public static final int BTN_RESULT_HEIGHT = 100;
    public static final int BTN_RESULT_ROW1_Y = 800;
    public static final int BTN_RESULT_ROW2_Y = 940;
    public static final int BTN_RESULT_COL1_X = 40;
    public static final int BTN_RESULT_COL2_X = 260;
    public static final int BTN_RESULT_COL3_X = 480;

    /** Game screen: the trampoline and the jumper standing on it */
    public static final int GAME_TRAMPOLINE_X = 210;
    public static final int GAME_TRAMPOLINE_Y = 1000;
    public static final int GAME_TRAMPOLINE_WIDTH = 300;
    public static final int GAME_TRAMPOLINE_HEIGHT = 60;
    public static final int GAME_JUMPER_X = 300;
    public static final int GAME_JUMPER_WIDTH = 120;
    public static final int GAME_JUMPER_HEIGHT = 160;
}
