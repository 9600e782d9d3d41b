/*
 * Supplies the ShaMo scene's camera, field of view, asset lists and path point groups to
 * SceneConfig. SceneConfig's constructor calls these methods in order and wraps the three group
 * sets in PathPool objects. SceneManager.loadSceneIntoWorld builds this config for scene index 2.
 * The class and every method are final, and no point here reads yOffset, so its heights stay the
 * same whatever value that static field holds.
 */
package com.jallatro.track;

import com.threed.jpct.SimpleVector;

/**
 * Scene configuration for the first ShaMo scene.
 */
public final class ShaMoScene extends SceneConfig {

    @Override
    protected final void initCameraVectors() {
        // Camera position comes first and the look-at target second, as setupCamera expects.
        cameraVectors = new SimpleVector[] {
            new SimpleVector(169.556,  -160.904, -955.772),
            new SimpleVector(-88.156,  -131.569, -349.905)
        };
    }

    @Override
    protected final void initFieldOfView() {
        // Wider than the Chuan scene's 0.83, and still inside the 0.0001 to 3.14 limit set by
        // setupCamera.
        fieldOfView = 1.4f;
    }

    @Override
    protected final void initModelFiles() {
        // The four SM1 model files, taken from the shared static array rather than a copy, so
        // edits to its elements reach every config using it.
        modelFiles = sceneModelsSecondary;
    }

    @Override
    protected final void initTextureFiles() {
        // Ten textures. The night file Scene/SM_Night/SM1_D2.jpg maps to key SM1_D2.PNG, one of
        // the keys SceneManager unloads before loading a list, so it replaces any earlier texture
        // under that key.
        textureFiles = sceneTexturesShaMoPrimary;
    }

    @Override
    protected final void initPointArraysA() {
        // Eleven groups, each with two points; most lie at y 0.91848, while groups 8 and 9 sit at
        // -184.094.
        pointArraysA = new SimpleVector[][]{
            // Segment 0: 2 points
            {
                new SimpleVector(-261.797,  0.91848, -479.343),
                new SimpleVector(-321.247,  0.91848, -517.897)
            },
            // Segment 1: 2 points
            {
                new SimpleVector(-130.145,  0.91848, -402.599),
                new SimpleVector(-63.4467,  0.91848, -373.444)
            },
            // Segment 2: 2 points
            {
                new SimpleVector(43.9468,   0.91848, -430.805),
                new SimpleVector(98.4964,   0.91848, -417.574)
            },
            // Segment 3: 2 points
            {
                new SimpleVector(-305.53,   0.91848, -345.64),
                new SimpleVector(-262.4,    0.91848, -309.915)
            },
            // Segment 4: 2 points
            {
                new SimpleVector(-254.83,   0.91848, -223.819),
                new SimpleVector(-198.572,  0.91848, -193.328)
            },
            // Segment 5: 2 points
            {
                new SimpleVector(70.289,    0.91848, -173.565),
                new SimpleVector(148.678,   0.91848, -164.496)
            },
            // Segment 6: 2 points
            {
                new SimpleVector(125.667,   0.91848, 246.825),
                new SimpleVector(196.216,   0.91848, 253.001)
            },
            // Segment 7: 2 points
            {
                new SimpleVector(-31.8188,  0.91848, 10.442),
                new SimpleVector(27.0067,   0.91848, 31.6001)
            },
            // Segment 8: 2 points
            {
                new SimpleVector(-385.983,  -184.094, -244.923),
                new SimpleVector(-346.103,  -184.094, -173.048)
            },
            // Segment 9: 2 points
            {
                new SimpleVector(-101.797,  -184.094, 84.1393),
                new SimpleVector(-170.318,  -184.094, 78.6549)
            },
            // Segment 10: 2 points
            {
                new SimpleVector(-547.82,   0.91848, -294.007),
                new SimpleVector(-583.381,  0.91848, -375.663)
            }
        };
    }

    @Override
    protected final void initPointArraysB() {
        // Three single-point groups: two at y -251.227 and group 2 at -184.094.
        pointArraysB = new SimpleVector[][]{
            // Segment 0: 1 point
            {
                new SimpleVector(132.977,   -251.227, 479.483)
            },
            // Segment 1: 1 point
            {
                new SimpleVector(-40.9498,  -251.227, 513.108)
            },
            // Segment 2: 1 point
            {
                new SimpleVector(-343.498,  -184.094, -5.45447)
            }
        };
    }

    @Override
    protected final void initPointArraysC() {
        // Four two-point groups. Groups 0 to 2 lie at y 0, and group 3 lies at -184.094, the same
        // height as A groups 8 and 9 and B group 2.
        pointArraysC = new SimpleVector[][]{
            // Segment 0: 2 points
            {
                new SimpleVector(-720.251,  0, -239),
                new SimpleVector(-740.091,  0, -307.682)
            },
            // Segment 1: 2 points
            {
                new SimpleVector(-68.404,   0, -230.325),
                new SimpleVector(28.3514,   0, -235.636)
            },
            // Segment 2: 2 points
            {
                new SimpleVector(160.095,   0, 155.508),
                new SimpleVector(59.192,    0, 185.282)
            },
            // Segment 3: 2 points
            {
                new SimpleVector(-249.246,  -184.094, -100.066),
                new SimpleVector(-166.525,  -184.094, -51.905)
            }
        };
    }
}
