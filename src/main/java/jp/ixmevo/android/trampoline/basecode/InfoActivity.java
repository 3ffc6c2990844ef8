/*
 * Information screen built directly on Activity rather than on the shared base screen: it shows a
 * fixed text block and two link lines over a full-screen layout. The text is sized from a width
 * ratio that this class computes itself, but it is positioned with Config's screen size and
 * ratios, which this class never sets. Tapping a link opens its address with ACTION_VIEW, and a
 * touch that starts anywhere else on the layout closes the screen. Screen views are tracked on
 * every start.
 */
package jp.ixmevo.android.trampoline.basecode;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.ixmevo.android.trampoline.R;
import jp.ixmevo.android.trampoline.basecode.common.Common;
import jp.ixmevo.android.trampoline.basecode.common.Config;
import jp.ixmevo.android.trampoline.basecode.common.ImageSize;

public class InfoActivity extends Activity {

    String info1 = "We will be No.1 Mobile Software company in the world.\n"
            + " - IT Outsource/Offshore Development In Vietnam.\n"
            + " - We are strong about IT and focus on Developing apps for smartphone.\n" + "\n";
    /**
     * Plain addresses handed to the view intents; url1 and url2 below only hold the display text.
     */
    String url1r = "http://company.example/";
    String url2r = "http://www.company-global.example/";

    /**
     * The anchor has an empty href, so Html.fromHtml only styles the text, and the click listeners
     * below do the actual navigation.
     */
    String url1 = "<a href = \"\">http://company.example/</a>";
    String url2 = "<a href = \"\">http://www.company-global.example/</a>";

    private RelativeLayout parent;

    private int contentWidth, contentHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_info);

        initResource();
    }

    @Override
    protected void onStart() {
        super.onStart();

        /** Track GA */
        Common.trackView(this, Config.INFO_SCREEN);
    }

    private void initResource() {
        parent = (RelativeLayout) findViewById(R.id.parent);

        Display display = getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();

        // Sets contentWidth and contentHeight, which must be ready before the layout params below
        // are built.
        initSize(screenWidth);

        TextView infoContentTv = (TextView) findViewById(R.id.infoContent_tv);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(contentWidth, contentHeight);
        // Centres the block horizontally: with SCREEN_WIDTH 720 and contentWidth 600 the left
        // margin is (720 - 600) / 2 = 60.
        lp.leftMargin = (Config.SCREEN_WIDTH - contentWidth) / 2;
        // Places the block's top 11 scaled units above the vertical centre: with SCREEN_HEIGHT
        // 1280 and ratioX 1.0 the top margin is 640 - 11 = 629.
        lp.topMargin = (int) (Config.SCREEN_HEIGHT / 2 - (11 * Config.ratioX));

        infoContentTv.setLayoutParams(lp);
        infoContentTv.setText(info1);

        TextView infoUrl1Tv = (TextView) findViewById(R.id.url1);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, (int) (Config.ratioY * 45.0F));
        lp1.leftMargin = (Config.SCREEN_WIDTH - contentWidth) / 2;
        // The links sit 300 and 350 scaled units below centre, each 45 scaled units tall, and
        // share the text's left margin so the three lines align.
        lp1.topMargin = (int) (Config.SCREEN_HEIGHT / 2 + (300 * Config.ratioY));

        infoUrl1Tv.setLayoutParams(lp1);
        infoUrl1Tv.setText(Html.fromHtml(url1));

        TextView infoUrl2Tv = (TextView) findViewById(R.id.url2);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, (int) (Config.ratioY * 45.0F));
        lp2.leftMargin = (Config.SCREEN_WIDTH - contentWidth) / 2;
        lp2.topMargin = (int) (Config.SCREEN_HEIGHT / 2 + (350 * Config.ratioY));

        infoUrl2Tv.setLayoutParams(lp2);
        infoUrl2Tv.setText(Html.fromHtml(url2));

        // Because the link views handle their own clicks, taps on them do not reach the parent's
        // touch listener that closes the screen.
        infoUrl1Tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url1r));
                startActivity(i);
            }
        });

        infoUrl2Tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url2r));
                startActivity(i);
            }
        });

        viewTouch();
    }

    public void initSize(int screenWidth) {
        // The float cast avoids integer division; for example, a 1080-pixel screen against a
        // design width of 720 gives 1.5, so a 400-unit content width becomes 600 pixels.
        float ratioX = (float) screenWidth / ImageSize.SCREEN_WIDTH;
        contentWidth = (int) (ImageSize.INFO_CONTENT_WIDTH * ratioX);
        contentHeight = (int) (ImageSize.INFO_CONTENT_HEIGHT * ratioX);
    }

    private void viewTouch() {

        parent.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Closes on the first touch down that the parent receives; the text block does not
                // consume touches, so touching it also closes the screen.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        finish();
                        break;

                    default:
                        break;
                }

                // Returning false leaves the event unconsumed, so no later events of the same
                // gesture reach this listener; the activity is already finishing.
                return false;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
