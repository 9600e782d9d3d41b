/*
 * Fills in one track's scene settings by overriding SceneConfig's init methods, each of which only
 * assigns one inherited field. The fields are two camera vectors, a field of view, shared model
 * and texture lists, and three jagged arrays of point groups. No method here reads another's
 * result, so their relative order does not matter. Every coordinate is an absolute literal, and
 * unlike TrackFour and TrackOne this class never reads yOffset.
 */
package com.jallatro.track;

import com.threed.jpct.SimpleVector;

public final class TrackFive extends SceneConfig {

	@Override
	protected final void initCameraVectors() {
		// Exactly two entries, the same count every track class here supplies; the second one sits
		// far closer to the point data than the first.
		cameraVectors = new SimpleVector[] {
				new SimpleVector(813.355, -107.257, -995.493),
				new SimpleVector(480.591, -87.209, -399.23) };
	}

	@Override
	protected final void initFieldOfView() {
		// 1.4f, the same value every track class here sets.
		fieldOfView = 1.4f;
	}

	@Override
	protected final void initModelFiles() {
		// Assigns a reference to the shared static array, not a copy, so TrackSix points at the
		// same array object and altering its elements would change both tracks.
		modelFiles = SceneConfig.sceneModelsTertiary;
	}

	@Override
	protected final void initTextureFiles() {
		textureFiles = SceneConfig.sceneTexturesShaMoTertiary;
	}

	@Override
	protected final void initPointArraysA() {
		// Thirteen groups of two points each. Twelve lie near y = -0.976, and the last sits at y =
		// -340.527 with equal x, so only z varies (362.905 to 185.413).
		pointArraysA = new SimpleVector[][] {
				{ new SimpleVector(705.457, -0.976055, -543.924),
						new SimpleVector(763.965, -0.976055, -531.068) },
				{ new SimpleVector(534.2, -0.976055, -447.242),
						new SimpleVector(592.949, -0.976056, -426.284) },
				{ new SimpleVector(329.794, -0.976050, -271.984),
						new SimpleVector(406.827, -0.976051, -241.394) },
				{ new SimpleVector(1.64191, -0.976044, -408.268),
						new SimpleVector(2.13345, -0.976059, -359.457) },
				{ new SimpleVector(118.967, -0.976059, -243.858),
						new SimpleVector(199.906, -0.976059, -203.541) },
				{ new SimpleVector(558.729, -0.976068, -176.791),
						new SimpleVector(641.992, -0.976069, -150.755) },
				{ new SimpleVector(593.505, -0.976082, 185.401),
						new SimpleVector(514.805, -0.976083, 195.754) },
				{ new SimpleVector(822.816, -0.976074, 118.226),
						new SimpleVector(669.322, -0.976074, 160.734) },
				{ new SimpleVector(313.729, -0.976074, 158.323),
						new SimpleVector(338.067, -0.976074, 237.422) },
				{ new SimpleVector(205.961, -0.976081, -493.738),
						new SimpleVector(300.805, -0.976081, -432.424) },
				{ new SimpleVector(142.913, -0.976081, 20.2339),
						new SimpleVector(210.630, -0.976081, 54.1479) },
				{ new SimpleVector(387.123, -0.976050, -720.309),
						new SimpleVector(420.311, -0.976050, -669.911) },
				{ new SimpleVector(34.9879, -340.527, 362.905),
						new SimpleVector(34.9879, -340.527, 185.413) } };
	}

	@Override
	protected final void initPointArraysB() {
		// Four single-point groups, kept as one-element arrays so the shape matches the other
		// two-dimensional point arrays.
		pointArraysB = new SimpleVector[][] {
				{ new SimpleVector(41.5403, -173.444, -435.078) },
				{ new SimpleVector(37.3572, -337.198, -67.0034) },
				{ new SimpleVector(92.2841, -290.465, 826.344) },
				{ new SimpleVector(37.7252, -450.341, 591.2) } };
	}

	@Override
	protected final void initPointArraysC() {
		// Five pairs on the flat level y = -2.38574, separate from the -0.976 level of
		// pointArraysA.
		pointArraysC = new SimpleVector[][] {
				{ new SimpleVector(455.896, -2.38574, 0),
						new SimpleVector(519.515, -2.38574, -6.57617) },
				{ new SimpleVector(126.843, -2.38574, 177.977),
						new SimpleVector(215.974, -2.38574, 201.888) },
				{ new SimpleVector(240.154, -2.38574, -617.424),
						new SimpleVector(321.614, -2.38574, -559.661) },
				{ new SimpleVector(735.391, -2.38574, -186.187),
						new SimpleVector(807.666, -2.38574, -169.329) },
				{ new SimpleVector(-22.2118, -2.38574, -201.799),
						new SimpleVector(4.39746, -2.38574, -119.622) } };
	}

}
