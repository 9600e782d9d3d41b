/*
 * Defines a track's scene through SceneConfig's init methods, each setting one inherited field. It
 * reuses TrackOne's camera vectors, field of view and secondary models but takes the swapped
 * texture list. Its point arrays use absolute coordinates and never read yOffset. Points fall on a
 * few fixed levels: about 0.9 and 0.68, about -184 to -185, and about -251.
 */
package com.jallatro.track;

import com.threed.jpct.SimpleVector;

public final class TrackTwo extends SceneConfig {

	@Override
	protected final void initCameraVectors() {
		cameraVectors = new SimpleVector[] {
				new SimpleVector(239.087, -136.245, -1272.49),
				new SimpleVector(-98503.8, 4269.46, 184436) };
	}

	@Override
	protected final void initFieldOfView() {
		// 1.4f, matching every other track class here.
		fieldOfView = 1.4f;
	}

	@Override
	protected final void initModelFiles() {
		modelFiles = SceneConfig.sceneModelsSecondary;
	}

	@Override
	protected final void initTextureFiles() {
		// Swapped textures over the same secondary models that TrackOne and TrackThree use.
		textureFiles = SceneConfig.sceneTexturesShaMoSwapped;
	}

	@Override
	protected final void initPointArraysA() {
		// Eleven pairs at y = 0.91848, except the ninth and tenth at -184.094; the trailing comma
		// adds no element.
		pointArraysA = new SimpleVector[][] {
				{ new SimpleVector(-261.797, 0.91848, -479.343),
						new SimpleVector(-321.247, 0.91848, -517.897) },
				{ new SimpleVector(-130.145, 0.91848, -402.599),
						new SimpleVector(-63.4467, 0.91848, -373.444) },
				{ new SimpleVector(43.9468, 0.91848, -430.805),
						new SimpleVector(98.4964, 0.91848, -417.574) },
				{ new SimpleVector(-305.53, 0.91848, -345.64),
						new SimpleVector(-262.4, 0.91848, -309.915) },
				{ new SimpleVector(-254.83, 0.91848, -223.819),
						new SimpleVector(-198.572, 0.91848, -193.328) },
				{ new SimpleVector(70.289, 0.91848, -173.565),
						new SimpleVector(148.678, 0.91848, -164.496) },
				{ new SimpleVector(125.667, 0.91848, 246.825),
						new SimpleVector(196.216, 0.91848, 253.001) },
				{ new SimpleVector(-31.8188, 0.91848, 10.442),
						new SimpleVector(27.0067, 0.91848, 31.6001) },
				{ new SimpleVector(-385.983, -184.094, -244.923),
						new SimpleVector(-346.103, -184.094, -173.048) },
				{ new SimpleVector(-101.797, -184.094, 84.1393),
						new SimpleVector(-170.318, -184.094, 78.6549) },
				{ new SimpleVector(-547.820, 0.91848, -294.007),
						new SimpleVector(-583.381, 0.91848, -375.663) }, };
	}

	@Override
	protected final void initPointArraysB() {
		// Three single points. The first two share y = -251.227, and the third matches the
		// -184.094 level of pointArraysA.
		pointArraysB = new SimpleVector[][] {
				{ new SimpleVector(132.977, -251.227, 479.483) },
				{ new SimpleVector(-40.9498, -251.227, 513.108) },
				{ new SimpleVector(-343.498, -184.094, -5.45447) } };
	}

	@Override
	protected final void initPointArraysC() {
		// Fifteen pairs at y = 0.679688, except two at -185.023 and the last at -251.867. Each
		// level sits a little off the matching pointArraysA or pointArraysB level: 0.91848 -
		// 0.679688 = 0.238792, 185.023 - 184.094 = 0.929 and 251.867 - 251.227 = 0.64.
		pointArraysC = new SimpleVector[][] {
				{ new SimpleVector(-602.566, 0.679688, -401.273),
						new SimpleVector(-520.801, 0.679688, -276.191) },
				{ new SimpleVector(-804.445, 0.679688, -428.49),
						new SimpleVector(-889.039, 0.679688, -610.064) },
				{ new SimpleVector(-57.4609, 0.679688, -210.125),
						new SimpleVector(-259.313, 0.679688, -221.463) },
				{ new SimpleVector(-117.965, 0.679688, -407.545),
						new SimpleVector(-298.100, 0.679688, -357.537) },
				{ new SimpleVector(132.384, 0.679688, -177.389),
						new SimpleVector(409.403, 0.679688, -137.436) },
				{ new SimpleVector(89.251, 0.679688, 239.627),
						new SimpleVector(-84.4395, 0.679688, 243.908) },
				{ new SimpleVector(225.044, 0.679688, 319.268),
						new SimpleVector(443.318, 0.679688, 310.83) },
				{ new SimpleVector(-329.705, 0.679688, -477.014),
						new SimpleVector(-462.733, 0.679688, -659.732) },
				{ new SimpleVector(-1104.16, 0.679688, 235.393),
						new SimpleVector(-1276.17, 0.679688, 116.939) },
				{ new SimpleVector(-980.684, 0.679688, -29.248),
						new SimpleVector(-1076.19, 0.679688, -196.811) },
				{ new SimpleVector(-404.754, -185.023, -231.889),
						new SimpleVector(-314.043, -185.023, 23.9238) },
				{ new SimpleVector(-63.0918, -185.023, 103.080),
						new SimpleVector(-173.952, -185.023, 88.1895) },
				{ new SimpleVector(-45.8936, 0.679688, -558.061),
						new SimpleVector(116.769, 0.679688, -394.904) },
				{ new SimpleVector(-6.62402, 0.679688, -357.561),
						new SimpleVector(-319.263, 0.679688, -302.826) },
				{ new SimpleVector(204.413, -251.867, 535.658),
						new SimpleVector(42.1211, -251.867, 636.205) } };
	}

}
