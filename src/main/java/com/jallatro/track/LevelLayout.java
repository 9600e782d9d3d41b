package com.jallatro.track;

/**
 * The Chuan scene at night: ChuanScene's camera and paths with the night models and textures.
 */
public final class LevelLayout extends ChuanScene {

    @Override
    protected final void initModelFiles() {
        modelFiles = sceneModelsPrimaryNight;
    }

    @Override
    protected final void initTextureFiles() {
        textureFiles = sceneTexturesPrimaryNight;
    }
}
