/*
 * Configures a scene through the SceneConfig init hooks: camera vectors, a 0.83 field of view, the
 * sceneModelsAlt and sceneTexturesAlt lists also used by TrackCourseThree, and three jagged point
 * tables. Y values in the A and B tables include the inherited yOffset, read once when each hook
 * runs. The C table keeps its literal heights.
 */
package com.jallatro.track;

import com.threed.jpct.SimpleVector;

public final class TrackCourseTwo extends SceneConfig {
	@Override
	protected final void initCameraVectors() {
		cameraVectors = new SimpleVector[] {
				new SimpleVector(541.592, -381.775, 2916.25),
				new SimpleVector(-1620.74, -29.4964, 1.886) ,
		};
	}
	
	@Override
	protected final void initFieldOfView() {
		fieldOfView = 0.83f;
	}
	
	@Override
	protected final void initModelFiles() {
		// This shares one array object with TrackCourseThree, because only the reference is
		// assigned.
		modelFiles = SceneConfig.sceneModelsAlt;
	}

	@Override
	protected final void initTextureFiles() {
		textureFiles = SceneConfig.sceneTexturesAlt;
	}

	@Override
	protected final void initPointArraysA() {
		// Eight rows; the sixth and seventh hold one point each, and the rest hold pairs. The
		// blank line adds no element.
		pointArraysA = new SimpleVector[][] {
				{ new SimpleVector(-646.24, -3.12679 + yOffset, 1235.32), new SimpleVector(-789.952, -3.12679 + yOffset, 1235.32), },
				{ new SimpleVector(-513.045, -245.482 + yOffset, 1080.51), new SimpleVector(-778.23, -245.482 + yOffset, 1080.51), },
				{ new SimpleVector(-177.996, -245.368 + yOffset, 1134.45), new SimpleVector(-402.208, -245.368 + yOffset, 1134.45), },
				{ new SimpleVector(-1030.54, -3.12679 + yOffset, 1152.21), new SimpleVector(-1030.54, -3.12679 + yOffset, 1417.59), },
				{ new SimpleVector(-1980.64, -230.242 + yOffset, 756.918), new SimpleVector(-1939.23, -230.559 + yOffset, 594.798), },
				{ new SimpleVector(-1918.03, -245.368 + yOffset, 539.112), },
				
				{ new SimpleVector(-67.1737, -328.235 + yOffset, 1155.48), },
				{ new SimpleVector(-1662.47, -3.4919 + yOffset, 1319.3), new SimpleVector(-1662.47, -3.4919 + yOffset, 1209.98), },
		};
	}

	@Override
	protected final void initPointArraysB() {
		// Five single-point rows, each with yOffset added to its Y.
		pointArraysB = new SimpleVector[][] {
				{ new SimpleVector(-1071.347, -216.932 + yOffset, 34.763), },
				{ new SimpleVector(-1135.05, -343.568 + yOffset, -17.2315), },
				{ new SimpleVector(-1465.65, -343.568 + yOffset, -17.2315), },
				{ new SimpleVector(-1862.875, -230.034 + yOffset, 433.61), },
				{ new SimpleVector(-2041.666, -395.772 + yOffset, 46.916), },
		};
	}

	@Override
	protected final void initPointArraysC() {
		// Six pairs, with the two points of each pair at the same Y and no yOffset added.
		pointArraysC = new SimpleVector[][] {
				{ new SimpleVector(-1138.07, 1.09766, 1277.93), new SimpleVector(-1270.72, 1.09766, 1315.06), },
				{ new SimpleVector(-171.1, 1.09766, 1434.53), new SimpleVector(-292.397, 1.09766, 1440.38), },
				{ new SimpleVector(-1436.63, 1.09766, 818.285), new SimpleVector(-1299.23, 1.09766, 795.991), },
				{ new SimpleVector(-713.713, -240.599, 835.483), new SimpleVector(-820.127, -240.599, 835.483), },
				{ new SimpleVector(-2080.78, -236.496, 635.332), new SimpleVector(-2100.05, -236.496, 485.243), },
				{ new SimpleVector(-1187.02, -326.243, -73.8925), new SimpleVector(-1305.88, -326.243, -73.8925), },
		};
	}
}
