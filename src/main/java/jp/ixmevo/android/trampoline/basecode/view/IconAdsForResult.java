/*
 * Six ad icon cells arranged as two columns by three rows inside a RelativeLayout sized from
 * Config's ratios. The constructor sets the layout, then creates one IconLoader and attaches every
 * cell to it. Cells 0–1 sit at the top, 2–3 at the vertical centre and 4–5 at the bottom, with
 * even indexes on the left and odd on the right. Fetching runs between startLoading and
 * stopLoading.
 */
package jp.ixmevo.android.trampoline.basecode.view;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import jp.maru.mrd.IconCell;
import jp.maru.mrd.IconLoader;
import jp.ixmevo.android.trampoline.basecode.common.Common;
import jp.ixmevo.android.trampoline.basecode.common.Config;

public class IconAdsForResult  extends RelativeLayout {
	private final String _LOG_TAG = this.getClass().getSimpleName();
	private Context mContext;
	private int numberIcon;
	private IconLoader<Integer> _iconLoader;
	private String mWhichScreen;
	public IconAdsForResult(Context context){
		super(context);
		this.mContext = context;
		this.initViewForResult();
        this.initIconAdsForResult();
	}

	void initViewForResult(){

        this.numberIcon = 6;
	    // Height scales with ratioX, not ratioY; for ratioX 1.5 the box is 675 pixels tall, and it
	    // sits 320*ratioY below the parent's top.
	    LayoutParams lp = new LayoutParams(Config.SCREEN_WIDTH, (int)(450 * Config.ratioX));

	    lp.leftMargin = (int)(0 * Config.ratioX);
	    // Both side margins are always 0, since the left margin multiplies 0.
	    lp.rightMargin = lp.leftMargin;
	    lp.topMargin = (int)(320 * Config.ratioY);

	    this.setLayoutParams(lp);


	}
	
	private void initIconAdsForResult(){

		if (_iconLoader == null) {

			try {
			
				// The media code is fixed here rather than passed in.
				_iconLoader = new IconLoader<Integer>("YOUR_ASTA_RESULT_MEDIA_CODE", mContext);
	
				Log.d(_LOG_TAG, "icon loader");

				for (int i = 0; i < this.numberIcon; i++) {
					// Both sides use ratioX, so cells stay square even when ratioX and ratioY
					// differ; for ratioX 1.5 each cell is 225 pixels.
					int w = (int)(150 * Config.ratioX);
					int h = (int)(150 * Config.ratioX);

					if (i < 2){
						LayoutParams param = new LayoutParams(w, h);
						// Top row: index 0 goes to the left edge and index 1 to the right.
						if (i == 0)param.addRule(RelativeLayout.ALIGN_PARENT_LEFT); else param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
						param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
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
										// Returning false lets the cell handle the tap itself; the
										// release is recorded under TOP_SCREEN even though this
										// grid is built for the result screen.
										Common.trackEvent(mContext,Config.TOP_SCREEN, Config.GA_ADS_ASTA);
										break;
									}

									default:
										break;
								}
								return false;
							}
						});
					}
					else if (i < 4){
						// Middle row for indexes 2 and 3, centred vertically in the box.
						LayoutParams param = new LayoutParams(w, h);

						if (i == 2)param.addRule(RelativeLayout.ALIGN_PARENT_LEFT); else param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
						param.addRule(RelativeLayout.CENTER_VERTICAL);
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
								return false;
							}
						});

					}
					else {
						// Bottom row for indexes 4 and 5.
						LayoutParams param = new LayoutParams(w, h);
						if (i == 4)param.addRule(RelativeLayout.ALIGN_PARENT_LEFT); else param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
						param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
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
								return false;
							}
						});

					}

					// Repeated on every pass with the same value, so it amounts to a single
					// setting.
					_iconLoader.setRefreshInterval(15);
				}
			} catch (Exception e) {
				// Any exception is logged, and the grid keeps whatever cells were added before it.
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
