/*
 * A toolbar that spaces five fixed-size buttons evenly across its width and acts on their taps.
 * The six-argument constructor creates and initializes the game-selection controller, resolves the
 * working width, sets its own layout, then calls initIcon before initView, because initView reads
 * the icon arrays. Buttons with ids 2 to 4 report to onCustomTouch, which dispatches on the view
 * id. updateVolume, onPause and onResume forward to the sound button, which only the six-argument
 * constructor creates.
 */
package jp.ixmevo.android.trampoline.basecode.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import jp.co.cabeat.game.selection.controller.GameSelectionSDKController;
import jp.ixmevo.android.trampoline.basecode.ManualActivity;
import jp.ixmevo.android.trampoline.basecode.common.Common;
import jp.ixmevo.android.trampoline.basecode.common.Config;
import jp.ixmevo.android.trampoline.basecode.common.CustomLog;

public class CommonToolBar extends RelativeLayout implements ButtonView2Status.CustomButtonTouch{
  
    //var for mangage View
    Context mContext;
    /**
     * Pixel width used for spacing; holds Config.SCREEN_WIDTH when MATCH_PARENT was passed in.
     */
    int mWidth;
    int mHeight;
    /**
     * Indexed by slot, left to right: 0 twister, 1 info, 2 manual, 3 rating, 4 sound; for slot 4
     * the two arrays hold the sound on and off images.
     */
    Bitmap[] mlstIconUp;
    Bitmap[] mlstIconDown;
    private SoundButtonView btnSound;
    //action of user + screen
    private String mOwnScreen;

    GameSelectionSDKController gameSelectionSDKController;


    
    public CommonToolBar(Context context){
        super(context);
        this.mContext  = context;
    }

    public CommonToolBar(Context context, int width, int height, int topMargin, int leftMargin, String whichScreen){
        super(context);
        this.mContext  = context;
        /** init data for process **/
        this.mOwnScreen = whichScreen;
        // Created at construction so the info button (id 2) can open the selection wall later.
        gameSelectionSDKController = new GameSelectionSDKController(mContext);
        gameSelectionSDKController.gameSelectionInitialize();
        // MATCH_PARENT is swapped for the screen width only for spacing. The layout params below
        // keep MATCH_PARENT.
        if(width == LayoutParams.MATCH_PARENT){
            this.mWidth = Config.SCREEN_WIDTH;
        }else{
            this.mWidth = width;
        }
        this.mHeight = height;
        LayoutParams param = new LayoutParams(width, height);
        param.setMargins(leftMargin, topMargin, 0, 0);
        this.setLayoutParams(param);

        
        initIcon();
        initView();
        
    }
    
    void initIcon(){
        // Both arrays are sized by COMMON_TOOL_BAR_BTN_COUNT, but five slots are filled below, so
        // the count must be at least 5.
        mlstIconUp = new Bitmap[Config.COMMON_TOOL_BAR_BTN_COUNT];
        mlstIconDown = new Bitmap[Config.COMMON_TOOL_BAR_BTN_COUNT];
        //init background
        mlstIconUp[0] = Config.BTN_COMMON_BAR_TWISTER_UP;
        mlstIconDown[0] = Config.BTN_COMMON_BAR_TWISTER_DOWN;
        mlstIconUp[1] = Config.BTN_COMMON_BAR_INFO_UP;
        mlstIconDown[1] = Config.BTN_COMMON_BAR_INFO_DOWN;
        mlstIconUp[2] = Config.BTN_COMMON_BAR_MANUAL_UP;
        mlstIconDown[2] = Config.BTN_COMMON_BAR_MANUAL_DOWN;
        mlstIconUp[3] = Config.BTN_COMMON_BAR_RATTING_UP;
        mlstIconDown[3] = Config.BTN_COMMON_BAR_RATTING_DOWN;
        mlstIconUp[4] = Config.BTN_COMMON_BAR_SOUND_ON;
        mlstIconDown[4] = Config.BTN_COMMON_BAR_SOUND_OFF;
    }
                        
    void initView(){
        // Splits the leftover width into count+1 equal gaps, with integer division dropping the
        // remainder. For width 720, button width 100 and count 5: (720-500)/6 = 36, and slot i
        // starts at (i+1)*36 + i*100.
        int spacingHor = (mWidth - Config.COMMON_TOOL_BAR_BTN_WIDTH * Config.COMMON_TOOL_BAR_BTN_COUNT) / (Config.COMMON_TOOL_BAR_BTN_COUNT + 1);
        // Centres the buttons vertically; for height 120 and button height 100 the top offset is
        // 10.
        int spacingVer = (mHeight - Config.COMMON_TOOL_BAR_BTN_HEIGHT) / 2;
        CustomLog.showLog("CommonToolBar", "spacingHor: " + spacingHor);
        CustomLog.showLog("CommonToolBar", "spacingVer: " + spacingVer);

        // Slot 4 left edge is 5*spacing + 4*width; with the example numbers, 180 + 400 = 580.
        btnSound = new SoundButtonView(mContext, spacingHor * 5 + Config.COMMON_TOOL_BAR_BTN_WIDTH * 4, spacingVer,
                                            Config.COMMON_TOOL_BAR_BTN_HEIGHT, Config.COMMON_TOOL_BAR_BTN_WIDTH, mlstIconUp[4], mlstIconDown[4]);
        btnSound.setId(5);
        btnSound.setTouchCallBack(this);
        this.addView(btnSound);

        // Creates slots 1 to 3 with ids 2, 3 and 4, the ids the onCustomTouch switch handles.
        for(int i=1; i < 4; i++){
            ButtonView2Status btn = new ButtonView2Status(this.mContext,(i+1)*spacingHor + Config.COMMON_TOOL_BAR_BTN_WIDTH * i,
            								spacingVer, Config.COMMON_TOOL_BAR_BTN_HEIGHT, Config.COMMON_TOOL_BAR_BTN_WIDTH, mlstIconUp[i], mlstIconDown[i]);
            btn.setId(i+1);
            btn.setTouchCallBack(this);
            this.addView(btn);
        }

        // Slot 0 gets id 1; no callback from this toolbar is attached to it.
        TwisterButtonView btnTwister = new TwisterButtonView(mContext, spacingHor*1 + Config.COMMON_TOOL_BAR_BTN_WIDTH * 0, 
                                            spacingVer, Config.COMMON_TOOL_BAR_BTN_HEIGHT, Config.COMMON_TOOL_BAR_BTN_WIDTH, mlstIconUp[0], mlstIconDown[0],mOwnScreen);
        btnTwister.setId(1);
        this.addView(btnTwister);




    }
    
    

	@Override
	public void onCustomTouch(View v, MotionEvent event) {
        CustomLog.showLog("CommonToolBar", "test touch");
		// Id 5 from the sound button matches no case and does nothing here.
		int id = v.getId();
		switch (id) {

			// info button
			case 2:
                gameSelectionSDKController.callGameSelectionWall();
				break;
				
			// manual button
            case 3:
				Common.trackEvent(mContext,Config.TOP_SCREEN, Config.GA_TOP_MANUAL_BTN);
                Common.changeActivity(mContext, ManualActivity.class);
				break;

			// rating button
			case 4:
				Common.trackEvent(mContext,Config.TOP_SCREEN, Config.GA_TOP_REVIEW_BTN);
                // mContext must be an Activity for this cast.
                Common.linkToReview((Activity) mContext,"jp.ixmevo.android.trampoline");
				break;
		
			default:
				break;
		}
	}


    public void updateVolume() {
        btnSound.updateVolume();
    }
    
    public void onPause() {
        btnSound.onPause();
    }
    
    public void onResume() {
        btnSound.onResume();
    }
    


}
