package jp.maru.mrd;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the icon ad SDK's cell: a grey square that its loader fills with "AD".
 */
public class IconCell extends TextView {

    public IconCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setTitleColor(int color) {
        setTextColor(color);
    }

    public void addToIconLoader(IconLoader<?> loader) {
        loader.addCell(this);
    }
}
