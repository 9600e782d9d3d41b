/*
 * The constructor must run before any static method, because it sets the shared activity and
 * player that all of them use. playMusic loads an asset track into the one looping player and
 * prepares it synchronously. The prepared flag keeps pauseMusic and resumeMusic away from a player
 * that never finished preparing. Effects are looked up by index in SoundEffects.soundIds.
 */
package com.jallatro.sound;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import com.jallatro.app.GameRenderer;
import com.jallatro.tools.GameConfig;

import java.io.IOException;

/**
 * Background music from the assets through one looping MediaPlayer, while GameConfig.musicOn
 * (the music switch) is on; effects through GameRenderer.soundPool while GameConfig.soundOn.
 */
public final class MusicPlayer {
    private static Activity activity;
    private static MediaPlayer player;
    private static boolean prepared = false;

    /**
     * Each new instance replaces the shared activity and player for every static caller.
     */
    public MusicPlayer(Activity act) {
        activity = act;
        player = new MediaPlayer();
        prepared = false;
    }

    public static MediaPlayer getPlayer() {
        return player;
    }

    public static void playMusic(String name) {
        // reset puts the player back to idle, so it accepts a new data source even after an
        // earlier track. Clearing prepared makes pause and resume ignore it until prepare
        // succeeds.
        player.reset();
        prepared = false;
        try {
            AssetFileDescriptor fd = activity.getAssets().openFd(name);
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            player.setLooping(true);
            player.prepare();
            prepared = true;
        } catch (IOException e) {
            Log.w("MUSIC", "cannot play " + name);
            return;
        }
        // With music off, the track stays prepared but silent; resumeMusic starts it once musicOn
        // is true.
        if (GameConfig.musicOn) {
            player.start();
        }
    }

    public static void pauseMusic() {
        if (prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public static void resumeMusic() {
        if (prepared && GameConfig.musicOn && !player.isPlaying()) {
            player.start();
        }
    }

    public static void playEffect(int index) {
        // An id of 0 means the effect was never loaded or its load failed, so nothing plays. The
        // index must be within 0..83, the length of soundIds.
        if (GameConfig.soundOn && SoundEffects.soundIds[index] != 0) {
            GameRenderer.soundPool.play(SoundEffects.soundIds[index], 1.0F, 1.0F, 1, 0, 1.0F);
        }
    }

    public static void play(int index) {
        playEffect(index);
    }
}
