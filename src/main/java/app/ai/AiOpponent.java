package app.ai;

import com.threed.jpct.SimpleVector;
import com.jallatro.core.GameTimer2;
import com.jallatro.app.GameHub;
import com.jallatro.scene.SceneManager;
import com.jallatro.pk.PkManager;
import com.jallatro.sdk.MessagePoster;

import java.util.Random;

public final class AiOpponent {
	public PlayerStats playerStats = null;
	public PlayerStats opponentStats = null;
	public int weaponA = 0;
	public int weaponB = 0;
	public int weaponC = 0;
	public int weaponD = 0;
	private int hitRate = 50;
	private int headShotRate = 50;
	public int gunsId = 0;
	private int shotIntervalMs = 3000;
	private long lastShotTime = System.currentTimeMillis();
	AiBullet shooter = null;
	public int roundTicks = 0;
	private long lastTickTime = System.currentTimeMillis();
	private final int maxRoundTicks = 90;
	private boolean roundEnded = false;

	public AiOpponent() {
		shooter = new AiBullet();
		this.playerStats = new PlayerStats();
		this.opponentStats = new PlayerStats();
		// Starts at -5 so remainingTicks reports the full 90 for the first five seconds: 90 - (-5)
		// = 95, which is not below 90.
		this.roundTicks = -5;
		this.playerStats.setNickname(PkManager.getInstance().getTargetPlayInfo()
				.getNickName());
		this.opponentStats.setNickname(PkManager.getInstance().getNickName());
		// Keys 97 to 100 hold A, B, D and C in that order. The writes in updateRound must keep the
		// same mapping.
		this.weaponA = GameHub.getInstance().menu.getInt(97, this.weaponA);
		this.weaponB = GameHub.getInstance().menu.getInt(98, this.weaponB);
		this.weaponD = GameHub.getInstance().menu.getInt(99, this.weaponD);
		this.weaponC = GameHub.getInstance().menu.getInt(100, this.weaponC);
		this.hitRate = PkManager.getInstance().getTargetPlayInfo().getHitRate();
		this.headShotRate = PkManager.getInstance().getTargetPlayInfo()
				.getHeadShot();
		this.gunsId = PkManager.getInstance().getTargetPlayInfo().getGunsId();
	}

	/**
	 * AI fires once per interval. A roll out of 1000 above the hit rate is a miss;
	 * otherwise a second roll below the head shot rate aims at the head, else at the body.
	 */
	public final void updateShooting() {
		long currentTime = System.currentTimeMillis();
		if (currentTime - this.lastShotTime > this.shotIntervalMs) {
			this.lastShotTime = currentTime;
			if (new Random().nextInt(1000) > this.hitRate) {
				SimpleVector missPos = new SimpleVector(306.218, -230.32, 807.545);
				GameHub.getInstance().config.overlay.trigger(0, missPos);
			} else if (new Random().nextInt(1000) < this.headShotRate) {
				this.shooter.launch(GameHub.getInstance().pathPoints.randomModel(), 0);
			} else {
				this.shooter.launch(GameHub.getInstance().pathPoints.randomModel(), 1);
			}
		}
	}

	/**
	 * Round tick. Once the round time has run out, stores the values and
	 * ends the match: the opponent wins if the player's score is lower.
	 */
	public final void updateRound() {
		long currentTime = System.currentTimeMillis();
		// Adds at most one tick per call, however much time has passed.
		if (currentTime - this.lastTickTime > 1000L) {
			this.roundTicks += 1;
			this.lastTickTime = currentTime;
			GameTimer2 timer = GameHub.getInstance().gameScene.roundTimer;
			GameTimer2.playCountdownCue(this.remainingTicks());
		}
		// roundTicks is not reset here; roundEnded keeps this block to a single run. Equal scores
		// take the second branch, scene 26.
		if (!this.roundEnded && this.roundTicks >= this.maxRoundTicks) {
			this.roundEnded = true;
			GameHub.getInstance().menu.putInt(97, this.weaponA);
			GameHub.getInstance().menu.putInt(98, this.weaponB);
			GameHub.getInstance().menu.putInt(99, this.weaponD);
			GameHub.getInstance().menu.putInt(100, this.weaponC);
			if (this.playerStats.score < this.opponentStats.score) {
				SceneManager.setScene((byte) 25);
				if (PkManager.getInstance().isCountryMode()) {
					MessagePoster.postEvent("11", "PK_WIN_national", "", "");
				} else {
					MessagePoster.postEvent("11", "PK_WIN_regional", "", "");
				}
			} else {
				SceneManager.setScene((byte) 26);
				if (PkManager.getInstance().isCountryMode()) {
					MessagePoster.postEvent("11", "PK_LOSE_national", "", "");
				} else {
					MessagePoster.postEvent("11", "PK_LOSE_regional", "", "");
				}
			}
		}
		// Bullet flight advances on every call, including after the round has ended.
		this.shooter.updateFlight();
	}

	/** Seconds remaining in the round (max 90). */
	public final int remainingTicks() {
		return (this.maxRoundTicks - this.roundTicks < this.maxRoundTicks)
				? (this.maxRoundTicks - this.roundTicks < 0
						? 0
						: this.maxRoundTicks - this.roundTicks)
				: this.maxRoundTicks;
	}
}
