/*
 * Provides a track's scene data through SceneConfig's init methods, each setting one inherited
 * field. Camera, field of view, models and textures are identical to TrackOne's. What sets this
 * track apart is pointArraysA, whose groups hold three or four points instead of one or two. All
 * heights are absolute, with no use of yOffset.
 */
package com.jallatro.track;

import com.threed.jpct.SimpleVector;

public final class TrackThree extends SceneConfig {

	@Override
	protected final void initCameraVectors() {
		// Same two vectors as TrackOne and TrackTwo, but each class builds its own objects, so
		// changing one copy leaves the others as they were.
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
		// Eleven groups of three or four points, every point at y = -1. Because the groups differ
		// in length, indexing a fixed fourth element would throw ArrayIndexOutOfBoundsException on
		// the three-point groups, so each inner array's own length governs.
		pointArraysA = new SimpleVector[][] {
				{ new SimpleVector(491.006, -1.00000, 387.766),
						new SimpleVector(335.666, -1.00000, 321.260),
						new SimpleVector(-185.282, -1.00000, -586.207),
						new SimpleVector(-469.295, -1.00000, -570.067) },
				{ new SimpleVector(-92.8757, -1.00000, 198.490),
						new SimpleVector(-16.6329, -1.00000, 147.301),
						new SimpleVector(-221.992, -1.00000, -453.804),
						new SimpleVector(-372.944, -1.00000, -460.061) },
				{ new SimpleVector(-782.916, -1.00000, -712.625),
						new SimpleVector(-731.681, -1.00000, -697.602),
						new SimpleVector(-676.121, -1.00000, -592.767) },
				{ new SimpleVector(-1088.74, -1.00000, -202.878),
						new SimpleVector(-1031.69, -1.00000, -115.938),
						new SimpleVector(-777.393, -1.00000, -538.277) },
				{ new SimpleVector(-1263.54, -1.00000, 94.3268),
						new SimpleVector(-1187.79, -1.00000, 130.523),
						new SimpleVector(-846.546, -1.00000, -409.515) },

				{ new SimpleVector(-208.841, -1.00000, -1098.88),
						new SimpleVector(-200.866, -1.00000, -1004.28),
						new SimpleVector(-387.47, -1.00000, -828.857),
						new SimpleVector(-529.053, -1.00000, -605.146) },
				{ new SimpleVector(342.889, -1.00000, -730.238),
						new SimpleVector(266.066, -1.00000, -721.894),
						new SimpleVector(-416.226, -1.00000, -533.375) },
				{ new SimpleVector(450.020, -1.00000, -184.622),
						new SimpleVector(382.888, -1.00000, -183.676),
						new SimpleVector(-92.1613, -1.00000, -484.143),
						new SimpleVector(-361.450, -1.00000, -404.451) },
				{ new SimpleVector(-200.8, -1.00000, -1121.59),
						new SimpleVector(-164.386, -1.00000, -808.249),
						new SimpleVector(-354.762, -1.00000, -524.675) },
				{ new SimpleVector(446.078, -1.00000, 376.940),
						new SimpleVector(358.789, -1.00000, 178.877),
						new SimpleVector(-134.630, -1.00000, -479.646),
						new SimpleVector(-324.529, -1.00000, -445.260) },
				{ new SimpleVector(358.084, -1.00000, -896.591),
						new SimpleVector(-323.633, -1.00000, -727.692),
						new SimpleVector(-600.231, -1.00000, -606.533) }, };
	}

	@Override
	protected final void initPointArraysB() {
		// One group holding one point; the trailing comma leaves the outer array at length 1.
		pointArraysB = new SimpleVector[][] { { new SimpleVector(-583.247,
				-3.88230, -314.089) }, };
	}

	@Override
	protected final void initPointArraysC() {
		// Seven pairs at y close to -1.1185, with the heights differing only in the last digit
		// between points.
		pointArraysC = new SimpleVector[][] {
				{ new SimpleVector(49.1072, -1.11853, -135.016),
						new SimpleVector(117.183, -1.11853, -12.2954) },
				{ new SimpleVector(-93.9272, -1.11853, -284.779),
						new SimpleVector(-170.835, -1.11852, -414.551) },
				{ new SimpleVector(-43.7963, -1.11855, 312.449),
						new SimpleVector(-97.3339, -1.11854, 221.479) },
				{ new SimpleVector(69.8942, -1.11856, 611.443),
						new SimpleVector(-61.1314, -1.11856, 633.763) },
				{ new SimpleVector(-661.231, -1.11852, -350.782),
						new SimpleVector(-691.563, -1.11852, -221.228) },
				{ new SimpleVector(-499.654, -1.11852, -414.807),
						new SimpleVector(-561.601, -1.11851, -494.576) },
				{ new SimpleVector(233.479, -1.11855, 478.738),
						new SimpleVector(294.113, -1.11856, 679.171) } };
	}

}
