package jp.ixmevo.android.trampoline.stubs;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics tracker: records each hit in order and logs it, sending nothing.
 */
public class Tracker {
    private static final List<String> mHits = new ArrayList<String>();

    public static void sendView(String screen) {
        record("view " + screen);
    }

    public static void sendEvent(String screen, String action) {
        record("event " + screen + " " + action);
    }

    private static void record(String hit) {
        mHits.add(hit);
        Log.i("Tracker", hit);
    }

    public static List<String> getHits() {
        return mHits;
    }
}
