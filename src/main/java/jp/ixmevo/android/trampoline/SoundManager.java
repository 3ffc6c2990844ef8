package jp.ixmevo.android.trampoline;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Plays the short sound effects. Sound on or off is kept in the preferences, so it lasts across
 * starts.
 */
public class SoundManager {
    private static final String PREFS_NAME = "sound";
    private static final String KEY_SOUND_ON = "sound_on";

    private final SharedPreferences mPrefs;
    final SoundPool mSoundPool;
    /** Raw resource id to the id SoundPool gave its loaded sound */
    private final SparseIntArray mSoundIds = new SparseIntArray();

    /**
     * Loads each effect once, ahead of its first play.
     */
    public SoundManager(Context context, int... effects) {
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mSoundPool = new SoundPool.Builder().setMaxStreams(4).build();
        for (int resId : effects) {
            mSoundIds.put(resId, mSoundPool.load(context, resId, 1));
        }
    }

    public void playEffect(int resId) {
        if (isSoundOn()) {
            mSoundPool.play(mSoundIds.get(resId), 1f, 1f, 1, 0, 1f);
        }
    }

    public boolean isSoundOn() {
        return mPrefs.getBoolean(KEY_SOUND_ON, true);
    }

    public void setSoundOn(boolean on) {
        mPrefs.edit().putBoolean(KEY_SOUND_ON, on).apply();
        if (!on) {
            mSoundPool.autoPause();
        }
    }

    public void pause() {
        mSoundPool.autoPause();
    }

    public void resume() {
        mSoundPool.autoResume();
    }
}
