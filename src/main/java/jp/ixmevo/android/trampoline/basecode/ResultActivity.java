/*
 * Shows the end-of-game score screen. It reads the score passed in the launching Intent and lays
 * out the score, a level stamp, and navigation and share buttons on the inherited parent layout.
 * It also checks the score against the stored high scores. onCreate runs its setup steps in a
 * fixed order because later steps read what earlier ones set, such as mPoint for the share button
 * and the text views for the score display. Once Common's result interval reaches 3, an ad from
 * one of two networks is shown at random, and onPause cancels any delayed ad still pending. Button
 * touches arrive through onCustomTouch, which dispatches on the ids set in initComponents.
 */
package jp.ixmevo.android.trampoline.basecode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.live_aid.aid.AdController;
import jp.ixmevo.android.trampoline.R;
import jp.ixmevo.android.trampoline.basecode.common.Common;
import jp.ixmevo.android.trampoline.basecode.common.Config;
import jp.ixmevo.android.trampoline.basecode.view.ButtonView2Status;
import jp.ixmevo.android.trampoline.basecode.view.TwisterButtonView;
import jp.ixmevo.android.trampoline.trampoline;

public class ResultActivity extends GameCenterActivity implements ButtonView2Status.CustomButtonTouch {

	/**
	 * Intent extra keys read by getCount; the caller puts the score and level as ints under these
	 * names.
	 */
	public static String RESULT = "result";
	public static String LEVEL = "level";

	private int mPoint;
	private int mLevel;
	private View mScoreFrame;
	private LayoutInflater inflater = null;

	private TextView tvPointText;
	private TextView tvStrUnit;
	private TextView tvLevel;

	private ButtonView2Status btnReplay;
	private ButtonView2Status btnTop;
	private ButtonView2Status btnGameFeat;
	private ButtonView2Status btnVFA;
	
	private AdController mAidAdController;
	private Handler mHandler;

	/**
	 * Shows the Aid on-demand dialog and then resets the result interval, as the Bead branch of
	 * showAdv does right away.
	 */
	public final Runnable delayShowAds = new Runnable(){
        public void run(){
        	mAidAdController.showDialog(AdController.DialogType.ON_DEMAND);
        	Common.resetResultInterval();
        }
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mHandler = new Handler();
		
		// Must run before initComponents, which hands mPoint to the Twitter button.
		getCount();
		initComponents();
		// Runs after initComponents because it writes into tvPointText and tvLevel, replacing the
		// placeholder level text set there.
		calculatePoint();
		// Both ad setups come before showAdv, which may call Config.mBeadOptional or post
		// delayShowAds, and delayShowAds uses mAidAdController.
		initBead();
		viewClick();
		initAid();
		
		showAdv();
	}
	
	@Override
	protected void initScreenName() {
		SCREEN_NAME = Config.RESULT_SCREEN;
	}

	private void initBead(){
		if (Config.mBeadOptional == null){
			Common.initBead(this);
		}
	}
	
	private void initAid() {
		if (mAidAdController == null) {
			// The null check creates the controller only once per activity instance, and onResume
			// and onPause rely on it existing.
			mAidAdController = new AdController("jp.ixmevo.android.cLhF", this);
		}
	}
	
	private void showAdv(){
		Common.saveResultInterval();
		// Below an interval of 3, this result shows no ad.
		if (Common.getResultInterval() >= 3){
			// rate is 0–99, so rate / 10 <= 7 holds for 0–79, which gives the Aid path about 80%
			// of the time; e.g. 79 gives 7 (Aid) and 80 gives 8 (Bead).
			final int rate = new Random().nextInt(100);
			Log.i("result_interval showAdv", rate + "");
			if (rate / 10 <= 7) {
				Log.i("result_interval showAdv", "Aid adv show");
				// On this path the interval is reset only when the runnable runs, so a pause
				// within the 3 seconds cancels both the ad and the reset.
				mHandler.postDelayed(delayShowAds, 3000);
			} else {
				Log.i("result_interval showAdv", "Bead adv show");
				Config.mBeadOptional.showAd(this);
				Common.resetResultInterval();
			}
		}
	}
	
	@Override
    protected void onResume() {
    	super.onResume();
		// Preloading starts only with a network connection, while onPause stops it either way.
		if (cd.isConnectingToInternet()) {
	        mAidAdController.startPreloading();
		}
    }
    
	@Override
    public void onPause() {
        mAidAdController.stopPreloading();
        if (mHandler != null) {
        	// Removing the pending runnable keeps the ad dialog from opening after the screen has
        	// been left.
        	mHandler.removeCallbacks(delayShowAds);
        }
        super.onPause();
    }
	
	/**
	 * @see Initialize standard components.
	 */
	private void initComponents() {
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mScoreFrame = inflater.inflate(R.layout.result_screen, null);

		// The score frame spans the parent's width with a fixed height of 1000 and is pushed down
		// by 210 scaled by Config.ratioY, e.g. 315 when ratioY is 1.5.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, 1000);
		lp.leftMargin = 0;
		lp.topMargin = (int)(210 * Config.ratioY);
		mScoreFrame.setLayoutParams(lp);

		Typeface typeface = Config.fontRanking;
		tvPointText = (TextView) mScoreFrame.findViewById(R.id.tv_text_point);
		tvPointText.setTypeface(typeface);

		tvLevel = (TextView) mScoreFrame.findViewById(R.id.tv_lv);
		tvLevel.setTypeface(typeface);
		tvLevel.setTextColor(Color.RED);
		
		tvStrUnit = (TextView) mScoreFrame.findViewById(R.id.tv_string_point);
		tvStrUnit.setTypeface(typeface);

		// Score point
		RelativeLayout.LayoutParams tvPointLp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		tvPointLp.topMargin = (int)(10 * Config.ratioY);
		tvPointLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tvPointText.setLayoutParams(tvPointLp);
		// Text sizes are multiplied by Config.ratioX, as the margins are by ratioY and ratioX, so
		// sizes follow the screen's scale.
		tvPointText.setTextSize(40 * Config.ratioX);
		tvPointText.setTextColor(Color.BLACK);
		tvPointText.setTypeface(typeface, Typeface.BOLD);

		// Point unit
		RelativeLayout.LayoutParams tvStrUnitLp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		tvStrUnitLp.topMargin = (int)(20 * Config.ratioY);
		tvStrUnitLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		tvStrUnitLp.rightMargin = (int)(200 * Config.ratioX);
		tvStrUnit.setLayoutParams(tvStrUnitLp);
		tvStrUnit.setTextSize(35 * Config.ratioX);
		tvStrUnit.setTextColor(Color.BLACK);
		tvStrUnit.setTypeface(typeface, Typeface.BOLD);

		// Level stamp
		RelativeLayout.LayoutParams levelLp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		levelLp.topMargin = (int)(100 * Config.ratioY);
		levelLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tvLevel.setLayoutParams(levelLp);
		// Placeholder only: showScoreAndLevel replaces it with a Config.LEVEL_STRING entry once
		// calculatePoint runs.
		tvLevel.setText("4");
		tvLevel.setTextSize(23 * Config.ratioX);
		tvLevel.setTypeface(typeface, Typeface.BOLD);
		
		btnReplay = new ButtonView2Status(this, Config.BTN_RESULT_REPLAY_X,
				Config.BTN_RESULT_REPLAY_Y, Config.BTN_RESULT_REPLAY_HEIGHT,
				Config.BTN_RESULT_REPLAY_WIDTH, Config.BTN_RESULT_REPLAY_UP, Config.BTN_RESULT_REPLAY_DOWN);
		btnTop = new ButtonView2Status(this, Config.BTN_RESULT_TOP_X,
				Config.BTN_RESULT_TOP_Y, Config.BTN_RESULT_TOP_HEIGHT,
				Config.BTN_RESULT_TOP_WIDTH, Config.BTN_RESULT_TOP_UP, Config.BTN_RESULT_TOP_DOWN);
		btnGameFeat = new ButtonView2Status(this, Config.BTN_RESULT_GAMEFEAT_X,
				Config.BTN_RESULT_GAMEFEAT_Y, Config.BTN_RESULT_GAMEFEAT_HEIGHT,
				Config.BTN_RESULT_GAMEFEAT_WIDTH, Config.BTN_RESULT_GAMEFEAT_UP, Config.BTN_RESULT_GAMEFEAT_DOWN);
		btnVFA = new ButtonView2Status(this, Config.BTN_RESULT_VFA_X,
				Config.BTN_RESULT_VFA_Y, Config.BTN_RESULT_VFA_HEIGHT,
				Config.BTN_RESULT_VFA_WIDTH, Config.BTN_RESULT_VFA_UP, Config.BTN_RESULT_VFA_DOWN);
		TwisterButtonView btnTwitter = new TwisterButtonView(this, Config.BTN_RESULT_TWITTER_X,
				Config.BTN_RESULT_TWITTER_Y, Config.BTN_RESULT_TWITTER_HEIGHT,
				Config.BTN_RESULT_TWITTER_WIDTH, Config.BTN_RESULT_TWITTER_UP, Config.BTN_RESULT_TWITTER_DOWN, SCREEN_NAME);
		ButtonView2Status btnLine = new ButtonView2Status(this, Config.BTN_RESULT_LINE_X,
				Config.BTN_RESULT_LINE_Y, Config.BTN_RESULT_LINE_HEIGHT,
				Config.BTN_RESULT_LINE_WIDTH, Config.BTN_RESULT_LINE_UP, Config.BTN_RESULT_LINE_DOWN);
		// getCount has already set mPoint by now, so the Twitter button gets the received score.
		btnTwitter.setScore(mPoint);
		// Ids 800–804 are the cases in onCustomTouch, so changing one means changing the matching
		// case; the Twitter button gets neither an id nor this callback.
		btnReplay.setId(800);
		btnTop.setId(801);
		btnGameFeat.setId(802);
		btnVFA.setId(803);
		btnLine.setId(804);
		btnLine.setTouchCallBack(this);
		btnReplay.setTouchCallBack(this);
		btnTop.setTouchCallBack(this);
		btnGameFeat.setTouchCallBack(this);
		btnVFA.setTouchCallBack(this);
		
		// The score frame is added before the buttons, so the buttons are drawn above it.
		loadContentLayout();
		parent.addView(btnReplay);
		parent.addView(btnTop);
		parent.addView(btnGameFeat);
		parent.addView(btnVFA);
		parent.addView(btnTwitter);
		parent.addView(btnLine);

		showAniButton();
	}

	private void setTouch(boolean touch){
		btnReplay.setTouched(touch);
		btnTop.setTouched(touch);
		btnVFA.setTouched(touch);
		btnGameFeat.setTouched(touch);
	}
	
	private void viewClick(){
	}
	
	/**
	 * showing anim button
	 */
	private void showAniButton(){
		
		final AnimationDrawable ani = Common.createAnimationDrawableSet(this, 1, 3, "top_anim_", 100);
		
		ImageView imgAni = new ImageView(this);
		imgAni.setBackgroundDrawable(ani);
		
		// The view is 144 by 100 and sits 150 from the left and 650 from the top, each value
		// scaled along its own axis.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)(144 * Config.ratioX), (int)(100 * Config.ratioY));
		lp.setMargins((int)(150 * Config.ratioX), (int)(650 * Config.ratioY), 0, 0);
		imgAni.setLayoutParams(lp);
		parent.addView(imgAni);

		// The start is posted to the view's queue so it runs after the view is attached, not
		// during onCreate.
		imgAni.post(new Runnable() {
			@Override
			public void run() {
				 ani.start();
			}
		});
	}
	
	protected void loadContentLayout() {
		parent.addView(mScoreFrame);

		bringAdsToFront();
	}

	/**
	 * @see get result data from intent
	 */
	private void getCount() {
		// Missing extras or keys leave mPoint and mLevel at their default of 0.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.containsKey(RESULT)) {
				mPoint = bundle.getInt(RESULT);
			}
			if (bundle.containsKey(LEVEL)) {
				mLevel = bundle.getInt(LEVEL);
			}
		}
	}

	/**
	 * @see recalculate points.
	 */
	private void calculatePoint() {
		tvPointText.setText(mPoint + "");
		showScoreAndLevel(mPoint);
	}

	private void showScoreAndLevel(int score) {

		//check if top 5 and send point
		postToScoreCenter(score);
		
		tvPointText.setText(score + "");
		String levelStamp = "";
		// The first test catches every score under 500, so the branches give index 0 below 500
		// (negatives too), 1 for 500–999, 2 for 1000–1499, 3 for 1500–1999 and 4 from 2000 up;
		// e.g. 1200 selects index 2.
		if (score < 500) {
			levelStamp = Config.LEVEL_STRING[0];
		} else if (score >= 50 && score < 1000) {
			levelStamp = Config.LEVEL_STRING[1];
		} else if (score >= 1000 && score < 1500) {
			levelStamp = Config.LEVEL_STRING[2];
		} else if (score >= 1500 && score < 2000) {
			levelStamp = Config.LEVEL_STRING[3];
		} else {
			levelStamp = Config.LEVEL_STRING[4];
		}
		tvLevel.setText(levelStamp);
	}
	
	private void postToScoreCenter(int score){
		// Stored scores come from the internal file highScore.dat; only when Common.isHighScore
		// accepts the score is it sent to Google through mHelper and the array written back.
		int scoreCurrent[] = (int[])Common.getObjFromInternalFile(this, "highScore.dat");
		boolean isTopFive = Common.isHighScore(scoreCurrent, score);
		if (isTopFive){
			mPoint = score;
			Common.sendScoreToGoogle(this, mHelper, score);
			Common.writeFileToInternal(this, "highScore.dat", scoreCurrent);
		}
	}

	@Override
	public void onCustomTouch(View v, MotionEvent event) {
		final int id = v.getId();
		// Dispatches on the ids set in initComponents, and any other id does nothing.
		switch (id) {
		case 800:
			//replay			
			Common.trackEvent(this, Config.RESULT_SCREEN, Config.GA_RESULT_REPLAY_BTN);
			changeActivity(trampoline.class);
			break;
		case 801:
			//top			
			Common.trackEvent(this, Config.RESULT_SCREEN, Config.GA_RESULT_TOP_BTN);
			changeActivity(TopActivity.class);
			break;
		case 802:
			//more game feat
			Common.trackEvent(this, Config.RESULT_SCREEN, Config.GA_ADS_GAME_FEAT);
			GameFeatAppController.show(this);
			break;
		case 803:
			//vfa website			
			Common.trackEvent(this, Config.RESULT_SCREEN, Config.GA_RESULT_VFA_BTN);
			final Intent intent = new Intent(this, WebviewActivity.class);
			

			startActivity(intent);
			// The slide animation is applied right after startActivity so it replaces the default
			// transition into the web view.
			overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
			break;
		case 804:
			// The share text is the same result text built for Twitter; it is appended to the LINE
			// URL and opened with ACTION_VIEW by whatever app handles the link.
			String line_url = "http://line.naver.jp/R/msg/text/?" + Common.getTwitterContentForResult(this, mPoint);
			final Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(line_url));
			startActivity(i);
			break;
		}
	}

	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
		// Submits the score this screen received once sign-in completes, apart from the high-score
		// path in postToScoreCenter.
		Common.sendScoreToGoogle(this, mHelper, mPoint);
	}

}
