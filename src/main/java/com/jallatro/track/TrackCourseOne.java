/*
 * Configures a scene by overriding the SceneConfig init hooks, each assigning one inherited
 * protected field from literal data: two camera vectors, a 1.4 field of view, the shared
 * sceneModelsTertiary and sceneTexturesShaMoTertiary lists, and three jagged point tables. No hook
 * reads another field, so their call order does not change the result.
 */
package com.jallatro.track;

import com.threed.jpct.SimpleVector;

public final class TrackCourseOne extends SceneConfig {
	@Override
	protected final void initCameraVectors() {
		// Two literal vectors; each call builds a new array that replaces any earlier one.
		cameraVectors = new SimpleVector[] {
				new SimpleVector(1182.52, -136.347, -1155.64),
				new SimpleVector(308.229, -71.3633, 0.0),
		};
	}
	
	@Override
	protected final void initFieldOfView() {
		fieldOfView = 1.4f;
	}
	
	@Override
	protected final void initModelFiles() {
		// Assignment copies only the reference, so this field and every other config assigning the
		// same static share one array object. Writing into its elements would change them for all
		// of those configs.
		modelFiles = SceneConfig.sceneModelsTertiary;
	}

	@Override
	protected final void initTextureFiles() {
		textureFiles = SceneConfig.sceneTexturesShaMoTertiary;
	}

	@Override
	protected final void initPointArraysA() {
		// Fifteen rows, each a pair of points with equal Y within the pair. Most pairs lie at Y
		// -1.38184, while the rows at -1.52734, -172.472 and -337.296 sit at other heights.
		pointArraysA = new SimpleVector[][] {
				{ new SimpleVector(803.843, -1.38184, -163.926), new SimpleVector(480.171, -1.38184, 212.717), },
				{ new SimpleVector(563.655, -1.38184, 200.426), new SimpleVector(508.76, -1.38184, 212.717), },
				{ new SimpleVector(336.004, -1.38184, 275.174), new SimpleVector(313.625, -1.38184, 210.416), },
				{ new SimpleVector(494.748, -1.38184, -467.063), new SimpleVector(502.455, -1.38184, -378.23), },
				{ new SimpleVector(455.411, -1.38184, -745.752), new SimpleVector(457.286, -1.38184, -661.563), },
				{ new SimpleVector(569.041, -1.38184, -894.063), new SimpleVector(572.405, -1.38184, -839.621), },
				{ new SimpleVector(775.477, -1.38184, -746.65), new SimpleVector(796.654, -1.38184, -656.348), },
				{ new SimpleVector(424.46, -1.38184, -160.957), new SimpleVector(458.253, -1.38184, -73.2832), },
				{ new SimpleVector(-35.6971, -1.52734, -337.129), new SimpleVector(-34.9993, -1.52734, -424.725), },
				{ new SimpleVector(-55.8958, -172.472, -589.715), new SimpleVector(-55.8958, -172.472, -536.038), },
				{ new SimpleVector(-55.8958, -172.472, -367.249), new SimpleVector(-55.8958, -172.472, -428.455), },
				{ new SimpleVector(-9.88947, -1.38184, -160.957), new SimpleVector(-72.6238, -1.38184, -209.608), },
				{ new SimpleVector(813.062, -1.38184, -470.441), new SimpleVector(896.029, -1.38184, -424.318), },
				{ new SimpleVector(86.758, -1.38184, -70.0117), new SimpleVector(158.188, -1.38184, 22.9131), },
				{ new SimpleVector(41.3771, -337.296, 207.468), new SimpleVector(41.3771, -337.296, 402.02), },
		};
	}

	@Override
	protected final void initPointArraysB() {
		// Six rows of one point each, at heights from -114.589 down to -449.183.
		pointArraysB = new SimpleVector[][] {
				{ new SimpleVector(52.4455, -114.589, 300.769), },
				{ new SimpleVector(38.7287, -337.296, -66.8423), },
				{ new SimpleVector(-221.316, -337.296, -68.9434), },
				{ new SimpleVector(81.4943, -286.882, 771.274), },
				{ new SimpleVector(86.8342, -449.183, 759.647), },
				{ new SimpleVector(33.8107, -449.183, 574.421), },
		};
	}

	@Override
	protected final void initPointArraysC() {
		// Seven pairs; six share Y -3.07813, and the last sits at -168.408.
		pointArraysC = new SimpleVector[][] {
				{ new SimpleVector(849.396, -3.07813, -528.741), new SimpleVector(920.347, -3.07813, -419.949), },
				{ new SimpleVector(586.762, -3.07813, -735.225), new SimpleVector(568.278, -3.07813, -851.148), },
				{ new SimpleVector(395.762, -3.07813, -534.152), new SimpleVector(441.789, -3.07813, -403.881), },
				{ new SimpleVector(320.837, -3.07813, -138.097), new SimpleVector(439.472, -3.07813, -72.6787), },
				{ new SimpleVector(185.701, -3.07813, 98.2471), new SimpleVector(270.518, -3.07813, 180.972), },
				{ new SimpleVector(650.238, -3.07813, -67.2109), new SimpleVector(766.057, -3.07813, -63.0146), },
				{ new SimpleVector(-30.6656, -168.408, -560.996), new SimpleVector(-23.8568, -168.408, -426.887), },
		};
	}
}
