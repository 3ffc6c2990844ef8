package jp.co.cabeat.game.selection.controller;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the game-selection wall SDK, which no registry serves. Its dialog names what it
 * stands for.
 */
public class GameSelectionSDKController {
    private final Context mContext;

    public GameSelectionSDKController(Context context) {
        this.mContext = context;
    }

    public void gameSelectionInitialize() {
    }

    public void callGameSelectionWall() {
        new AlertDialog.Builder(mContext).setMessage("Game selection wall (stand-in)")
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
