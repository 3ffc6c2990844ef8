package jp.ixmevo.android.trampoline.basecode;

import android.content.Intent;
import android.os.Bundle;

import jp.ixmevo.android.trampoline.stubs.GameHelper;

/**
 * Base for the screens that use the game sign-in and leaderboard service. mHelper exists from
 * onCreate on and reports sign-in through onSignInSucceeded() and onSignInFailed().
 */
public abstract class GameCenterActivity extends BaseActivity implements GameHelper.GameHelperListener {
    protected GameHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Subclasses send scores from their own onCreate, so the helper comes first.
        mHelper = new GameHelper(this);
        mHelper.setup(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mHelper.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mHelper.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mHelper.onActivityResult(requestCode, resultCode, data);
    }
}
