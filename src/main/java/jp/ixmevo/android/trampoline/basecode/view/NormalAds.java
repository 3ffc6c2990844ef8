/*
 * A full-width banner container that hosts an AdfurikunLayout at Config.ADV_NORMAL_HEIGHT,
 * anchored in its parent by a RelativeLayout rule passed in as position. The constructor stores
 * the fields, then initView sets the layout and initAdfuri creates the banner, sets its key,
 * attaches click tracking and starts rotation. startLoading resumes the banner; stopLoading does
 * nothing.
 */
package jp.ixmevo.android.trampoline.basecode.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import jp.tjkapp.adfurikunsdk.AdfurikunLayout;
import jp.ixmevo.android.trampoline.basecode.common.Common;
import jp.ixmevo.android.trampoline.basecode.common.Config;
import jp.ixmevo.android.trampoline.basecode.common.CustomLog;

public class NormalAds extends RelativeLayout{
	private final String _LOG_TAG = this.getClass().getSimpleName();
	private Context mContext;
	private AdfurikunLayout mAdfurikunView;
    private boolean isShowAdfuri;
	private String mWhichScreen;
    private int mPosition;
    private String mApiKey;
	
	public NormalAds(Context context, String whichScreen, String apiKey, int position){
		super(context);
		this.mContext = context;
		this.mWhichScreen = whichScreen;
	    this.isShowAdfuri = true;
        this.mApiKey = apiKey;
        // Fields are set before initView and initAdfuri, which read mPosition and mApiKey.
        this.mPosition = position;
		this.initView();
        this.initAdfuri();

	}

    public NormalAds(Context context, String whichScreen, int position){
        // Uses the fixed app key written here.
        this(context, whichScreen, "YOUR_ADFURIKUN_APP_KEY", position);
    }
	
	public void initView(){
		LayoutParams lp = new LayoutParams(Config.SCREEN_WIDTH, Config.ADV_NORMAL_HEIGHT);
		lp.leftMargin = 0;
		lp.topMargin = 0;
		// mPosition must be a RelativeLayout rule verb such as RelativeLayout.ALIGN_PARENT_BOTTOM;
		// it anchors the banner within the parent.
		lp.addRule(mPosition);
		this.setLayoutParams(lp);
		this.setGravity(Gravity.CENTER);

	}

    private void initAdfuri(){
        try {
            mAdfurikunView = new AdfurikunLayout(mContext);
            mAdfurikunView.setAdfurikunAppKey(mApiKey);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, Config.ADV_NORMAL_HEIGHT);
            param.leftMargin = 0;
            param.topMargin = 0;

            this.addView(mAdfurikunView, param);
            // Click tracking uses the screen name given to the constructor, unlike the icon ads,
            // which always report TOP_SCREEN.
            mAdfurikunView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("mAdfurikunView onClick ");
                    Common.trackEvent(mContext, mWhichScreen, Config.GA_ADS_APPBANK);
                }
            });
            mAdfurikunView.startRotateAd();

        }catch (StackOverflowError so){
            // Only a StackOverflowError is caught here; it is logged instead of propagated.
            CustomLog.showLog("initAdfuri", so.getMessage());
        }

    }
	
	public void startLoading() {
		// isShowAdfuri is private and set to true in the constructor, and nothing in this class
		// changes it.
		if(isShowAdfuri){
            try {

                mAdfurikunView.onResume();
            }catch (StackOverflowError so){
                CustomLog.showLog("resume Adfuri", so.getMessage());
            }catch (Exception e){

            }
		}
	}
    
    public void stopLoading() {

    }


}
