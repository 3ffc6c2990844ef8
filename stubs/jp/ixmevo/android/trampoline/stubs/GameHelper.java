package jp.ixmevo.android.trampoline.stubs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the game sign-in and leaderboard service. Sign-in always succeeds and lasts while
 * the application runs; each leaderboard keeps its best score. Results reach the listener on the
 * main thread after the call, as a real service's do.
 */
public class GameHelper {
    public static final String ACTION_SHOW_LEADERBOARD = "jp.ixmevo.android.trampoline.stubs.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";
    public static final String EXTRA_BEST_SCORE = "best_score";

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    /** The application that signed in, so that sign-in lasts for this run only */
    private static Application mSignedInApp;
    private static final Map<String, Long> mBestScores = new HashMap<String, Long>();

    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private GameHelperListener mListener;

    public GameHelper(Activity activity) {
        this.mActivity = activity;
    }

    public void setup(GameHelperListener listener) {
        this.mListener = listener;
    }

    public void onStart(Activity activity) {
        report(isSignedIn());
    }

    public void onStop() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public boolean isSignedIn() {
        return mSignedInApp == mActivity.getApplication();
    }

    public void beginUserInitiatedSignIn() {
        if (!isSignedIn()) {
            mSignedInApp = mActivity.getApplication();
            mBestScores.clear();
        }
        report(true);
    }

    private void report(final boolean signedIn) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (signedIn) {
                    mListener.onSignInSucceeded();
                } else {
                    mListener.onSignInFailed();
                }
            }
        });
    }

    public void submitScore(String leaderboardId, long score) {
        Long best = mBestScores.get(leaderboardId);
        if (best == null || score > best) {
            mBestScores.put(leaderboardId, score);
        }
    }

    /**
     * The leaderboard screen, carrying the board's best score.
     */
    public Intent getLeaderboardIntent(String leaderboardId) {
        Long best = mBestScores.get(leaderboardId);
        return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId)
                .putExtra(EXTRA_BEST_SCORE, best == null ? 0L : best);
    }
}
