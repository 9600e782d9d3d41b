/*
 * Supplies the range map's scene data by overriding SceneConfig's init hooks. Each hook fills one
 * inherited field: four model files, three texture files, two camera vectors, a 45 degree field of
 * view and three groups of point arrays. The arrays are fixed literals, so changing the map means
 * editing these values.
 */
package com.jallatro.daba;

import com.threed.jpct.SimpleVector;
import com.jallatro.track.SceneConfig;

public final class DaBaMapData extends SceneConfig {

    /**
     * Model asset paths; initModelFiles assigns this same array, not a copy, so writes through
     * modelFiles change it.
     */
    private static String[] objectFiles = { "DaBa/bc.ser", "DaBa/dm.ser",
            "DaBa/s.ser", "DaBa/t.ser", };

    /**
     * Texture asset paths, shared with textureFiles in the same way.
     */
    private static String[] textureFiles2 = { "DaBa/bachang.PNG",
            "DaBa/bcdi.PNG", "DaBa/bcshan.PNG", };

    public DaBaMapData() {
    }

    @Override
    protected void initCameraVectors() {
        // Two camera vectors, in the order given.
        this.cameraVectors = new SimpleVector[] { new SimpleVector(1900.645,
                -84.544, 26.91),
                new SimpleVector(-314.152, -195.122, 26.91) };
    }

    @Override
    protected void initFieldOfView() {
        // PI/4 radians, 45 degrees.
        this.fieldOfView = (float) Math.PI / 4f;
    }

    @Override
    protected void initModelFiles() {
        this.modelFiles = DaBaMapData.objectFiles;
    }

    @Override
    protected void initTextureFiles() {
        this.textureFiles = DaBaMapData.textureFiles2;
    }
    
    @Override
    protected void initPointArraysA() {
        // Thirteen rows of two points each. All lie near y -0.976 except the last, which sits at y
        // -340.527 and whose two points differ only in z.
        this.pointArraysA = new SimpleVector[][] {
                { new SimpleVector(705.457, -0.976055, -543.924),
                        new SimpleVector(763.965, -0.976055, -531.068) },
                { new SimpleVector(534.2, -0.976055, -447.242),
                        new SimpleVector(592.949, -0.976056, -426.284) },
                { new SimpleVector(329.794, -0.97605, -271.984),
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
                        new SimpleVector(210.63, -0.976081, 54.1479) },
                { new SimpleVector(387.123, -0.97605, -720.309),
                        new SimpleVector(420.311, -0.97605, -669.911) },
                { new SimpleVector(34.9879, -340.527, 362.905),
                        new SimpleVector(34.9879, -340.527, 185.413) }, };
    }

    @Override
    protected void initPointArraysB() {
        // Four rows of a single point each.
        this.pointArraysB = new SimpleVector[][] {
                { new SimpleVector(41.5403, -173.444, -435.078) },
                { new SimpleVector(37.3572, -337.198, -67.0034) },
                { new SimpleVector(92.2841, -290.465, 826.344) },
                { new SimpleVector(37.7252, -450.341, 591.2) }, };
    }

    @Override
    protected void initPointArraysC() {
        // Five rows of two points, all at y -2.38574.
        this.pointArraysC = new SimpleVector[][] {
                { new SimpleVector(455.896, -2.38574, 0),
                        new SimpleVector(519.515, -2.38574, -6.57617) },
                { new SimpleVector(126.843, -2.38574, 177.977),
                        new SimpleVector(215.974, -2.38574, 201.888) },
                { new SimpleVector(240.154, -2.38574, -617.424),
                        new SimpleVector(321.614, -2.38574, -559.661) },
                { new SimpleVector(735.391, -2.38574, -186.187),
                        new SimpleVector(807.666, -2.38574, -169.329) },
                { new SimpleVector(-22.2118, -2.38574, -201.799),
                        new SimpleVector(4.39746, -2.38574, -119.622) }, };
    }
}
