package jp.ixmevo.android.trampoline.stubs;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the Bead interstitial ad SDK, which no registry serves. Its dialog names what it
 * stands for.
 */
public class BeadOptional {

    public void showAd(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("Bead ad (stand-in)")
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
