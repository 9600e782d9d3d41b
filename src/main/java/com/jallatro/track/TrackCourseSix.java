/*
 * Configures a scene through the SceneConfig init hooks. It reuses the camera vectors, the 0.9505
 * field of view, the sceneModelsXiaoZhen4 and sceneTexturesXiaoZhen4 lists and the pointArraysC
 * values of TrackCourseFive, while supplying its own A and B tables. Each hook assigns one
 * inherited field from literals and reads nothing else, so call order has no effect on the result.
 */
package com.jallatro.track;

import com.threed.jpct.SimpleVector;

public final class TrackCourseSix extends SceneConfig {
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
		// Assigning the static shares its array object with every other config that uses it; no
		// copy is made.
		modelFiles = SceneConfig.sceneModelsXiaoZhen4;
	}

	@Override
	protected final void initTextureFiles() {
		textureFiles = SceneConfig.sceneTexturesXiaoZhen4;
	}

	@Override
	protected final void initPointArraysA() {
		// Nine rows of different lengths: the third holds four points, the fifth six, and the rest
		// five each. A row's length therefore cannot be taken from any other row. Every point lies
		// at a Y between -2.79998 and -2.80002.
		pointArraysA = new SimpleVector[][] {
				{ new SimpleVector(3656.13, -2.80001, 183.924), new SimpleVector(3614.42, -2.80001, 80.5456), new SimpleVector(2530.57, -2.80001, 196.444), new SimpleVector(1600.19, -2.80001, 233.396), new SimpleVector(1278.77, -2.80001, 213.451), },
				{ new SimpleVector(3708.3, -2.80001, 183.39), new SimpleVector(3613.78, -2.8, 38.4505), new SimpleVector(2474.63, -2.8, -153.498), new SimpleVector(1603.49, -2.80001, 236.895), new SimpleVector(1263.95, -2.80001, 143.231), },
				{ new SimpleVector(3047.25, -2.80002, 466.066), new SimpleVector(3047.25, -2.80002, 413.373), new SimpleVector(1606.85, -2.80002, 320.599), new SimpleVector(1249.1, -2.80001, 88.0901), },
				{ new SimpleVector(3331.71, -2.80002, 421.371), new SimpleVector(3383.78, -2.80001, 214.908), new SimpleVector(1605.49, -2.80001, 250.176), new SimpleVector(1176.92, -2.8, -56.3742), new SimpleVector(871.574, -2.80001, 176.302), },
				{ new SimpleVector(3055.42, -2.79998, -432.795), new SimpleVector(3042.14, -2.79999, -356.521), new SimpleVector(1804.14, -2.8, -131.666), new SimpleVector(1599.73, -2.80001, 245.631), new SimpleVector(1175.8, -2.8, -69.7403), new SimpleVector(927.617, -2.80001, 136.639), },
				{ new SimpleVector(2433.28, -2.79998, -453.562), new SimpleVector(2407.32, -2.79999, -356.111), new SimpleVector(1602.46, -2.80001, 266.148), new SimpleVector(1165.27, -2.8, -93.6505), new SimpleVector(1000.11, -2.80001, 120.956), },
				{ new SimpleVector(1987.0, -2.79998, -470.195), new SimpleVector(1939.68, -2.8, -5.41473), new SimpleVector(1599.24, -2.80001, 260.96), new SimpleVector(1157.7, -2.8, -72.2994), new SimpleVector(1062.6, -2.80001, 103.121), },
				{ new SimpleVector(2136.13, -2.80002, 485.577), new SimpleVector(2131.84, -2.80002, 427.441), new SimpleVector(1606.82, -2.80001, 295.099), new SimpleVector(1167.44, -2.8, -76.9915), new SimpleVector(959.095, -2.8, 54.8374), },
				{ new SimpleVector(2061.83, -2.79998, -495.893), new SimpleVector(1948.27, -2.8, -135.175), new SimpleVector(1769.25, -2.8, -112.56), new SimpleVector(1603.67, -2.80001, 277.566), new SimpleVector(1324.58, -2.80001, 250.727), },
		};
	}

	@Override
	protected final void initPointArraysB() {
		// A single row with a single point, at Y -52.80002 rather than the height near -2.8 used
		// by the other tables.
		pointArraysB = new SimpleVector[][] {
				{ new SimpleVector(1002.59, -52.80002, 335.443), },
		};
	}

	@Override
	protected final void initPointArraysC() {
		// Five pairs at Y -2.8203, matching TrackCourseFive value for value. Since each class
		// builds its own arrays, edits here stay local to this class.
		pointArraysC = new SimpleVector[][] {
				{ new SimpleVector(1095.45, -2.8203, -226.0), new SimpleVector(1085.35, -2.8203, -97.5441), },
				{ new SimpleVector(1362.2, -2.8203, 139.382), new SimpleVector(1368.67, -2.8203, -30.1879), },
				{ new SimpleVector(2020.6, -2.8203, 45.7556), new SimpleVector(2020.6, -2.8203, -112.969), },
				{ new SimpleVector(2872.51, -2.8203, -185.458), new SimpleVector(2867.16, -2.8203, -63.987), },
				{ new SimpleVector(2861.2, -2.8203, 308.619), new SimpleVector(2861.64, -2.8203, 186.618), },
		};
	}
}
