package com.jallatro.track;

import com.threed.jpct.SimpleVector;
import com.jallatro.aim.PathPool;

/**
 * Base configuration class for 3D game scenes.
 * Contains default scene models, textures, camera settings, and path point arrays.
 */
public abstract class SceneConfig {

    // ==================== Default Scene Model Files ====================

    /** Default scene models for the first scene variant */
    protected static String[] sceneModelsAlt = {
        "Scene/XiaoZhen/XiaoZhen1.ser", "Scene/XiaoZhen/XiaoZhen2.ser",
        "Scene/XiaoZhen/XiaoZhen3.ser", "Scene/XiaoZhen/XiaoZhen4.ser",
        "Scene/XiaoZhen/XiaoZhen5.ser"
    };

    /** Default scene models for the primary scene variant */
    protected static String[] sceneModelsPrimary = {
        "Scene/Chuan/Chuan0.ser",  "Scene/Chuan/Chuan1.ser",
        "Scene/Chuan/Chuan2.ser",  "Scene/Chuan/Chuan3.ser",
        "Scene/Chuan/Chuan4.ser",  "Scene/Chuan/Chuan5.ser",
        "Scene/Chuan/Chuan6.ser",  "Scene/Chuan/Chuan7.ser",
        "Scene/Chuan/Chuan8.ser",  "Scene/Chuan/Chuan9.ser",
        "Scene/Chuan/Chuan10.ser", "Scene/Chuan/Chuan11.ser",
        "Scene/Chuan/Chuan12.ser", "Scene/Chuan/Chuan13.ser",
        "Scene/Chuan/Chuan14.ser"
    };

    /** Default scene models for the primary scene variant (night, 15 models) */
    protected static String[] sceneModelsPrimaryNight = {
        "Scene/Chuan/Chuan0.ser",  "Scene/Chuan/Chuan1.ser",
        "Scene/Chuan/Chuan2.ser",  "Scene/Chuan/Chuan3.ser",
        "Scene/Chuan/Chuan4.ser",  "Scene/Chuan/Chuan5.ser",
        "Scene/Chuan/Chuan6.ser",  "Scene/Chuan/Chuan7.ser",
        "Scene/Chuan/Chuan8.ser",  "Scene/Chuan/Chuan9.ser",
        "Scene/Chuan/Chuan10.ser", "Scene/Chuan/Chuan11.ser",
        "Scene/Chuan/Chuan12.ser", "Scene/Chuan/Chuan13.ser",
        "Scene/Chuan_Night/Chuan14.ser"
    };

    /** Scene models for the secondary scene */
    protected static String[] sceneModelsSecondary = {
        "Scene/SM/SM1_1.ser", "Scene/SM/SM1_2.ser", "Scene/SM/SM1_3.ser", "Scene/SM/SM1_4.ser"
    };

    /** Scene models for the secondary scene (alternate layout) */
    protected static String[] sceneModelsSecondaryAlt = {
        "Scene/SM/SM2_1.ser", "Scene/SM/SM2_2.ser", "Scene/SM/SM2_3.ser",
        "Scene/SM/SM2_4.ser", "Scene/SM/SM2_5.ser"
    };

    /** Scene models for the tertiary scene */
    protected static String[] sceneModelsTertiary = {
        "Scene/SM/ShaMo3_1.ser", "Scene/SM/ShaMo3_2.ser",
        "Scene/SM/ShaMo3_3.ser", "Scene/SM/ShaMo3_4.ser",
        "Scene/SM/ShaMo3_5.ser", "Scene/SM/ShaMo3_6.ser"
    };

    /** Scene models for xiaozhen scene 4 */
    protected static String[] sceneModelsXiaoZhen4 = {
        "Scene/XiaoZhen4/XiaoZhen4_4.ser", "Scene/XiaoZhen4/XiaoZhen4_3.ser",
        "Scene/XiaoZhen4/XiaoZhen4_2.ser", "Scene/XiaoZhen4/XiaoZhen4_1.ser",
        "Scene/XiaoZhen4/XiaoZhen4_5.ser"
    };

    /** Scene models for BaChang */
    protected static String[] sceneModelsBaChang = {
        "Scene/BaChang/daba_0.ser", "Scene/BaChang/daba_1.ser",
        "Scene/BaChang/daba_2.ser"
    };

    // ==================== Default Scene Texture Files ====================

    /** Default textures for first scene variant */
    protected static String[] sceneTexturesAlt = {
        "Scene/XiaoZhen/SM_BJ.jpg",    "Scene/XiaoZhen/xiaoz01.jpg",
        "Scene/XiaoZhen/xiaoz02.jpg", "Scene/XiaoZhen/xiaoz04.jpg",
        "Scene/XiaoZhen/xiaoz05.jpg", "Scene/XiaoZhen/XZ_1.jpg",
        "Scene/XiaoZhen/XZ_15.jpg"
    };

    /** Default textures for primary scene variant */
    protected static String[] sceneTexturesPrimary = {
        "Scene/Chuan/LC_CB.jpg",  "Scene/Chuan/LC_CS.jpg",
        "Scene/Chuan/LC_CW.jpg",  "Scene/Chuan/LC_DJ.jpg",
        "Scene/Chuan/LC_DM.jpg",  "Scene/Chuan/LC_GD.jpg",
        "Scene/Chuan/LC_H.jpg",   "Scene/Chuan/LC_JB.jpg",
        "Scene/Chuan/LC_JJ.jpg",  "Scene/Chuan/LC_JZX.jpg",
        "Scene/Chuan/LC_LG.jpg",  "Scene/Chuan/LC_TK.jpg",
        "Scene/Chuan/LC_WL.jpg",  "Scene/Chuan/LC_WL2.jpg",
        "Scene/Chuan/LC_wu.jpg",  "Scene/Chuan/LC_D124.jpg"
    };

    /** Default textures for primary scene variant (night, includes LC_TK2) */
    protected static String[] sceneTexturesPrimaryNight = {
        "Scene/Chuan/LC_CB.jpg",  "Scene/Chuan/LC_CS.jpg",
        "Scene/Chuan/LC_CW.jpg",  "Scene/Chuan/LC_DJ.jpg",
        "Scene/Chuan/LC_DM.jpg",  "Scene/Chuan/LC_GD.jpg",
        "Scene/Chuan/LC_JB.jpg",  "Scene/Chuan/LC_JJ.jpg",
        "Scene/Chuan/LC_JZX.jpg", "Scene/Chuan/LC_LG.jpg",
        "Scene/Chuan/LC_WL.jpg",  "Scene/Chuan/LC_WL2.jpg",
        "Scene/Chuan/LC_wu.jpg",  "Scene/Chuan_Night/LC_TK2.jpg",
        "Scene/Chuan_Night/LC_H.jpg", "Scene/Chuan_Night/LC_D124.jpg"
    };

    /** Textures for the first sha-mo scene */
    protected static String[] sceneTexturesShaMoPrimary = {
        "Scene/SM/sham1.jpg",   "Scene/SM/sham2.jpg",
        "Scene/SM/sham3.jpg",   "Scene/SM/shamTK1.jpg",
        "Scene/SM/SM2_1.jpg",   "Scene/SM/SM2_2.jpg",
        "Scene/SM/SM3_1.jpg",   "Scene/SM/SM3TK2.jpg",
        "Scene/SM/shamtk.jpg",  "Scene/SM_Night/SM1_D2.jpg"
    };

    /** Primary textures swapped variant (shamtk before shamTK1) */
    protected static String[] sceneTexturesShaMoSwapped = {
        "Scene/SM/sham1.jpg",   "Scene/SM/sham2.jpg",
        "Scene/SM/sham3.jpg",   "Scene/SM/shamtk.jpg",
        "Scene/SM/SM2_1.jpg",   "Scene/SM/SM2_2.jpg",
        "Scene/SM/SM3_1.jpg",   "Scene/SM/SM3TK2.jpg",
        "Scene/SM/shamTK1.jpg", "Scene/SM/SM1_D2.jpg"
    };

    /** Secondary shared textures for sha-mo scenes */
    protected static String[] sceneTexturesShaMoSecondary = {
        "Scene/SM/sham1.jpg",   "Scene/SM/sham2.jpg",
        "Scene/SM/sham3.jpg",   "Scene/SM/SM2_1.jpg",
        "Scene/SM/SM2_2.jpg",   "Scene/SM/SM3_1.jpg",
        "Scene/SM/shamTK1.jpg", "Scene/SM/SM2_D1.jpg"
    };

    /** Night-specific textures for sha-mo secondary scenes */
    protected static String[] sceneTexturesShaMoSecondaryNight = {
        "Scene/SM/sham1.jpg",              "Scene/SM/sham2.jpg",
        "Scene/SM/sham3.jpg",              "Scene/SM/SM2_1.jpg",
        "Scene/SM/SM2_2.jpg",              "Scene/SM/SM3_1.jpg",
        "Scene/SM_Night/shamTK1.jpg",      "Scene/SM_Night/SM2_D1.jpg"
    };

    /** Shared textures for sha-mo tertiary scenes */
    protected static String[] sceneTexturesShaMoTertiary = {
        "Scene/SM/sham1.jpg",   "Scene/SM/sham2.jpg",
        "Scene/SM/sham3.jpg",   "Scene/SM/SM2_1.jpg",
        "Scene/SM/SM2_2.jpg",   "Scene/SM/SM3_1.jpg",
        "Scene/SM/shamtk.jpg",  "Scene/SM/shamTK1.jpg",
        "Scene/SM/SM3TK2.jpg",  "Scene/SM/SM3_D1.jpg"
    };

    /** Night-specific textures for sha-mo tertiary scenes */
    protected static String[] sceneTexturesShaMoTertiaryNight = {
        "Scene/SM/sham1.jpg",           "Scene/SM/sham2.jpg",
        "Scene/SM/sham3.jpg",           "Scene/SM/SM2_1.jpg",
        "Scene/SM/SM2_2.jpg",           "Scene/SM/SM3_1.jpg",
        "Scene/SM_Night/SM3TK2.jpg",    "Scene/SM_Night/SM3_D1.jpg"
    };

    /** Textures for xiaozhen scene 4 */
    protected static String[] sceneTexturesXiaoZhen4 = {
        "Scene/XiaoZhen4/xiaoz01.jpg", "Scene/XiaoZhen4/xiaoz02.jpg",
        "Scene/XiaoZhen4/xiaoz04.jpg", "Scene/XiaoZhen4/xiaoz05.jpg",
        "Scene/XiaoZhen4/SM_BJ.jpg",   "Scene/XiaoZhen4/DD.JPG"
    };

    /** Textures for BaChang */
    protected static String[] sceneTexturesBaChang = {
        "Scene/BaChang/DABA.jpg"
    };

    // ==================== Scene Y offset ====================

    /** Y offset added to path point heights by some scenes */
    protected static float yOffset = -40.0f;

    // ==================== Scene-Specific Resources ====================

    /** Camera position [0] and target [1] for this scene */
    protected SimpleVector[] cameraVectors = null;

    /** Field of view for this scene */
    protected float fieldOfView = 0.0f;

    /** Model files for this scene variant */
    protected String[] modelFiles = null;

    /** Texture files for this scene variant */
    protected String[] textureFiles = null;

    /** Path point groups A */
    protected SimpleVector[][] pointArraysA = null;

    /** Path point groups B */
    protected SimpleVector[][] pointArraysB = null;

    /** Path point groups C */
    protected SimpleVector[][] pointArraysC = null;

    /** Path pool built from point groups A */
    protected PathPool wrapperA = null;

    /** Path pool built from point groups B */
    protected PathPool wrapperB = null;

    /** Path pool built from point groups C */
    protected PathPool wrapperC = null;

    // ==================== Constructor ====================

    /**
     * Constructor for SceneConfig.
     * Initializes all scene-specific resources via abstract methods.
     */
    public SceneConfig() {
        // Subclass overrides run here, inside the base constructor, before the subclass's own
        // field initializers or constructor body. Overrides must therefore only assign the
        // protected fields and must not rely on subclass instance state.
        initCameraVectors();
        initFieldOfView();
        initModelFiles();
        initTextureFiles();
        // Point arrays that add the static yOffset read it now, so its value is fixed at
        // construction. yOffset must be set before the scene is created; changing it later does
        // not move points already built.
        initPointArraysA();
        initPointArraysB();
        // All three point arrays must be assigned before this point, because the PathPool
        // instances below are built from them. An init method that leaves its array null passes
        // null to PathPool.
        initPointArraysC();

        // Initialize wrappers from point arrays
        wrapperA = new PathPool(pointArraysA);
        // Each pool is built from the array it wraps, so replacing a point array after
        // construction does not update the matching pool.
        wrapperB = new PathPool(pointArraysB);
        wrapperC = new PathPool(pointArraysC);
    }

    // ==================== Abstract Methods for Subclasses ====================

    /**
     * Initializes the camera position and target vectors.
     */
    protected abstract void initCameraVectors();

    /**
     * Initializes the field of view value.
     */
    protected abstract void initFieldOfView();

    /**
     * Initializes the model file paths for this scene.
     */
    protected abstract void initModelFiles();

    /**
     * Initializes the texture file paths for this scene.
     */
    protected abstract void initTextureFiles();

    /**
     * Initializes the A path point groups.
     */
    protected abstract void initPointArraysA();

    /**
     * Initializes the B path point groups.
     */
    protected abstract void initPointArraysB();

    /**
     * Initializes the C path point groups.
     */
    protected abstract void initPointArraysC();

    // ==================== Getters ====================

    public final SimpleVector[] getCameraVectors() {
        // Index 0 is the camera position and index 1 is the look-at target; setupCamera reads
        // both. The internal array is returned, so writes by a caller change this scene's camera.
        return cameraVectors;
    }

    public final float getFieldOfView() {
        // setupCamera passes this value to Camera.setFOV after setting the limits to 0.0001..3.14.
        return fieldOfView;
    }

    public final String[] getModelFiles() {
        // The shown subclasses assign one of the shared static arrays here, so editing the
        // returned array changes every scene that uses the same list.
        return modelFiles;
    }

    public final String[] getTextureFiles() {
        // Shared static array in the shown subclasses, as with getModelFiles. loadSceneIntoWorld
        // derives texture names from these paths.
        return textureFiles;
    }

    /**
     * Ragged array: each inner array is one segment and may hold one or two points.
     */
    public final SimpleVector[][] getPointArraysA() {
        return pointArraysA;
    }

    public final SimpleVector[][] getPointArraysB() {
        return pointArraysB;
    }

    public final SimpleVector[][] getPointArraysC() {
        return pointArraysC;
    }

    /**
     * Built once in the constructor from pointArraysA.
     */
    public final PathPool getWrapperA() {
        return wrapperA;
    }

    public final PathPool getWrapperB() {
        return wrapperB;
    }

    public final PathPool getWrapperC() {
        return wrapperC;
    }
}
