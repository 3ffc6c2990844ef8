package jp.ixmevo.android.trampoline;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: launches the manifest's launcher, lets the splash's 5 s pass and prints the
 * screen reached with its views. Run with mvn -q test -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        Activity splash = Screens.launch();
        System.out.println("Started " + splash.getClass().getSimpleName());
        Screens.idle(5000);
        Activity screen = Screens.next();
        System.out.println("Reached " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String id = view.getId() == View.NO_ID ? "" : " id=" + idName(view);
        String text = view instanceof TextView ? " text=\"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + " at (" + at[0] + ","
                + at[1] + ") size " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /** The resource name of an id from R, else the number that the code gave. */
    private static String idName(View view) {
        int id = view.getId();
        return id >>> 24 == 0x7f ? view.getResources().getResourceEntryName(id) : String.valueOf(id);
    }
}
