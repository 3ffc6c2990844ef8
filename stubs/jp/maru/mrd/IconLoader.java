package jp.maru.mrd;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the icon ad SDK's loader, which no registry serves. It fetches nothing: while it is
 * loading its cells show a plain "AD" placeholder, and when stopped they are blank.
 */
public class IconLoader<T> {
    private final List<IconCell> mCells = new ArrayList<IconCell>();

    public IconLoader(String mediaCode, Context context) {
    }

    void addCell(IconCell cell) {
        mCells.add(cell);
    }

    public void setRefreshInterval(int seconds) {
    }

    public void startLoading() {
        for (IconCell cell : mCells) {
            cell.setText("AD");
        }
    }

    public void stopLoading() {
        for (IconCell cell : mCells) {
            cell.setText("");
        }
    }
}
