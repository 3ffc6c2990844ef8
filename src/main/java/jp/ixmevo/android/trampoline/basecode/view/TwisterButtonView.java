/*
 * On a tap, logs an analytics event under the screen name given at construction, then opens a
 * tweet page. The text comes from Common for the score last passed to setScore, which stays 0 if
 * setScore is never called.
 */
package jp.ixmevo.android.trampoline.basecode.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import jp.ixmevo.android.trampoline.basecode.common.Common;
import jp.ixmevo.android.trampoline.basecode.common.Config;

/**
 * Tweet button: a tap opens the tweet page with the share text and score.
 */
public class TwisterButtonView extends ButtonView2Status {
    private String mWhichScreen;
    private int mScore;

    public TwisterButtonView(Context context, float x, float y, float height, float width,
            Bitmap image, Bitmap imagePressed, String whichScreen) {
        super(context, x, y, height, width, image, imagePressed);
        this.mWhichScreen = whichScreen;
    }

    public void setScore(int score) {
        this.mScore = score;
    }

    @Override
    protected void onTapped() {
        Common.trackEvent(mContext, mWhichScreen, Config.GA_TWITTER_BTN);
        String tweetUrl = "https://twitter.com/intent/tweet?text="
                + Common.getTwitterContentForResult(mContext, mScore);
        // A view intent with an https URI lets the system pick a browser or app to handle it.
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(tweetUrl)));
    }
}
