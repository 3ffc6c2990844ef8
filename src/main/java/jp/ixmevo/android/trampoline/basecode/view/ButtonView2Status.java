/*
 * A push button view that shows one bitmap when idle and another while pressed, placed by absolute
 * left/top margins inside a RelativeLayout. The constructor stores geometry and bitmaps, builds
 * layout params, then registers the view as its own touch listener. onTouch keeps the touched flag
 * current across down, move, up and cancel, and records the view's bounds on ACTION_DOWN. A
 * release inside those bounds calls onTapped and then the optional CustomButtonTouch callback.
 * Every event ends with invalidate, so onDraw repaints from the touched flag.
 */
package jp.ixmevo.android.trampoline.basecode.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import jp.ixmevo.android.trampoline.basecode.common.CustomLog;

public class ButtonView2Status extends View implements View.OnTouchListener{
    /**
     * x and y become the left and top margins in resetLayout; height and width become the layout
     * size.
     */
    private float x;
    private float y;
    
    protected ButtonView2Status.CustomButtonTouch mTouchCallBack;
    private float height;
    private float width;
    /**
     * Both bitmaps are drawn at the view's origin without scaling, so they should match the width
     * and height given to the constructor.
     */
    protected Bitmap image;
    protected Bitmap imagePressed;
    protected boolean touched;
    protected Context mContext;
    /**
     * Set only on ACTION_DOWN, in the parent's coordinates; the MOVE and UP branches test against
     * it.
     */
    protected Rect rect; //use for get position of view
    private RelativeLayout.LayoutParams lp = null;
    /**
     * When true, onDraw paints nothing, but the touch listener stays registered, so the invisible
     * button still reacts to touches.
     */
    public boolean stopDraw = false;
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /**if illust have ot visible, return it **/
        if(!this.stopDraw) {
            if (this.touched) {
                canvas.drawBitmap(imagePressed, 0, 0, null);
            } else {
                canvas.drawBitmap(image, 0, 0, null);
            }
        }
    }

    public boolean getTouched() {
        return this.touched;
    }

    /**
     * Calls invalidate so the new state shows at once; onTouch assigns the field directly and
     * relies on its own invalidate at the end.
     */
    public void setTouched(boolean touched) {
        this.touched = touched;
        invalidate();
    }


    public ButtonView2Status(Context context, float x, float y, float height, float width, Bitmap image, Bitmap imagePressed) {
        super(context);
        this.x = x;
        this.y = y;
        /** setting var **/
        this.height = height;
        this.width = width;
        this.touched = false;
        this.stopDraw = false;
        this.image = image;
        this.imagePressed = imagePressed;
        this.mContext = context;

        // A newly constructed View has no layout params yet, so resetLayout takes the branch that
        // builds fresh RelativeLayout params.
        this.resetLayout();
        setOnTouchListener(this);
    }

    /** check click on image or not **/
    public boolean isOnSize(Bitmap b, int x, int y) {
        // getPixel returns the packed ARGB colour, and only a value of 0 (fully transparent black)
        // counts as outside. x and y must lie inside the bitmap, or getPixel throws
        // IllegalArgumentException.
        int pixel = b.getPixel(x, y);

        if(pixel == 0){
            CustomLog.showLog("test touch", "touch outside");
            return false;
        }else{
            CustomLog.showLog("test touch", "touch inside");
            return true;
        }
    }

    
    private void resetLayout(){
         // Any params already attached must be RelativeLayout.LayoutParams, or the cast throws
         // ClassCastException.
         lp =  (RelativeLayout.LayoutParams)this.getLayoutParams();
        if(lp == null){
            // The float sizes are truncated by the cast, so a width of 120.7 becomes 120 pixels.
            lp = new RelativeLayout.LayoutParams((int)width, (int)height);
            lp.leftMargin = (int)this.x ;
            lp.topMargin = (int)this.y ;
        }else{
            lp.leftMargin = (int)this.x;
            lp.topMargin =  (int)this.y;
            lp.height = (int)this.height;
            lp.width = (int)this.width;
        }
        this.setLayoutParams(lp);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Get the pointer ID
        int index = event.getActionIndex();
        // The pointer id is used only in log messages.
        int pointerId = event.getPointerId(index);

        // getActionMasked strips the pointer index, so a second finger's ACTION_POINTER_DOWN/UP
        // matches no case and only triggers the redraw.
        int action = event.getActionMasked();
        CustomLog.showLog("ButtonView2Status", "Action " + event.getAction());
        // Check the action status
        switch (action) {
            // Action was a push event
            case MotionEvent.ACTION_DOWN:
                // Mark this point as touched
            	//check action
            	if(isOnSize(this.image, (int)event.getX(), (int)event.getY()) ){
                    
            	}
            	//get rect to check another touch outside
            	this.rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                CustomLog.showLog("ButtonView2Status", "Action Down " + pointerId);
                CustomLog.showLog("ButtonView2Status", "Coordinates " + event.getX() + " " + event.getY());
                // The press shows wherever the finger lands; the isOnSize result above does not
                // affect this.
                this.touched = true;
                break;
            case MotionEvent.ACTION_UP:
                // Set touched to false
                CustomLog.showLog("ButtonView2Status", "Action UP " + pointerId);
                CustomLog.showLog("ButtonView2Status", "Coordinates " + event.getX() + " " + event.getY());
                this.touched = false;
                //execute action on click
                if(this.rect.contains(v.getLeft() + (int)event.getX(),  v.getTop() + (int)event.getY())){
                   // Event coordinates are view-local, and adding getLeft/getTop converts them to
                   // the parent coordinates used by rect. For a view at left 100 released at x 30,
                   // 130 is tested against rect's 100..right range, and a release outside fires
                   // nothing.
                   onTapped();
                   // onTapped always runs first; the callback runs only when one has been set.
                   if (mTouchCallBack != null) {
                       mTouchCallBack.onCustomTouch(v, event);

                   }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                this.touched = false;
                break;
            // Dragging out clears the pressed look and dragging back restores it, so a release
            // after re-entering still counts as a tap.
            case MotionEvent.ACTION_MOVE:
            	CustomLog.showLog("ButtonView2Status", "Coordinates " + event.getX() + " " + event.getY());
            	//check touched action
            	if(!this.rect.contains(v.getLeft() + (int)event.getX(), v.getTop() + (int)event.getY())){
            		CustomLog.showLog("ButtonView2Status", "Action move_out " + pointerId );
            		this.touched = false;
                    CustomLog.showLog("ButtonView2Status", "move out");
                }else{
                    CustomLog.showLog("ButtonView2Status", "Action move_in " + pointerId );
                    this.touched = true;
                }

                break;
        }

        // Force a view to draw again
        invalidate();
        // Returning true consumes ACTION_DOWN, which is what makes the view receive the later MOVE
        // and UP events.
        return true;
                
    }
    
    /**
     * Called on a completed tap, before the callback. Buttons that handle their own tap override
     * it.
     */
    protected void onTapped() {
    }

    /** create callback for onClick**/
    public interface CustomButtonTouch {
        /**
         * Receives the button view and the ACTION_UP event of a completed tap.
         */
        void onCustomTouch(View v, MotionEvent event);
    }

    /**
     * Only one callback is held; a new call replaces the previous one, and null stops
     * notifications.
     */
    public void setTouchCallBack(CustomButtonTouch callback){
        mTouchCallBack = callback;
    }

}
