/*
 * Configures a scene through the SceneConfig init hooks with camera vectors, a 0.83 field of view,
 * the shared sceneModelsAlt and sceneTexturesAlt lists, and three jagged point tables. The A and B
 * tables add the inherited yOffset to each Y as the vectors are built, so they take the value
 * yOffset holds when those hooks run. The C table uses its heights as written.
 */
package com.jallatro.track;

import com.threed.jpct.SimpleVector;

public final class TrackCourseThree extends SceneConfig {
	@Override
	protected final void initCameraVectors() {
		cameraVectors = new SimpleVector[] {
				new SimpleVector(-430.218, -825.474, 466.44),
				new SimpleVector(-1912.58, -536.309, 501.456),
		};
	}
	
	@Override
	protected final void initFieldOfView() {
		fieldOfView = 0.83f;
	}
	
	@Override
	protected final void initModelFiles() {
		// TrackCourseTwo assigns the same static, so both configs hold one shared array object
		// rather than separate copies.
		modelFiles = SceneConfig.sceneModelsAlt;
	}

	@Override
	protected final void initTextureFiles() {
		textureFiles = SceneConfig.sceneTexturesAlt;
	}

	@Override
	protected final void initPointArraysA() {
		// Ten rows: the sixth through ninth hold one point each, and the others hold a pair.
		pointArraysA = new SimpleVector[][] {
				{ new SimpleVector(-2213.78, -240.162 + yOffset, 266.581), new SimpleVector(-2213.78, -240.397 + yOffset, 439.078), },
				{ new SimpleVector(-2213.78, -240.141 + yOffset, 1051.66), new SimpleVector(-2213.78, -240.44 + yOffset, 893.108), },
				{ new SimpleVector(-2947.54, -422.669 + yOffset, 444.085), new SimpleVector(-2947.54, -422.669 + yOffset, 619.882), },
				{ new SimpleVector(-3084.99, -422.669 + yOffset, 1026.51), new SimpleVector(-3061.67, -422.669 + yOffset, 808.627), },
				{ new SimpleVector(-3020.67, -427.669 + yOffset, 1215.45), new SimpleVector(-2853.5, -428.76 + yOffset, 1230.94), },
				{ new SimpleVector(-2661.62, -295.491 + yOffset, 1031.31), },
				{ new SimpleVector(-2661.34, -295.277 + yOffset, 718.833), },
				{ new SimpleVector(-2660.4, -295.277 + yOffset, 1263.49), },
				{ new SimpleVector(-2687.61, -184.839 + yOffset, 287.914), },
				{ new SimpleVector(-2886.47, -318.343 + yOffset, -309.62), new SimpleVector(-2886.47, -318.343 + yOffset, -87.5106), },
		};
	}

	@Override
	protected final void initPointArraysB() {
		// Five single-point rows that all share X -3611.88; the blank line adds no element.
		pointArraysB = new SimpleVector[][] {
				{ new SimpleVector(-3611.88, -449.927 + yOffset, 427.727), },
				{ new SimpleVector(-3611.88, -449.927 + yOffset, 687.584), },
				{ new SimpleVector(-3611.88, -449.927 + yOffset, -277.106), },
				
				{ new SimpleVector(-3611.88, -623.028 + yOffset, 998.793), },
				{ new SimpleVector(-3611.88, -623.025 + yOffset, 36.9139), },
		};
	}

	@Override
	protected final void initPointArraysC() {
		// Six pairs, each fixed in X and Y and differing only in Z, with no yOffset added.
		pointArraysC = new SimpleVector[][] {
				{ new SimpleVector(-2091.27, -236.496, 733.284), new SimpleVector(-2091.27, -236.496, 641.754), },
				{ new SimpleVector(-2229.3, -334.425, 182.099), new SimpleVector(-2229.3, -334.425, 45.9056), },
				{ new SimpleVector(-3108.65, -319.041, -152.869), new SimpleVector(-3108.65, -319.041, -48.8932), },
				{ new SimpleVector(-2854.63, -415.273, 577.646), new SimpleVector(-2854.63, -415.273, 662.493), },
				{ new SimpleVector(-3051.32, -415.273, 1011.26), new SimpleVector(-3051.32, -415.273, 922.688), },
				{ new SimpleVector(-3108.65, -319.041, 175.612), new SimpleVector(-3108.65, -319.041, 306.674), },
		};
	}
}
