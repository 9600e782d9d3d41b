package com.jallatro.sound;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.util.Log;

import com.jallatro.app.GameRenderer;

import java.io.IOException;

/**
 * Loads the sound effects (assets sound/N.ogg, N = 0..83) into GameRenderer.soundPool: the menu
 * ones with the main resources, the rest with the in-game resources.
 */
public final class SoundEffects {
    private static final int[] MENU_SOUNDS = { 0, 10, 49, 50, 52, 54, 55, 56, 69, 71, 73, 74, 75, 76, 81, 82, 83 };
    /**
     * SoundPool id of each effect, 0 while not loaded.
     */
    static final int[] soundIds = new int[84];
    private final Activity activity;

    public SoundEffects(Activity activity) {
        this.activity = activity;
    }

    public final void addSound() {
        for (int i : MENU_SOUNDS) {
            load(i);
        }
    }

    public final void loadMediaInGame() {
        for (int i = 0; i < soundIds.length; i++) {
            if (soundIds[i] == 0) {
                load(i);
            }
        }
    }

    private void load(int index) {
        try {
            AssetFileDescriptor fd = this.activity.getAssets().openFd("sound/" + index + ".ogg");
            soundIds[index] = GameRenderer.soundPool.load(fd, 1);
            fd.close();
        } catch (IOException e) {
            Log.w("SOUND", "no sound " + index);
        }
    }
}
