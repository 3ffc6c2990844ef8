package jp.ixmevo.android.trampoline;

import android.app.Application;

import jp.ixmevo.android.trampoline.basecode.common.Common;

/**
 * The application: holds the sound manager, and on a first run writes five empty high scores.
 */
public class trampolineApp extends Application {
    private SoundManager mSoundManager;

    @Override
    public void onCreate() {
        super.onCreate();
        mSoundManager = new SoundManager(this, R.raw.effect_demo);

        // Ranking and Result read the five scores, so they must exist from the first run.
        if (Common.getObjFromInternalFile(this, "highScore.dat") == null) {
            Common.writeFileToInternal(this, "highScore.dat", new int[5]);
        }
    }

    public SoundManager getSoundManager() {
        return mSoundManager;
    }
}
