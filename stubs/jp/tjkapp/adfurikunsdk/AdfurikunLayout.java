package jp.tjkapp.adfurikunsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the banner ad SDK, which no registry serves: a clickable "AD" placeholder that
 * fetches nothing.
 */
public class AdfurikunLayout extends TextView {

    public AdfurikunLayout(Context context) {
        super(context);
        setText("AD");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.GRAY);
        setClickable(true);
    }

    public void setAdfurikunAppKey(String appKey) {
    }

    public void startRotateAd() {
    }

    public void onResume() {
    }
}
