package jp.live_aid.aid;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the interstitial ad SDK, which no registry serves. Its dialog names what it stands
 * for.
 */
public class AdController {
    public enum DialogType {
        ON_DEMAND
    }

    private final Activity mActivity;

    public AdController(String mediaCode, Activity activity) {
        this.mActivity = activity;
    }

    public void showDialog(DialogType type) {
        new AlertDialog.Builder(mActivity).setMessage("AID ad (stand-in)")
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public void startPreloading() {
    }

    public void stopPreloading() {
    }
}
