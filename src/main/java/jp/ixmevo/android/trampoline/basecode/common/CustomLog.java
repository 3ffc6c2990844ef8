package jp.ixmevo.android.trampoline.basecode.common;

import android.util.Log;

/**
 * Debug log behind one switch.
 */
public class CustomLog {
    public static boolean DEBUG = true;

    public static void showLog(String tag, String msg) {
        if (DEBUG) {
            // A null message would make Log.d throw.
            Log.d(tag, "" + msg);
        }
    }
}
