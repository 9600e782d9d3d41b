/*
 * Provides a one-second game clock for a GameScene. tick is polled repeatedly; once more than a
 * second has passed, it counts one tick and updates the shared PlayerState in GameHub. In endless
 * mode each tick takes a life, floored at 0. Otherwise elapsedSeconds advances, and in the last
 * ten seconds countdown cues play. remaining turns ticks into the displayed time, and extendLimit
 * lengthens the countdown.
 */
package com.jallatro.core;

import com.jallatro.app.GameHub;
import com.jallatro.tools.GameConfig;
import com.jallatro.sound.MusicPlayer;

public final class GameTimer2 {
    final GameScene stats;
    /**
     * Countdown length in ticks, where one tick is roughly one second.
     */
    private int limit = 0;
    private int ticks = 0;
    private long lastTime = 0L;
    public boolean stopped = false;

    public GameTimer2(GameScene scene, int limit) {
        this.stats = scene;
        this.limit = limit;
        this.lastTime = System.currentTimeMillis();
    }

    /**
     * Plays effect 20 plus the second for seconds 1 to 10 (3 plays effect 23) and ignores any
     * other value.
     */
    public static void playCountdownCue(int second) {
        if (second > 10 || second <= 0) {
            return;
        }
        switch (second) {
            case 1: MusicPlayer.playEffect(21); break;
            case 2: MusicPlayer.playEffect(22); break;
            case 3: MusicPlayer.playEffect(23); break;
            case 4: MusicPlayer.playEffect(24); break;
            case 5: MusicPlayer.playEffect(25); break;
            case 6: MusicPlayer.playEffect(26); break;
            case 7: MusicPlayer.playEffect(27); break;
            case 8: MusicPlayer.playEffect(28); break;
            case 9: MusicPlayer.playEffect(29); break;
            case 10: MusicPlayer.playEffect(30); break;
        }
    }

    public final void tick() {
        if (this.stopped) {
            return;
        }
        if (GameConfig.gameOver) {
            return;
        }
        long now = System.currentTimeMillis();
        // The interval must exceed 1000 ms, and lastTime jumps to now. A call after a long gap
        // still adds only one tick, and the extra time is dropped.
        if (now - this.lastTime > 1000L) {
            this.ticks++;
            this.lastTime = now;
            if (GameHub.getInstance().progress.endlessMode) {
                GameHub.getInstance().progress.lives--;
                if (GameHub.getInstance().progress.lives <= 0) {
                    GameHub.getInstance().progress.lives = 0;
                }
                GameHub.getInstance().progress.elapsedSeconds++;
            } else {
                GameHub.getInstance().progress.elapsedSeconds++;
                int remaining = this.remaining();
                // Cues are skipped while the camera controller is active.
                if (remaining <= 10 && !GameHub.getInstance().cameraController.active) {
                    if (GameHub.getInstance().progress.getGameMode() == 0 || GameConfig.gameOver) {
                        playCountdownCue(this.remaining());
                    }
                    this.remaining();
                }
            }
        }
    }

    // Counts up outside the default mode and in endless play; otherwise counts down to zero.
    public final int remaining() {
        if (GameHub.getInstance().progress.getGameMode() != 0) {
            return this.ticks;
        }
        if (GameHub.getInstance().progress.endlessMode) {
            return this.ticks;
        }
        // With limit 60, 55 ticks leave 5, and 70 ticks give 0 rather than a negative value.
        int left = this.limit - this.ticks;
        return left > 0 ? left : 0;
    }

    public final void extendLimit() {
        // In the default countdown mode, each call adds 32 ticks to the time left.
        this.limit += 32;
    }
}
