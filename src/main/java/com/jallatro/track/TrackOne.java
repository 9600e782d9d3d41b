/*
 * Configures a track through SceneConfig's init methods, each setting one inherited field. Its
 * camera, field of view, model list and texture list equal TrackThree's, and its camera and models
 * equal TrackTwo's, so these tracks differ mainly in their point arrays. Only pointArraysC depends
 * on the inherited yOffset.
 */
package com.jallatro.track;

import com.threed.jpct.SimpleVector;

public final class TrackOne extends SceneConfig {

	@Override
	protected final void initCameraVectors() {
		// The second vector's components reach about 184436, far outside the roughly ±1600 range
		// of the point data; the same two vectors appear in TrackTwo and TrackThree.
		cameraVectors = new SimpleVector[] {
				new SimpleVector(239.087, -136.245, -1272.49),
				new SimpleVector(-98503.8, 4269.46, 184436) };
	}

	@Override
	protected final void initFieldOfView() {
		fieldOfView = 1.4f;
	}

	@Override
	protected final void initModelFiles() {
		modelFiles = SceneConfig.sceneModelsSecondary;
	}

	@Override
	protected final void initTextureFiles() {
		textureFiles = SceneConfig.sceneTexturesShaMoPrimary;
	}

	@Override
	protected final void initPointArraysA() {
		// Ten groups of one or two points. Most sit at y = -4.66698, one at +1.66698 and three
		// between -180 and -246. The trailing comma adds no element.
		pointArraysA = new SimpleVector[][] {
				{ new SimpleVector(-15.3361, -4.66698, -347.255),
						new SimpleVector(-190.517, -4.66698, -347.255) },
				{ new SimpleVector(-94.2974, -4.66698, -412.7),
						new SimpleVector(-156.27, -4.66698, -234.479) },
				{ new SimpleVector(3.76706, 1.66698, 49.6004) },
				{ new SimpleVector(-319.37, -4.66698, -702.989),
						new SimpleVector(-225.234, -4.66698, -588.991) },
				{ new SimpleVector(-534.165, -4.66698, -307.415) },
				{ new SimpleVector(163.522, -4.66698, -307.415) },
				{ new SimpleVector(-643.034, -4.66698, -617.849),
						new SimpleVector(-595.481, -4.66698, -463.244) },
				{ new SimpleVector(-314.787, -179.855, -191.500) },
				{ new SimpleVector(-119.927, -181.394, 108.843) },
				{ new SimpleVector(229.069, -246.216, 603.911),
						new SimpleVector(90.4137, -246.216, 603.911) }, };
	}

	@Override
	protected final void initPointArraysB() {
		// Seven single-point groups with absolute heights, unaffected by yOffset.
		pointArraysB = new SimpleVector[][] {
				{ new SimpleVector(-1520.69, -292.118, 252.931) },
				{ new SimpleVector(-1498.46, -457.579, 504.269) },
				{ new SimpleVector(-1138.96, -418.785, 784.693) },
				{ new SimpleVector(-16.8796, -249.312, 507.456) },
				{ new SimpleVector(-992.065, -263.479, 900.179) },
				{ new SimpleVector(-1575.82, -305.490, -59.2997) },
				{ new SimpleVector(142.38, -405.872, 1045.64) } };
	}

	@Override
	protected final void initPointArraysC() {
		// Six pairs whose y is yOffset + 1.42188, except the fifth at yOffset - 183.234; with
		// yOffset = 10 the first pair lies at y = 11.42188.
		pointArraysC = new SimpleVector[][] {
				{ new SimpleVector(-78.4346, yOffset + 1.42188, -479.375),
						new SimpleVector(49.8887, yOffset + 1.42188, -422) },
				{ new SimpleVector(100.679, yOffset + 1.42188, 237.797),
						new SimpleVector(-16.7119, yOffset + 1.42188, 217.797) },
				{ new SimpleVector(-752.259, yOffset + 1.42188, -401.281),
						new SimpleVector(-834.075, yOffset + 1.42188, -523.281) },
				{ new SimpleVector(-244.150, yOffset + 1.42188, -716.313),
						new SimpleVector(-356.996, yOffset + 1.42188, -791.375) },
				{ new SimpleVector(-304.173, yOffset - 183.234, -260.469),
						new SimpleVector(-239.558, yOffset - 183.234, -115.484) },
				{ new SimpleVector(-1056.11, yOffset + 1.42188, 30.4063),
						new SimpleVector(-971.759, yOffset + 1.42188, 130.781) } };
	}

}
