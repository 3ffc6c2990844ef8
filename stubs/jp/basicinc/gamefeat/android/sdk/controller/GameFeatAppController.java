package jp.basicinc.gamefeat.android.sdk.controller;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the "more games" SDK, which no registry serves. Its dialog names what it stands for.
 */
public class GameFeatAppController {

    public static void show(Context context) {
        new AlertDialog.Builder(context).setMessage("GameFeat more games (stand-in)")
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
