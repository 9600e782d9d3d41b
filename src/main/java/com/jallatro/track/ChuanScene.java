/*
 * Supplies the Chuan scene's camera, field of view, asset lists and three sets of path point
 * groups to SceneConfig. The SceneConfig constructor calls each init method here in turn and then
 * wraps the A, B and C groups in PathPool objects, so every field must be filled by the time its
 * method returns. SceneManager.loadSceneIntoWorld builds this config for scene index 13 after
 * setting the static yOffset to 0. setupCamera later reads the camera vectors and field of view
 * from it.
 */
package com.jallatro.track;

import com.threed.jpct.SimpleVector;

/**
 * Scene configuration for the Chuan scene.
 */
public class ChuanScene extends SceneConfig {

    @Override
    protected final void initCameraVectors() {
        // Index 0 is the camera position and index 1 the point it looks at; setupCamera reads
        // exactly these two slots, so the array needs at least two entries.
        cameraVectors = new SimpleVector[] {
            new SimpleVector(-468.34,  -329.086, -2293.12),
            new SimpleVector(-233.15,  -70.1797, -210.557)
        };
    }

    @Override
    protected final void initFieldOfView() {
        // Passed to Camera.setFOV by setupCamera, which first limits the camera to 0.0001 to 3.14,
        // so this value lies inside that range.
        fieldOfView = 0.83f;
    }

    @Override
    protected void initModelFiles() {
        // Assigns the shared static array itself, so this scene loads the same 15 Chuan model
        // files as any other config that uses sceneModelsPrimary; changing an element of it
        // changes them all.
        modelFiles = sceneModelsPrimary;
    }

    @Override
    protected void initTextureFiles() {
        // The 16 day textures, shared the same way; SceneManager turns each path into a key such
        // as LC_H.PNG.
        textureFiles = sceneTexturesPrimary;
    }

    @Override
    protected final void initPointArraysA() {
        // Twelve groups, all with two points except group 3, which has one. Each y adds yOffset,
        // which is read once at construction, so group 0 sits at -280.238 when yOffset is 0 and at
        // -320.238 when it is -40.
        pointArraysA = new SimpleVector[][]{
            // Segment 0: 2 points
            {
                new SimpleVector(-392.161,  -280.238 + yOffset, -1418.27),
                new SimpleVector(-319.081,  -280.238 + yOffset, -1418.27)
            },
            // Segment 1: 2 points
            {
                new SimpleVector(-234.712,  -280.238 + yOffset, -1234.56),
                new SimpleVector(-291.741,  -280.238 + yOffset, -1234.56)
            },
            // Segment 2: 2 points
            {
                new SimpleVector(-412.408,  -178.634 + yOffset, -1103.8),
                new SimpleVector(-331.763,  -178.634 + yOffset, -1103.8)
            },
            // Segment 3: 1 point
            {
                new SimpleVector(-591.946,  -178.634 + yOffset, -1103.8)
            },
            // Segment 4: 2 points
            {
                new SimpleVector(-769.029,  -176.025 + yOffset, -1077.83),
                new SimpleVector(-698.824,  -176.025 + yOffset, -1077.83)
            },
            // Segment 5: 2 points
            {
                new SimpleVector(-234.458,  -159.666 + yOffset, -1468.71),
                new SimpleVector(-234.458,  -159.666 + yOffset, -1301.28)
            },
            // Segment 6: 2 points
            {
                new SimpleVector(-397.077,  -159.666 + yOffset, -1454.95),
                new SimpleVector(-397.077,  -159.666 + yOffset, -1342.47)
            },
            // Segment 7: 2 points
            {
                new SimpleVector(-397.077,  -159.666 + yOffset, -1181.69),
                new SimpleVector(-346.778,  -159.666 + yOffset, -1181.69)
            },
            // Segment 8: 2 points
            {
                new SimpleVector(-458.339,  -139.818 + yOffset, -1433.4),
                new SimpleVector(-458.339,  -139.818 + yOffset, -1263.62)
            },
            // Segment 9: 2 points
            {
                new SimpleVector(-79.5866,  -107.439 + yOffset, -840.644),
                new SimpleVector(-79.5866,  -107.439 + yOffset, -1108.1)
            },
            // Segment 10: 2 points
            {
                new SimpleVector(200.768,   -76.0808 + yOffset, -913.719),
                new SimpleVector(114.515,   -76.0808 + yOffset, -913.719)
            },
            // Segment 11: 2 points
            {
                new SimpleVector(87.5162,   -76.0808 + yOffset, -1091.8),
                new SimpleVector(-0.216187, -76.0808 + yOffset, -1091.8)
            }
        };
    }

    @Override
    protected final void initPointArraysB() {
        // Seven single-point groups, also shifted by yOffset; when loaded as scene 13 yOffset is
        // 0, so group 4 lies at y -443.358.
        pointArraysB = new SimpleVector[][]{
            // Segment 0: 1 point
            {
                new SimpleVector(-764.579,  -267.282 + yOffset, -502.899)
            },
            // Segment 1: 1 point
            {
                new SimpleVector(-519.896,  -183.763 + yOffset, 400.402)
            },
            // Segment 2: 1 point
            {
                new SimpleVector(224.5,     -183.147 + yOffset, -508.962)
            },
            // Segment 3: 1 point
            {
                new SimpleVector(-393.121,  -315.855 + yOffset, 2019.18)
            },
            // Segment 4: 1 point
            {
                new SimpleVector(-517.204,  -443.358 + yOffset, 2019.18)
            },
            // Segment 5: 1 point
            {
                new SimpleVector(-627.12,   -271.377 + yOffset, -506.042)
            },
            // Segment 6: 1 point
            {
                new SimpleVector(-636.106,  -333.655 + yOffset, 1074.29)
            }
        };
    }

    @Override
    protected final void initPointArraysC() {
        // Six two-point groups whose heights are fixed: unlike A and B they ignore yOffset, so a
        // change to it moves the A and B points but not these.
        pointArraysC = new SimpleVector[][]{
            // Segment 0: 2 points
            {
                new SimpleVector(-759.466, -265.843, -387.016),
                new SimpleVector(-630.56,  -265.843, -444.195)
            },
            // Segment 1: 2 points
            {
                new SimpleVector(-438.507, -180.656, 501.563),
                new SimpleVector(-524.163, -180.656, 561.609)
            },
            // Segment 2: 2 points
            {
                new SimpleVector(-517.724, -178.058, -1125.58),
                new SimpleVector(-397.187, -178.058, -1125.58)
            },
            // Segment 3: 2 points
            {
                new SimpleVector(-768.313, -178.058, -1084.98),
                new SimpleVector(-675.095, -178.058, -1084.98)
            },
            // Segment 4: 2 points
            {
                new SimpleVector(-105.617, -108.347, -1084.98),
                new SimpleVector(-41.7511, -108.347, -1084.98)
            },
            // Segment 5: 2 points
            {
                new SimpleVector(-757.276, -335.675, 1156.2),
                new SimpleVector(-617.079, -335.675, 1156.2)
            }
        };
    }
}
