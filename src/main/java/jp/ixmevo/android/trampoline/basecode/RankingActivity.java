/*
 * Ranking screen: it inflates a score frame, fills its five rows from the scores stored in
 * highScore.dat, and adds back and leaderboard buttons to the shared parent layout. Both buttons
 * report through onCustomTouch, which plays a sound and tells them apart by view id. The back
 * button returns to the top screen. The leaderboard button asks Common to show the Google
 * leaderboard and keeps the returned flag; if sign-in succeeds later while that flag is set, the
 * flag is cleared and the request is made once more.
 */
package jp.ixmevo.android.trampoline.basecode;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.ixmevo.android.trampoline.R;
import jp.ixmevo.android.trampoline.basecode.common.Common;
import jp.ixmevo.android.trampoline.basecode.common.Config;
import jp.ixmevo.android.trampoline.basecode.view.ButtonView2Status;
import jp.ixmevo.android.trampoline.trampolineApp;

public class RankingActivity extends GameCenterActivity implements
        ButtonView2Status.CustomButtonTouch {

    private LayoutInflater inflater = null;

    private View mScoreFrame;

    private TextView tvFirst;
    private TextView tvSecond;
    private TextView tvThird;
    private TextView tvFourth;
    private TextView tvFifth;

    /**
     * Holds the result of the last leaderboard request; onSignInSucceeded repeats the request once
     * while it is true.
     */
    private boolean mOpenLeaderBoard;

    /**
     * RC_UNUSED is the request code passed with every leaderboard request.
     */
    final int RC_RESOLVE = 5000, RC_UNUSED = 5001;

    @Override
    protected void initScreenName() {
        // The base screen reads this name for the background, ads and analytics, so it must match
        // the ranking constant in Config.
        SCREEN_NAME = Config.RANKIN_SCREEN;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mOpenLeaderBoard = false;
        // Runs after super.onCreate because it adds views to parent, which must already exist by
        // then.
        initializeComponents();
    }

    private void initializeComponents() {
        setTypeface();
        loadContentLayout();
    }

    private void setTypeface() {

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no root, so no parent layout params apply; the explicit params below
        // supply them.
        mScoreFrame = inflater.inflate(R.layout.activity_ranking_score_frame, null);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Margins scale with the shared ratios, for example ratioX 1.5 gives a left margin of 150
        // and a right margin of 135; the bottom margin of Config.ADV_ICON_HEIGHT pixels is not
        // scaled.
        lp.leftMargin = (int) (100 * Config.ratioX);
        lp.rightMargin = (int) (90 * Config.ratioX);
        lp.topMargin = (int) (350 * Config.ratioY);

        lp.bottomMargin = Config.ADV_ICON_HEIGHT;

        mScoreFrame.setLayoutParams(lp);

        // Parallel arrays where index i is rank i + 1, and each one holds five rows.
        TextView[] txtRankNo = new TextView[5];
        TextView[] txtScore = new TextView[5];
        TextView[] txtPointView = new TextView[5];

        txtRankNo[0] = (TextView) mScoreFrame.findViewById(R.id.tv_text_first);
        txtRankNo[1] = (TextView) mScoreFrame.findViewById(R.id.tv_text_second);
        txtRankNo[2] = (TextView) mScoreFrame.findViewById(R.id.tv_text_third);
        txtRankNo[3] = (TextView) mScoreFrame.findViewById(R.id.tv_text_fourth);
        txtRankNo[4] = (TextView) mScoreFrame.findViewById(R.id.tv_text_fifth);

        txtPointView[0] = (TextView) mScoreFrame.findViewById(R.id.tv_text_first_point);
        txtPointView[1] = (TextView) mScoreFrame.findViewById(R.id.tv_text_second_point);
        txtPointView[2] = (TextView) mScoreFrame.findViewById(R.id.tv_text_third_point);
        txtPointView[3] = (TextView) mScoreFrame.findViewById(R.id.tv_text_fourth_point);
        txtPointView[4] = (TextView) mScoreFrame.findViewById(R.id.tv_text_fifth_point);

        txtScore[0] = (TextView) mScoreFrame.findViewById(R.id.tv_number_first);
        txtScore[1] = (TextView) mScoreFrame.findViewById(R.id.tv_number_second);
        txtScore[2] = (TextView) mScoreFrame.findViewById(R.id.tv_number_third);
        txtScore[3] = (TextView) mScoreFrame.findViewById(R.id.tv_number_fourth);
        txtScore[4] = (TextView) mScoreFrame.findViewById(R.id.tv_number_fifth);

        // The loop runs once per stored score, so the file must hold at most five entries, one for
        // each row.
        int[] highScore = (int[]) Common.getObjFromInternalFile(this, "highScore.dat");

        int fontColor;
        for (int i = 0; i < highScore.length; i++) {
            // Rank 1 and rank 2 get their own colours from resources, and every lower rank is
            // drawn in black.
            if (i < 1) {
                fontColor = getResources().getColor(R.color.color_text_ranking_1st);
            } else if (i == 1) {
                fontColor = getResources().getColor(R.color.color_text_ranking_2nd);
            } else {
                fontColor = Color.BLACK;
            }

            txtScore[i].setText("" + highScore[i]);
            txtScore[i].setTextColor(fontColor);
            // Text size is the base ranking size scaled by ratioX so it matches the scaled frame.
            txtScore[i].setTextSize(Config.fontRankingSize * Config.ratioX);
            txtScore[i].setTypeface(Config.fontRanking, Typeface.BOLD);

            txtPointView[i].setTextColor(fontColor);
            txtPointView[i].setTextSize(Config.fontRankingSize * Config.ratioX);
            txtPointView[i].setTypeface(Config.fontRanking, Typeface.BOLD);

            txtRankNo[i].setTextColor(fontColor);
            txtRankNo[i].setTextSize(Config.fontRankingSize * Config.ratioX);
            txtRankNo[i].setTypeface(Config.fontRanking, Typeface.BOLD);
        }

        ButtonView2Status btnBack = new ButtonView2Status(this, Config.BTN_RANKIN_BACK_X,
                Config.BTN_RANKIN_BACK_Y, Config.BTN_RANKIN_BACK_HEIGHT,
                Config.BTN_RANKIN_BACK_WIDTH, Config.BTN_RANKIN_BACK_UP,
                Config.BTN_RANKIN_BACK_DOWN);

        ButtonView2Status btnLeaderBoard = new ButtonView2Status(this,
                Config.BTN_RANKIN_LEADERBOARD_X, Config.BTN_RANKIN_LEADERBOARD_Y,
                Config.BTN_RANKIN_LEADERBOARD_HEIGHT, Config.BTN_RANKIN_LEADERBOARD_WIDTH,
                Config.BTN_RANKIN_LEADERBOARD_UP, Config.BTN_RANKIN_LEADERBOARD_DOWN);

        // These ids are the values that onCustomTouch switches on to tell the two buttons apart.
        btnBack.setId(800);
        btnLeaderBoard.setId(801);

        btnBack.setTouchCallBack(RankingActivity.this);
        btnLeaderBoard.setTouchCallBack(RankingActivity.this);

        parent.addView(btnBack);
        parent.addView(btnLeaderBoard);

    }

    private void setRankin() {
        int[] highScore = (int[]) Common.getObjFromInternalFile(this, "highScore.dat");

        TextView[] textViews = new TextView[] {
                tvFirst, tvSecond, tvThird, tvFourth, tvFifth
        };
        for (int i = 0; i < highScore.length; i++) {
            textViews[i].setText(highScore[i] + "");
        }
    }

    protected void loadContentLayout() {
        // The frame is added after the ad views, so it is drawn above them until bringAdsToFront
        // lifts the ads over it again.
        parent.addView(mScoreFrame);
        bringAdsToFront();
    }

    @Override
    public void onCustomTouch(View v, MotionEvent event) {
        trampolineApp app = (trampolineApp) getApplication();
        // The sound plays on every callback, before the id is checked.
        app.getSoundManager().playEffect(R.raw.effect_demo);

        int id = v.getId();
        switch (id) {
            case 800:
                Common.trackEvent(this, Config.RANKIN_SCREEN, Config.GA_RANKIN_BACK_BTN);
                // Ranking is not the top screen, so changeActivity also finishes this activity.
                changeActivity(TopActivity.class);
                break;

            case 801:
                /*
                 * Start leader board
                 */
                Common.trackEvent(this, Config.RANKIN_SCREEN, Config.GA_RANKIN_SCORE_CENTER_BTN);

                // Keeps the returned flag so that a later sign-in success can repeat this request
                // once.
                mOpenLeaderBoard = Common
                        .showGoogleLeaderBoard(this, this.mHelper, RC_UNUSED);
                break;

            default:
                break;
        }

    }

    @Override
    public void onSignInFailed() {

    }

    @Override
    public void onSignInSucceeded() {
        // The flag is cleared before the new request, so a second sign-in success does not open
        // the leaderboard again.
        if (mOpenLeaderBoard) {
            mOpenLeaderBoard = false;
            Common.showGoogleLeaderBoard(this, this.mHelper, RC_UNUSED);
        }
    }
}
