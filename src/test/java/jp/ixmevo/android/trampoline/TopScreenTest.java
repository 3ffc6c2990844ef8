/*
 * Checks where the top screen's buttons and toolbar lead, and that the result screen's company
 * link opens a web view. After each tap, Screens.next builds the requested activity, while
 * nextIntent only returns the intent.
 */
package jp.ixmevo.android.trampoline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.ixmevo.android.trampoline.basecode.InfoActivity;
import jp.ixmevo.android.trampoline.basecode.ManualActivity;
import jp.ixmevo.android.trampoline.basecode.RankingActivity;
import jp.ixmevo.android.trampoline.basecode.WebviewActivity;
import jp.ixmevo.android.trampoline.basecode.common.Config;

@RunWith(RobolectricTestRunner.class)
public class TopScreenTest {

    @Test
    public void buttonsOpenTheirScreens() {
        Activity top = Screens.top();
        // The same top instance is tapped three times. Each start is taken before the next tap, so
        // each assertion sees only the screen that its own tap requested.
        Screens.tap(top.findViewById(800));
        assertEquals(trampoline.class, Screens.next().getClass());
        Screens.tap(top.findViewById(801));
        assertEquals(RankingActivity.class, Screens.next().getClass());
        Screens.tap(top.findViewById(802));
        assertEquals(InfoActivity.class, Screens.next().getClass());
    }

    @Test
    public void toolBarOpensManualReviewAndSelectionWall() {
        Activity top = Screens.top();
        Screens.tap(top.findViewById(3));
        assertEquals(ManualActivity.class, Screens.next().getClass());

        // The review button starts a view intent for this package's store page, which is checked
        // without opening it.
        Screens.tap(top.findViewById(4));
        Intent review = Screens.nextIntent();
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        assertEquals("market://details?id=jp.ixmevo.android.trampoline", review.getDataString());

        // This button shows a dialog instead of starting an activity, so the latest AlertDialog's
        // message is read.
        Screens.tap(top.findViewById(2));
        assertEquals("Game selection wall (stand-in)",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void resultOpensCompanySite() {
        Screens.top();
        Activity result = Screens.result(100, 1);
        Screens.tap(result.findViewById(803));
        Activity site = Screens.next();
        assertEquals(WebviewActivity.class, site.getClass());
        // The test expects the web view to be the first child of the activity's content frame.
        WebView web = (WebView) ((ViewGroup) site.findViewById(android.R.id.content)).getChildAt(0);
        // The shadow records the last URL passed to the web view, with no network involved.
        assertEquals(Config.COMPANY_URL, shadowOf(web).getLastLoadedUrl());
    }
}
