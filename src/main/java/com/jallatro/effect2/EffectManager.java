/*
 * Owns the game's effect instances, loads their textures and routes numbered trigger requests to
 * them. The World constructor loads every effect texture and builds all effects, while the
 * no-argument constructor uses GameRenderer.world and builds only the DanKe and dust effects.
 * update advances the sprite and model effects, draws the hurt overlay and steps each list-held
 * effect. renderDanKe draws the DanKe overlay on its own, and list-based trigger types create a
 * fresh instance on each call.
 */
package com.jallatro.effect2;

import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.texture.TextureLoader;

import java.util.ArrayList;

public final class EffectManager {
	
	/**
	 * The world that the sprite and model effects add their objects to.
	 */
	World world;
	MuzzleEffect muzzle;
	BloodSprayEffect bloodSpray;
	BloodMistEffect bloodMist;
	DustPuffEffect dustPuff;
	DanKeEffect danKe;
	HurtScreenEffect hurtScreen;
	AshEffect ash;
	PulseEffect pulse;
	DanMuEffect danMu;
	/**
	 * Filled only by trigger and never emptied here, so update visits every list effect ever
	 * created.
	 */
	ArrayList effects;

	public EffectManager(final World world) {
		this.world = null;
		this.muzzle = null;
		this.bloodSpray = null;
		this.bloodMist = null;
		this.dustPuff = null;
		this.danKe = null;
		this.hurtScreen = null;
		this.ash = null;
		this.pulse = null;
		this.danMu = null;
		this.effects = new ArrayList();
		this.world = world;
		// Textures are registered by name before any effect is built, because the effects look
		// them up by these names; MuzzleEffect's constructor sets texKaiQiang on its model right
		// away.
		TextureLoader.loadTextureWithMode("texBao1", "Effect2D/Bao01.png", true);
		TextureLoader.loadTextureWithMode("texBao2", "Effect2D/Bao02.png", true);
		TextureLoader.loadTextureWithMode("texBao3", "Effect2D/Bao03.png", true);
		TextureLoader.loadTextureWithMode("texBao4", "Effect2D/Bao04.png", true);
		TextureLoader.loadTextureWithMode("texJiBi", "Effect2D/JiBi.png", true);
		TextureLoader.loadTextureWithMode("zidan", "textures/zidan.png", true);
		TextureLoader.loadTextureWithMode("Dur", "Effect3D/Dur.png", true);
		TextureLoader.loadTextureWithMode("Num0", "Effect3D/show1_num0.png", true);
		TextureLoader.loadTextureWithMode("Num1", "Effect3D/show1_num1.png", true);
		TextureLoader.loadTextureWithMode("Num2", "Effect3D/show1_num2.png", true);
		TextureLoader.loadTextureWithMode("Num3", "Effect3D/show1_num3.png", true);
		TextureLoader.loadTextureWithMode("Num4", "Effect3D/show1_num4.png", true);
		TextureLoader.loadTextureWithMode("Num5", "Effect3D/show1_num5.png", true);
		TextureLoader.loadTextureWithMode("Num6", "Effect3D/show1_num6.png", true);
		TextureLoader.loadTextureWithMode("Num7", "Effect3D/show1_num7.png", true);
		TextureLoader.loadTextureWithMode("Num8", "Effect3D/show1_num8.png", true);
		TextureLoader.loadTextureWithMode("Num9", "Effect3D/show1_num9.png", true);
		TextureLoader.loadTextureWithMode("QuanSG", "Effect3D/QuanSG.png", true);
		TextureLoader.loadTextureWithMode("QuanFJ", "Effect3D/QuanFJ.png", true);
		TextureLoader.loadTextureWithMode("WZXZ", "Effect3D/WZXZ.png", true);
		TextureLoader.loadTextureWithMode("texKaiQiang", "Effect3D/KaiQiang.png", true);
		TextureLoader.loadTextureWithMode("flags", "InGame/flags.png", true);
		TextureLoader.loadTextureWithMode("BoxJ", "Effect3D/BoxJ.png", true);
		TextureLoader.loadTextureWithMode("BoxY", "Effect3D/BoxY.png", true);
		TextureLoader.loadTextureWithMode("BoxT", "Effect3D/BoxT.png", true);
		TextureLoader.loadTextureWithMode("nian", "Effect3D/nian.png", true);
		TextureLoader.loadTextureWithMode("texShouShang", "Effect2D/ShouShang.png", true);
		TextureLoader.loadTextureWithMode("texYangChen0", "Effect2D/YangChen0.png", true);
		TextureLoader.loadTextureWithMode("texYangChen1", "Effect2D/YangChen1.png", true);
		TextureLoader.loadTextureWithMode("texYangChen2", "Effect2D/YangChen2.png", true);
		TextureLoader.loadTextureWithMode("texYangChen3", "Effect2D/YangChen3.png", true);
		TextureLoader.loadTextureWithMode("texYangChen4", "Effect2D/YangChen4.png", true);
		TextureLoader.loadTextureWithMode("texYangChen5", "Effect2D/YangChen5.png", true);
		TextureLoader.loadTextureWithMode("texYangChen6", "Effect2D/YangChen6.png", true);
		TextureLoader.loadTextureWithMode("texYangChen7", "Effect2D/YangChen7.png", true);
		TextureLoader.loadTextureWithMode("texYangChen8", "Effect2D/YangChen8.png", true);
		// texPenXue0-7 feed BloodSprayEffect, and texPenXue00-07 below feed BloodMistEffect.
		TextureLoader.loadTextureWithMode("texPenXue0", "Effect2D/PenXue0.png", true);
		TextureLoader.loadTextureWithMode("texPenXue1", "Effect2D/PenXue1.png", true);
		TextureLoader.loadTextureWithMode("texPenXue2", "Effect2D/PenXue2.png", true);
		TextureLoader.loadTextureWithMode("texPenXue3", "Effect2D/PenXue3.png", true);
		TextureLoader.loadTextureWithMode("texPenXue4", "Effect2D/PenXue4.png", true);
		TextureLoader.loadTextureWithMode("texPenXue5", "Effect2D/PenXue5.png", true);
		TextureLoader.loadTextureWithMode("texPenXue6", "Effect2D/PenXue6.png", true);
		TextureLoader.loadTextureWithMode("texPenXue7", "Effect2D/PenXue7.png", true);
		TextureLoader.loadTextureWithMode("texPenXue00", "Effect2D/PenXue00.png", true);
		TextureLoader.loadTextureWithMode("texPenXue01", "Effect2D/PenXue01.png", true);
		TextureLoader.loadTextureWithMode("texPenXue02", "Effect2D/PenXue02.png", true);
		TextureLoader.loadTextureWithMode("texPenXue03", "Effect2D/PenXue03.png", true);
		TextureLoader.loadTextureWithMode("texPenXue04", "Effect2D/PenXue04.png", true);
		TextureLoader.loadTextureWithMode("texPenXue05", "Effect2D/PenXue05.png", true);
		TextureLoader.loadTextureWithMode("texPenXue06", "Effect2D/PenXue06.png", true);
		TextureLoader.loadTextureWithMode("texPenXue07", "Effect2D/PenXue07.png", true);
		TextureLoader.loadTextureWithMode("texDanKe0", "Effect2D/DanKe0.png", true);
		TextureLoader.loadTextureWithMode("texDanKe1", "Effect2D/DanKe1.png", true);
		TextureLoader.loadTextureWithMode("texDanKe2", "Effect2D/DanKe2.png", true);
		TextureLoader.loadTextureWithMode("texDanKe3", "Effect2D/DanKe3.png", true);
		TextureLoader.loadTextureWithMode("texDanKe4", "Effect2D/DanKe4.png", true);
		TextureLoader.loadTextureWithMode("MissonTips", "InGame/MissonTips.png", true);
		// The 2D effects receive the renderer's shared frame buffer, and the sprite and model
		// effects receive the world.
		this.danKe = new DanKeEffect(GameRenderer.frameBuffer);
		this.hurtScreen = new HurtScreenEffect(GameRenderer.frameBuffer);
		this.ash = new AshEffect(GameRenderer.frameBuffer);
		this.pulse = new PulseEffect(GameRenderer.frameBuffer);
		this.danMu = new DanMuEffect(GameRenderer.frameBuffer);
		this.bloodSpray = new BloodSprayEffect(world);
		this.bloodMist = new BloodMistEffect(world);
		this.dustPuff = new DustPuffEffect(world);
		// The model comes from the serialized asset and is textured with the texKaiQiang image
		// loaded above.
		this.muzzle = new MuzzleEffect(world, "Effect3D/KaiQiang.ser", "texKaiQiang");
	}

	/**
	 * Only danKe and dustPuff are built here; update's null checks skip the other effects, and any
	 * trigger type that uses another field needs the World constructor.
	 */
	public EffectManager() {
		this.world = null;
		this.muzzle = null;
		this.bloodSpray = null;
		this.bloodMist = null;
		this.dustPuff = null;
		this.danKe = null;
		this.hurtScreen = null;
		this.ash = null;
		this.pulse = null;
		this.danMu = null;
		this.effects = new ArrayList();
		this.world = GameRenderer.world;
		TextureLoader.loadTextureWithMode("texDanKe0", "Effect2D/DanKe0.png", true);
		TextureLoader.loadTextureWithMode("texDanKe1", "Effect2D/DanKe1.png", true);
		TextureLoader.loadTextureWithMode("texDanKe2", "Effect2D/DanKe2.png", true);
		TextureLoader.loadTextureWithMode("texDanKe3", "Effect2D/DanKe3.png", true);
		TextureLoader.loadTextureWithMode("texDanKe4", "Effect2D/DanKe4.png", true);
		TextureLoader.loadTextureWithMode("texYangChen0", "Effect2D/YangChen0.png", true);
		TextureLoader.loadTextureWithMode("texYangChen1", "Effect2D/YangChen1.png", true);
		TextureLoader.loadTextureWithMode("texYangChen2", "Effect2D/YangChen2.png", true);
		TextureLoader.loadTextureWithMode("texYangChen3", "Effect2D/YangChen3.png", true);
		TextureLoader.loadTextureWithMode("texYangChen4", "Effect2D/YangChen4.png", true);
		TextureLoader.loadTextureWithMode("texYangChen5", "Effect2D/YangChen5.png", true);
		TextureLoader.loadTextureWithMode("texYangChen6", "Effect2D/YangChen6.png", true);
		TextureLoader.loadTextureWithMode("texYangChen7", "Effect2D/YangChen7.png", true);
		TextureLoader.loadTextureWithMode("texYangChen8", "Effect2D/YangChen8.png", true);
		this.danKe = new DanKeEffect(GameRenderer.frameBuffer);
		this.dustPuff = new DustPuffEffect(this.world);
	}

	/**
	 * Each field is null-checked because the no-argument constructor leaves most of them unset.
	 * The loop casts the raw list to OrientedEffect, so any other type added would throw
	 * ClassCastException.
	 */
	public void update() {
		if (this.bloodSpray != null) {
			this.bloodSpray.update();
		}
		if (this.bloodMist != null) {
			this.bloodMist.update();
		}
		if (this.dustPuff != null) {
			this.dustPuff.update();
		}
		if (this.muzzle != null) {
			this.muzzle.update();
		}
		if (this.hurtScreen != null) {
			this.hurtScreen.render();
		}
		for (final OrientedEffect effect : (ArrayList<OrientedEffect>) this.effects) {
			effect.update();
		}
	}

	/**
	 * The loop body runs once, except when case 0 sets n to 10 and continues. Example: trigger(0,
	 * p) with hurt flash enabled and the player exposed shows the muzzle at p, then calls
	 * hurtScreen.trigger(). Every other path reaches the return after the switch.
	 */
	public void trigger(final int type, final SimpleVector position) {
		int n = type;
		while (true) {
			switch (n) {
				case 0: {
					this.muzzle.show(position);
					// also flash the hurt overlay (handled by case 10)
					if (!GameHub.getInstance().progress.hurtFlashDisabled
							&& (GameHub.getInstance().progress.exposed || GameHub.getInstance().progress.targeted)) {
						n = 10;
						// Re-enters the switch with n at 10 instead of returning, so one call
						// starts both effects.
						continue;
					}
					break;
				}
				// Types 1 to 4 and 6 do nothing, as does any value outside 0 to 15.
				case 1: {
					break;
				}
				case 2: {
					break;
				}
				case 3: {
					break;
				}
				case 4: {
					break;
				}
				case 5: {
					// DustPuffEffect.start subtracts 8 from position.y in place, so the caller's
					// vector is altered.
					this.dustPuff.start(position);
					break;
				}
				case 6: {
					break;
				}
				case 7: {
					// Types 7, 8, 14 and 15 each build a new instance, start it and append it to
					// effects; position is not used.
					final OrientedEffect explosion = new ExplosionEffect();
					explosion.start();
					this.effects.add(explosion);
					break;
				}
				case 8: {
					final OrientedEffect coinFade = new CoinFadeEffect();
					coinFade.start();
					this.effects.add(coinFade);
					break;
				}
				case 9: {
					// Adds a new progress entry to the shared DanKe list; drawing happens in
					// renderDanKe, not in update.
					this.danKe.start(position);
					break;
				}
				case 10: {
					// Restarts the overlay at its initial value even if it is already showing.
					this.hurtScreen.trigger();
					break;
				}
				case 11: {
					// AshEffect keeps this vector by reference.
					this.ash.start(position);
					break;
				}
				case 12: {
					// The pulse advances once per trigger call rather than in update, so its state
					// flips on each type-12 request.
					this.pulse.update();
					break;
				}
				case 13: {
					// Resets only the first DanMu slot's progress.
					this.danMu.start();
					break;
				}
				case 14: {
					final OrientedEffect bullet = new BulletEffect();
					bullet.start();
					this.effects.add(bullet);
					break;
				}
				case 15: {
					final OrientedEffect messageFade = new MessageFadeEffect();
					messageFade.start();
					this.effects.add(messageFade);
					break;
				}
				default: {
					break;
				}
			}
			return;
		}
	}

	/**
	 * Drawing also advances each DanKe entry, so calling this more than once per frame speeds the
	 * sequence up.
	 */
	public void renderDanKe() {
		this.danKe.render();
	}
}
