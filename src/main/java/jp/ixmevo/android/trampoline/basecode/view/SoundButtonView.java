/*
 * Keeps the app-wide sound setting, which the application's SoundManager holds, in step with a
 * two-image button. Each tap flips the setting, and updateVolume then shows the current state's
 * image at rest and the other image while the button is pressed. The constructor and onResume both
 * refresh the images, so the button matches a setting that was changed elsewhere.
 */
package jp.ixmevo.android.trampoline.basecode.view;

import android.content.Context;
import android.graphics.Bitmap;

import jp.ixmevo.android.trampoline.SoundManager;
import jp.ixmevo.android.trampoline.trampolineApp;

/**
 * Turns sound off and on with each tap. It shows the image of the current state, and the other
 * one while pressed.
 */
public class SoundButtonView extends ButtonView2Status {
    private Bitmap mOnImage;
    private Bitmap mOffImage;

    public SoundButtonView(Context context, float x, float y, float height, float width,
            Bitmap onImage, Bitmap offImage) {
        super(context, x, y, height, width, onImage, offImage);
        // Kept apart from the base class's image fields, because updateVolume overwrites those
        // fields on each call.
        this.mOnImage = onImage;
        this.mOffImage = offImage;
        updateVolume();
    }

    private SoundManager getSoundManager() {
        return ((trampolineApp) mContext.getApplicationContext()).getSoundManager();
    }

    @Override
    protected void onTapped() {
        SoundManager soundManager = getSoundManager();
        soundManager.setSoundOn(!soundManager.isSoundOn());
        updateVolume();
    }

    public void updateVolume() {
        boolean on = getSoundManager().isSoundOn();
        this.image = on ? mOnImage : mOffImage;
        this.imagePressed = on ? mOffImage : mOnImage;
        invalidate();
    }

    public void onPause() {
        getSoundManager().pause();
    }

    public void onResume() {
        getSoundManager().resume();
        updateVolume();
    }
}
