/*
 * Supplies another track's scene data by overriding SceneConfig's init methods, each assigning one
 * inherited field. Heights in pointArraysA and pointArraysC are built from the inherited yOffset
 * as read when each method runs, so yOffset must already hold its intended value before those two
 * are called. pointArraysB uses fixed heights instead. pointArraysC lists the same twelve point
 * groups as pointArraysA in a different order.
 */
package com.jallatro.track;

import com.threed.jpct.SimpleVector;

public final class TrackFour extends SceneConfig {

	@Override
	protected final void initCameraVectors() {
		// The second vector lies on z = 0; both are absolute and ignore yOffset.
		cameraVectors = new SimpleVector[] {
				new SimpleVector(628.633, -315.986, -942.793),
				new SimpleVector(-33.9717, -161.865, 0) };
	}

	@Override
	protected final void initFieldOfView() {
		fieldOfView = 1.4f;
	}

	@Override
	protected final void initModelFiles() {
		// Uses the alternate secondary model list while the textures come from the plain secondary
		// texture list.
		modelFiles = SceneConfig.sceneModelsSecondaryAlt;
	}

	@Override
	protected final void initTextureFiles() {
		textureFiles = SceneConfig.sceneTexturesShaMoSecondary;
	}

	@Override
	protected final void initPointArraysA() {
		// Twelve groups: the first holds one point, the rest two. Ground-level heights are yOffset
		// minus 1.35426 or 1.71094, and the others are yOffset minus about 232 to 297. For
		// example, with yOffset = 0 the first point gets y = -1.35426. The trailing comma before
		// the closing brace adds no element.
		pointArraysA = new SimpleVector[][] {
				{ new SimpleVector(-38.4997, yOffset - 1.35426, -400.703) },
				{ new SimpleVector(301.168, yOffset - 1.71094, 6.36505),
						new SimpleVector(169.967, yOffset - 1.71094, -72.3199) },
				{ new SimpleVector(268.839, yOffset - 1.35426, 124),
						new SimpleVector(180.347, yOffset - 1.35426, 123.963) },
				{ new SimpleVector(338.188, yOffset - 1.35426, 372.981),
						new SimpleVector(427.156, yOffset - 1.35426, 372.981) },
				{ new SimpleVector(-167.849, yOffset - 297.378, 490.721),
						new SimpleVector(-163.835, yOffset - 297.378, 342.745) },
				{ new SimpleVector(-313.74, yOffset - 297.378, 372.413),
						new SimpleVector(-313.74, yOffset - 297.378, 268.184) },
				{ new SimpleVector(-58.1318, yOffset - 1.35426, 841.101),
						new SimpleVector(-88.624, yOffset - 1.35426, 684.406) },
				{ new SimpleVector(-359.766, yOffset - 1.35426, -352.545),
						new SimpleVector(-359.766, yOffset - 1.35426, -450.613) },
				{ new SimpleVector(-359.955, yOffset - 1.35426, 131.018),
						new SimpleVector(-467.612, yOffset - 1.35426, 131.018) },
				{ new SimpleVector(-748.898, yOffset - 1.71094, -269.807),
						new SimpleVector(-748.898, yOffset - 1.71094, -166.424) },
				{ new SimpleVector(329.417, yOffset - 235.179, 805.114),
						new SimpleVector(426.249, yOffset - 235.179, 800.134) },
				{ new SimpleVector(102.285, yOffset - 232.746, 1024.94),
						new SimpleVector(195.054, yOffset - 232.746, 1024.94) },

		};
	}

	@Override
	protected final void initPointArraysB() {
		// Absolute heights, so a different yOffset moves pointArraysA and pointArraysC but leaves
		// these four points where they are.
		pointArraysB = new SimpleVector[][] {
				{ new SimpleVector(-995.363, -292.280, -263.826) },
				{ new SimpleVector(-1217.43, -572.240, 1059.32) },
				{ new SimpleVector(-5.39453, -442.428, 1106.21) },
				{ new SimpleVector(-114.845, -297.308, 550.623) } };
	}

	@Override
	protected final void initPointArraysC() {
		// Holds the same twelve groups as pointArraysA, reordered; for example, the 301.168 pair
		// is second there and tenth here. They are built as separate SimpleVector objects, so
		// editing a coordinate in one array must be repeated by hand in the other to keep them
		// matching.
		pointArraysC = new SimpleVector[][] {
				{ new SimpleVector(-38.4997, yOffset - 1.35426, -400.703) },
				{ new SimpleVector(268.839, yOffset - 1.35426, 124),
						new SimpleVector(180.347, yOffset - 1.35426, 123.963) },
				{ new SimpleVector(338.188, yOffset - 1.35426, 372.981),
						new SimpleVector(427.156, yOffset - 1.35426, 372.981) },
				{ new SimpleVector(-359.955, yOffset - 1.35426, 131.018),
						new SimpleVector(-467.612, yOffset - 1.35426, 131.018) },
				{ new SimpleVector(329.417, yOffset - 235.179, 805.114),
						new SimpleVector(426.249, yOffset - 235.179, 800.134) },
				{ new SimpleVector(102.285, yOffset - 232.746, 1024.94),
						new SimpleVector(195.054, yOffset - 232.746, 1024.94) },
				{ new SimpleVector(-167.849, yOffset - 297.378, 490.721),
						new SimpleVector(-163.835, yOffset - 297.378, 342.745) },
				{ new SimpleVector(-313.74, yOffset - 297.378, 372.413),
						new SimpleVector(-313.74, yOffset - 297.378, 268.184) },
				{ new SimpleVector(-748.898, yOffset - 1.71094, -269.807),
						new SimpleVector(-748.898, yOffset - 1.71094, -166.424) },
				{ new SimpleVector(301.168, yOffset - 1.71094, 6.36505),
						new SimpleVector(169.967, yOffset - 1.71094, -72.3199) },
				{ new SimpleVector(-58.1318, yOffset - 1.35426, 841.101),
						new SimpleVector(-88.624, yOffset - 1.35426, 684.406) },
				{ new SimpleVector(-359.766, yOffset - 1.35426, -352.545),
						new SimpleVector(-359.766, yOffset - 1.35426, -450.613) },

		};
	}

}
