package jp.ixmevo.android.trampoline;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.ixmevo.android.trampoline.basecode.BaseActivity;
import jp.ixmevo.android.trampoline.basecode.ResultActivity;
import jp.ixmevo.android.trampoline.basecode.common.Config;
import jp.ixmevo.android.trampoline.basecode.common.ImageSize;

/**
 * The game. A jumper bounces on a trampoline; a tap while it lands is a good jump and sends it up
 * again. A tap in the air, or a landing without a tap, ends the game and opens the result.
 */
public class trampoline extends BaseActivity {
    /** Timer step in ms */
    public static final int TICK_MS = 30;
    /** The last ticks of a bounce, in which a tap is a good jump */
    public static final int JUMP_WINDOW = 6;
    /** Good jumps for each level */
    public static final int JUMPS_PER_LEVEL = 5;
    /** Points of a good jump at level 1; level n gives n times as many */
    public static final int JUMP_POINT = 100;

    private int mScore = 0;
    private int mLevel = 1;
    private int mJumps = 0;
    /** Ticks since the jumper last left the trampoline */
    private int mTick = 0;
    private boolean mGameOver = false;

    private Handler mHandler;
    private GameView mGameView;
    private TextView tvScore;

    private final Runnable mTimer = new Runnable() {
        @Override
        public void run() {
            mTick++;
            if (mTick >= bounceTicks(mLevel)) {
                // Landed without a tap
                endGame();
                return;
            }
            mGameView.invalidate();
            mHandler.postDelayed(this, TICK_MS);
        }
    };

    /**
     * Ticks from take-off to landing. Bounces get quicker as the level rises.
     */
    public static int bounceTicks(int level) {
        return Math.max(20, 60 - 5 * (level - 1));
    }

    @Override
    protected void initScreenName() {
        SCREEN_NAME = Config.GAME_SCREEN;
    }

    @Override
    protected void initResource() {
        super.initResource();
        mHandler = new Handler();

        mGameView = new GameView(this);
        parent.addView(mGameView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // The score shows under the banner.
        tvScore = new TextView(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = Config.ADV_NORMAL_HEIGHT + (int) (20 * Config.ratioY);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvScore.setLayoutParams(lp);
        tvScore.setTextSize(30 * Config.ratioX);
        tvScore.setTextColor(Color.BLACK);
        tvScore.setTypeface(Config.fontRanking, Typeface.BOLD);
        parent.addView(tvScore);
        showScore();

        bringAdsToFront();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mGameOver) {
            mHandler.postDelayed(mTimer, TICK_MS);
        }
    }

    @Override
    public void onPause() {
        mHandler.removeCallbacks(mTimer);
        super.onPause();
    }

    private void showScore() {
        tvScore.setText("Score " + mScore + "  Lv " + mLevel);
    }

    private void tap() {
        if (mGameOver) {
            return;
        }
        if (bounceTicks(mLevel) - mTick > JUMP_WINDOW) {
            // Tapped in the air
            endGame();
            return;
        }
        mJumps++;
        mScore += JUMP_POINT * mLevel;
        if (mJumps % JUMPS_PER_LEVEL == 0) {
            mLevel++;
        }
        mTick = 0;
        ((trampolineApp) getApplication()).getSoundManager().playEffect(R.raw.effect_demo);
        showScore();
    }

    private void endGame() {
        mGameOver = true;
        mHandler.removeCallbacks(mTimer);

        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra(ResultActivity.RESULT, mScore);
        intent.putExtra(ResultActivity.LEVEL, mLevel);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    /**
     * Draws the background, the trampoline and the jumper on its bounce, and takes the taps.
     */
    private class GameView extends View {
        // Kept here, as Common.cleanBitmap drops the Config ones when a game screen closes.
        private final Bitmap mBackground = Config.GAME_BG_IMG;
        private final Bitmap mJumper = Config.GAME_JUMPER_IMG;
        private final Bitmap mTrampoline = Config.GAME_TRAMPOLINE_IMG;

        GameView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float trampolineY = ImageSize.GAME_TRAMPOLINE_Y * Config.ratioY;
            canvas.drawBitmap(mBackground, 0, 0, null);
            canvas.drawBitmap(mTrampoline, ImageSize.GAME_TRAMPOLINE_X * Config.ratioX, trampolineY, null);

            // A parabola from take-off to landing, higher at higher levels.
            float t = (float) mTick / bounceTicks(mLevel);
            float apex = Math.min(300 + 40 * mLevel, 700) * Config.ratioY;
            float jumperY = trampolineY - mJumper.getHeight() - apex * 4 * t * (1 - t);
            canvas.drawBitmap(mJumper, ImageSize.GAME_JUMPER_X * Config.ratioX, jumperY, null);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                tap();
            }
            return true;
        }
    }
}
