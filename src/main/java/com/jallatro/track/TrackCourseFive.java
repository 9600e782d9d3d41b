/*
 * Supplies one fixed scene setup by overriding the SceneConfig init hooks. Each hook assigns one
 * inherited protected field: two camera vectors, a 0.9505 field of view, the shared
 * sceneModelsXiaoZhen4 and sceneTexturesXiaoZhen4 lists, and three jagged tables of jPCT points.
 * No hook reads another field, so the order of the calls does not change the result.
 */
package com.jallatro.track;

import com.threed.jpct.SimpleVector;

public final class TrackCourseFive extends SceneConfig {
	@Override
	protected final void initCameraVectors() {
		cameraVectors = new SimpleVector[] {
				new SimpleVector(2.959, -332.317, 23.276),
				new SimpleVector(493.623, -275.578, 24.197),
		};
	}
	
	@Override
	protected final void initFieldOfView() {
		fieldOfView = 0.9505f;
	}
	
	@Override
	protected final void initModelFiles() {
		modelFiles = SceneConfig.sceneModelsXiaoZhen4;
	}

	@Override
	protected final void initTextureFiles() {
		textureFiles = SceneConfig.sceneTexturesXiaoZhen4;
	}

	@Override
	protected final void initPointArraysA() {
		// Three rows of one point each, with no yOffset added, so the heights stay exactly as
		// written.
		pointArraysA = new SimpleVector[][] {
				{ new SimpleVector(-1918.03, 2.69049, 539.112), },
				{ new SimpleVector(-1834.88, -188.613, 147.401), },
				{ new SimpleVector(-67.1737, -328.235, 1155.48), },
		};
	}

	@Override
	protected final void initPointArraysB() {
		pointArraysB = new SimpleVector[][] {
				{ new SimpleVector(-1071.35, -216.932, 20.6331), },
				{ new SimpleVector(-1135.05, -343.568, -17.2315), },
				{ new SimpleVector(-1465.65, -343.568, -17.2315), },
				{ new SimpleVector(-1893.06, -225.034, 433.61), },
				{ new SimpleVector(-2099.4, -395.772, -23.0305), },
		};
	}

	@Override
	protected final void initPointArraysC() {
		// Five rows, each a pair of points at the same Y of -2.8203 that differ only in X and Z.
		pointArraysC = new SimpleVector[][] {
				{ new SimpleVector(1095.45, -2.8203, -226.0), new SimpleVector(1085.35, -2.8203, -97.5441), },
				{ new SimpleVector(1362.2, -2.8203, 139.382), new SimpleVector(1368.67, -2.8203, -30.1879), },
				{ new SimpleVector(2020.6, -2.8203, 45.7556), new SimpleVector(2020.6, -2.8203, -112.969), },
				{ new SimpleVector(2872.51, -2.8203, -185.458), new SimpleVector(2867.16, -2.8203, -63.987), },
				{ new SimpleVector(2861.2, -2.8203, 308.619), new SimpleVector(2861.64, -2.8203, 186.618), },
		};
	}
}
