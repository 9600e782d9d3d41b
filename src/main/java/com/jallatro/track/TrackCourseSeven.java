/*
 * Configures a scene through the SceneConfig init hooks, assigning camera vectors, a 1.4 field of
 * view, the shared sceneModelsSecondaryAlt and sceneTexturesShaMoSecondaryNight lists, and three
 * jagged point tables. The A and C tables add the inherited yOffset to every Y. Java evaluates
 * each sum when the SimpleVector is built, so the points take whatever yOffset holds when the hook
 * runs, and later changes to yOffset do not move them.
 */
package com.jallatro.track;

import com.threed.jpct.SimpleVector;

public final class TrackCourseSeven extends SceneConfig {
	@Override
	protected final void initCameraVectors() {
		// Two literal vectors; unlike the A and C point tables, they carry no yOffset.
		cameraVectors = new SimpleVector[] {
				new SimpleVector(628.633, -315.986, -942.793),
				new SimpleVector(-33.9717, -161.865, 0.0),
		};
	}
	
	@Override
	protected final void initFieldOfView() {
		fieldOfView = 1.4f;
	}
	
	@Override
	protected final void initModelFiles() {
		// Only the reference is copied, so every config that assigns this same static shares one
		// array object, and changes to its elements reach all of them.
		modelFiles = SceneConfig.sceneModelsSecondaryAlt;
	}

	@Override
	protected final void initTextureFiles() {
		textureFiles = SceneConfig.sceneTexturesShaMoSecondaryNight;
	}

	@Override
	protected final void initPointArraysA() {
		// Twelve rows: the first holds one point, and each of the rest holds a pair whose two
		// points share a Y.
		pointArraysA = new SimpleVector[][] {
				{ new SimpleVector(-38.4997, -1.35426 + yOffset, -420.703), },
				{ new SimpleVector(268.839, -1.35426 + yOffset, 124.0), new SimpleVector(180.347, -1.35426 + yOffset, 123.963), },
				{ new SimpleVector(338.188, -1.35426 + yOffset, 372.981), new SimpleVector(427.156, -1.35426 + yOffset, 372.981), },
				{ new SimpleVector(-359.955, -1.35426 + yOffset, 131.018), new SimpleVector(-467.612, -1.35426 + yOffset, 131.018), },
				{ new SimpleVector(329.417, -235.179 + yOffset, 805.114), new SimpleVector(426.249, -235.179 + yOffset, 800.134), },
				{ new SimpleVector(102.285, -232.746 + yOffset, 1024.94), new SimpleVector(195.054, -232.746 + yOffset, 1024.94), },
				{ new SimpleVector(-167.849, -297.378 + yOffset, 490.721), new SimpleVector(-163.835, -297.378 + yOffset, 342.745), },
				{ new SimpleVector(-313.74, -297.378 + yOffset, 372.413), new SimpleVector(-313.74, -297.378 + yOffset, 268.184), },
				{ new SimpleVector(-748.898, -1.71094 + yOffset, -269.807), new SimpleVector(-748.898, -1.71094 + yOffset, -166.424), },
				{ new SimpleVector(301.168, -1.71094 + yOffset, 6.36505), new SimpleVector(169.967, -1.71094 + yOffset, -72.3199), },
				{ new SimpleVector(-58.1318, -1.35426 + yOffset, 841.101), new SimpleVector(-88.624, -1.35426 + yOffset, 684.406), },
				{ new SimpleVector(-359.766, -1.35426 + yOffset, -352.545), new SimpleVector(-359.766, -1.35426 + yOffset, -450.613), },
		};
	}

	@Override
	protected final void initPointArraysB() {
		// Four single-point rows with no yOffset added, so their heights stay as written. The
		// blank line between rows adds no element.
		pointArraysB = new SimpleVector[][] {
				{ new SimpleVector(-995.363, -292.28, -263.826), },
				
				{ new SimpleVector(-1217.43, -572.24, 1059.32), },
				{ new SimpleVector(-5.39453, -442.428, 1106.21), },
				{ new SimpleVector(-114.845, -297.308, 550.623), },
		};
	}

	@Override
	protected final void initPointArraysC() {
		// Holds the same twelve rows as pointArraysA, point for point, but builds them from new
		// SimpleVector objects. Moving a point in one table therefore leaves the other as it is.
		pointArraysC = new SimpleVector[][] {
				{ new SimpleVector(-38.4997, -1.35426 + yOffset, -420.703), },
				{ new SimpleVector(268.839, -1.35426 + yOffset, 124.0), new SimpleVector(180.347, -1.35426 + yOffset, 123.963), },
				{ new SimpleVector(338.188, -1.35426 + yOffset, 372.981), new SimpleVector(427.156, -1.35426 + yOffset, 372.981), },
				{ new SimpleVector(-359.955, -1.35426 + yOffset, 131.018), new SimpleVector(-467.612, -1.35426 + yOffset, 131.018), },
				{ new SimpleVector(329.417, -235.179 + yOffset, 805.114), new SimpleVector(426.249, -235.179 + yOffset, 800.134), },
				{ new SimpleVector(102.285, -232.746 + yOffset, 1024.94), new SimpleVector(195.054, -232.746 + yOffset, 1024.94), },
				{ new SimpleVector(-167.849, -297.378 + yOffset, 490.721), new SimpleVector(-163.835, -297.378 + yOffset, 342.745), },
				{ new SimpleVector(-313.74, -297.378 + yOffset, 372.413), new SimpleVector(-313.74, -297.378 + yOffset, 268.184), },
				{ new SimpleVector(-748.898, -1.71094 + yOffset, -269.807), new SimpleVector(-748.898, -1.71094 + yOffset, -166.424), },
				{ new SimpleVector(301.168, -1.71094 + yOffset, 6.36505), new SimpleVector(169.967, -1.71094 + yOffset, -72.3199), },
				{ new SimpleVector(-58.1318, -1.35426 + yOffset, 841.101), new SimpleVector(-88.624, -1.35426 + yOffset, 684.406), },
				{ new SimpleVector(-359.766, -1.35426 + yOffset, -352.545), new SimpleVector(-359.766, -1.35426 + yOffset, -450.613), },
		};
	}
}
