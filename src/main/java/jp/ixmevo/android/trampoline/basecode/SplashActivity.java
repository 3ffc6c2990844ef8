/*
 * Shows the startup screen for five seconds, then switches to TopActivity while ignoring the Back
 * key. moveToTop starts a CountDownTimer whose only work is in onFinish, and onDestroy cancels the
 * timer.
 */
package jp.ixmevo.android.trampoline.basecode;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;

import jp.ixmevo.android.trampoline.basecode.common.Config;

/**
 * The first view page at startup.
 * 
 */
public class SplashActivity extends BaseActivity {
	
	private Context mContext;
	private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moveToTop();
    }
    
    
	@Override
	protected void initScreenName() {
		SCREEN_NAME = Config.SPLASH_SCREEN;
	}

	/**
	 * @see intent to TopActivity class
	 */
    private void moveToTop(){
    	// The total and the tick interval are both 5000 ms, so onTick has nothing to do and
    	// onFinish fires after five seconds.
    	countDownTimer = new CountDownTimer(5000, 5000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
            	changeActivity(TopActivity.class);
            }
        };
        countDownTimer.start();
    }

	/**
	 * @see Setting on Back button to nil function.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Consuming Back on both key down and key up keeps the user from leaving before the timer
		// fires, while other keys get the default handling.
		case KeyEvent.KEYCODE_BACK:
			System.out.println("onKeyDown");
			return true; 
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			System.out.println("onKeyUp");
			return true; 
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
    protected void onDestroy() {
        // Cancelling here keeps onFinish from starting TopActivity after this activity is
        // destroyed; onCreate always creates the timer, so it is non-null here.
        countDownTimer.cancel();
        super.onDestroy();
    }

}
