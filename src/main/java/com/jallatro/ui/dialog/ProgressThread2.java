/*
 * Background thread that, every 15 ms, advances the loading scene's progress toward
 * GameConfig.currentStage until gameMode leaves 29.
 */
package com.jallatro.ui.dialog;

import com.jallatro.tools.GameConfig;

final class ProgressThread2 extends Thread {
	final LoadingScene owner;

	ProgressThread2(LoadingScene instance) {
		owner = instance;
	}

	@Override
	public final void run() {
		float v = owner.progressSpeed;
		while (GameConfig.gameMode == 29) {
			try {
				if (owner.progress < 100 && owner.progress < GameConfig.currentStage) {
					if (GameConfig.currentStage == 100) {
						// Once the target is 100, speed grows by 2 each tick; for example, v 3
						// becomes 5 and adds 5/60 on that tick.
						v += 2;
					}
					owner.progress += v / 60f;
					if (owner.progress > GameConfig.currentStage)
						owner.progress = GameConfig.currentStage;
					owner.setProgress(owner.progress);
				}
				sleep(15L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
