/*
 * A horizontal strip of six ad icon cells fed by a single IconLoader. initView chooses the top or
 * bottom of a RelativeLayout parent from the screen name, and initIconAds then creates the loader
 * with the media code and adds the cells. The owner starts and stops fetching through startLoading
 * and stopLoading, both of which use the loader made in the constructor.
 */
package jp.ixmevo.android.trampoline.basecode.view;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import jp.maru.mrd.IconCell;
import jp.maru.mrd.IconLoader;
import jp.ixmevo.android.trampoline.basecode.common.Common;
import jp.ixmevo.android.trampoline.basecode.common.Config;

public class IconAds  extends LinearLayout{
	private final String _LOG_TAG = this.getClass().getSimpleName();
	private Context mContext;
	private int numberIcon;
	private IconLoader<Integer> _iconLoader;
	private String mWhichScreen;
	private String mMediaCode;
	public IconAds(Context context, String whichScreen){
		// This two-argument form always uses the fixed media code written here.
		this(context, whichScreen, "YOUR_ASTA_MEDIA_CODE");
	}

	public IconAds(Context context, String whichScreen, String mediaCode){
		super(context);
		this.mContext = context;
		this.mWhichScreen = whichScreen;
		this.mMediaCode = mediaCode;
		this.initView();
		this.initIconAds();
	}
	
	void initView(){
		this.numberIcon = 6;
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(Config.SCREEN_WIDTH, Config.ADV_ICON_HEIGHT);
		// The top and result screens place the strip at the top; any other screen anchors it at
		// the bottom, with topMargin set to screen height minus strip height.
		if(mWhichScreen.equalsIgnoreCase(Config.TOP_SCREEN) || mWhichScreen.equalsIgnoreCase(Config.RESULT_SCREEN)){
			 lp.leftMargin = 0;
			 lp.topMargin = 0;
			 lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			 
		}else{
			lp.leftMargin = 0;
			lp.topMargin = Config.SCREEN_HEIGHT - Config.ADV_ICON_HEIGHT;
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}
		this.setLayoutParams(lp);
		 this.setOrientation(LinearLayout.HORIZONTAL);
		 this.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
		 
	}

	private void initIconAds(){

		// The null guard keeps a second call from creating another loader and a second set of
		// cells.
		if (_iconLoader == null) {
			try {
                // A width of 1 with weight 1.0 makes the six cells share the width equally; the
                // same params object is reused for every cell.
                LayoutParams param = new LayoutParams(1, LayoutParams.WRAP_CONTENT, 1.0f);
				_iconLoader = new IconLoader<Integer>(mMediaCode, mContext);

                Log.d(_LOG_TAG, "icon loader");
				for (int i = 0; i < this.numberIcon; i++) {
					IconCell cell = new IconCell(getContext(), null);

					this.addView(cell, param);
					Log.d(_LOG_TAG, "icon loader " + i);
					cell.setTitleColor(Color.WHITE);
					cell.addToIconLoader(_iconLoader);
					cell.setOnTouchListener(new View.OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							switch (event.getAction()) {
								//商品のアイコンを押した際のタッチイベントを取得
								case MotionEvent.ACTION_DOWN: {
									
									break;
								}

								case MotionEvent.ACTION_UP: {
									Common.trackEvent(mContext,Config.TOP_SCREEN, Config.GA_ADS_ASTA);
									break;
								}

								default:
									break;
							}
							// Returning false leaves the event unconsumed, so the cell's own
							// handling still runs; the release is always tracked under TOP_SCREEN.
							return false;
						}
					});


                    // Runs on every loop pass with the same value, so the result is a single
                    // setting of 15.
                    _iconLoader.setRefreshInterval(15);
				}
			} catch (Exception e) {
				// Any exception is logged, and the strip keeps whatever cells were added before
				// it.
				Log.d(_LOG_TAG, "Exception in creation");
				e.printStackTrace();
			}
		}
	
	}
	
	public void startLoading() {
			_iconLoader.startLoading();
    }
    
    public void stopLoading() {
		_iconLoader.stopLoading();
    }
}
