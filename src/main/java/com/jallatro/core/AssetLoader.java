/*
 * Loads the game's 3D models and textures from packaged assets, each at most once. Models are read
 * as serialized Object3D files into this instance's objectCache, keyed by model name, and getModel
 * returns them from there. Textures go into the shared jPCT TextureManager under an id, so the
 * static texture loaders are not tied to any instance. The table-driven loads check their cache by
 * id first and skip entries already present, which lets the tables name the same model or texture
 * more than once.
 */
package com.jallatro.core;

import com.threed.jpct.Loader;
import com.threed.jpct.Object3D;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;

import com.jallatro.texture.TextureLoader;
import com.jallatro.tools.Logger2;

import java.util.HashMap;

public final class AssetLoader {
    /**
     * AI资源：{模型名, 贴图名}
     * renzhi--人质
     * jls--机枪手
     * ak47--枪
     * guaiwu5,6,7,8--怪物
     * robber--劫匪
     * pirate--海盗
     */
    public static String[][] aiAssets = {
            {"bandit", "bandit"}, {"bandit", "pirate"},
            {"bandit", "robber"}, {"ak47", "ak47"},
            {"renzhi","renzhi"}, {"jls", "jls"},
            {"WZX", "jls"}, {"bandit", "PinXue"},
            {"bandit", "guaiwu5"}, {"bandit", "guaiwu6"},
            {"bandit", "guaiwu7"}, {"bandit", "guaiwu8"},};

    /**
     * Each path also yields its texture id: the file name without folder and extension, as
     * loadDaBaTextures derives it.
     */
    public static final String[] dabaTexturePaths = {
            "DaBa/Back_Up.png",
            "DaBa/Back_Down.png",
            "DaBa/LKPoint.png",
            "DaBa/Rule_Down.png",
            "DaBa/Rule_Up.png",
            "DaBa/LK_buy0.png",
            "DaBa/LK_buy1.png",
            "DaBa/DaBaBullet.png",

    };
    /**
     * Same {model name, texture name} layout as aiAssets; only column 0 is read here, as
     * DaBa/<name>.ser.
     */
    public static final String[][] dabaModels = {
            {"bazi", "bazi"},
    };

    /**
     * 加载AI的模型
     */
    public final void loadAiModels() {
        for (int i = 0, count = aiAssets.length; i < count; i++) {
            String modelName = aiAssets[i][0] + ".ser";
            String modelId = aiAssets[i][0];
            // Several rows share the model "bandit"; this check loads it on its first row and
            // skips it on the rest.
            if (!objectCache.containsKey(modelId)) {
                Object3D model = Loader.loadSerializedObject(com.jallatro.riskSnipe.assets.AssetLoader.openAsset("Ai/" + modelName));
                objectCache.put(modelId, model);
            }
        }
    }

    /**
     * 加载AI资源
     */
    public static void loadAiTextures() {
        for (int i = 0, count = aiAssets.length; i < count; i++) {
            String textureName = "Ai/" + aiAssets[i][1] + ".jpg";
            String textureId = aiAssets[i][1];
            // Ids are the texture names, so "jls", listed in two rows, is read once and the second
            // row only logs.
            if (!TextureManager.getInstance().containsTexture(textureId)) {
                Texture texture = new Texture(com.jallatro.riskSnipe.assets.AssetLoader.openAsset(textureName));
                TextureManager.getInstance().addTexture(textureId, texture);
                texture.compress();
            } else {
                Logger2.log("AI", "已经加载过了资源" + textureName);
            }
        }
    }

    public final void loadDaBaModels() {
        for (int i = 0, count = dabaModels.length; i < count; i++) {
            String modelName = dabaModels[i][0] + ".ser";
            String modelId = dabaModels[i][0];

            if (!objectCache.containsKey(modelId)) {
                Object3D model = Loader.loadSerializedObject(com.jallatro.riskSnipe.assets.AssetLoader.openAsset("DaBa/" + modelName));
                objectCache.put(modelId, model);
            }
        }
    }

    public static void loadDaBaTextures() {
        for (int i = 0, count = dabaTexturePaths.length; i < count; i++) {
            String packedPath = dabaTexturePaths[i];
            // 贴图名为文件名去掉扩展名
            String[] tokens = packedPath.split("/");
            String lastToken = tokens[tokens.length - 1];
            // Example: "DaBa/LK_buy0.png" splits on "/" to "LK_buy0.png", then on the dot to the
            // id "LK_buy0"; a name with more dots keeps only the part before the first one.
            String resourceName = lastToken.split("\\.")[0];

            if (!TextureManager.getInstance().containsTexture(resourceName)) {
                TextureLoader.loadTextureWithMode(resourceName, packedPath , true);
            }
        }
        // The bazi texture takes the same route as the AI textures: new Texture, register,
        // compress, or a log if the id exists.
        String path = "DaBa/bazi.jpg";
        String id = "bazi";
        if (!TextureManager.getInstance().containsTexture(id)) {
            Texture texture = new Texture(com.jallatro.riskSnipe.assets.AssetLoader.openAsset(path));
            TextureManager.getInstance().addTexture(id, texture);
            texture.compress();
        } else {
            Logger2.log("AI", "已经加载过了资源" + path);
        }
        // These target textures go to TextureLoader.loadTexture with no containsTexture check in
        // this method.
        TextureLoader.loadTexture("target_rule", "target/target_rule.jpg");
        TextureLoader.loadTexture("target_award_back", "target/target_award_back.jpg");
        TextureLoader.loadTexture("target_award_target", "target/target_award_target.png");
        TextureLoader.loadTexture("target_award_text_get", "target/target_award_text_get.png");
        TextureLoader.loadTexture("target_continue", "target/target_continue.png");
        TextureLoader.loadTexture("target_continue_pre", "target/target_continue_pre.png");
        TextureLoader.loadTexture("target_start", "target/target_start.png");
        TextureLoader.loadTexture("target_start_pre", "target/target_start_pre.png");
        TextureLoader.loadTexture("target_money_heap", "target/target_money_heap.png");
    }

    /**
     * Returns the instance held in the cache, not a copy, so changes made through it reach later
     * callers; null for any id not yet loaded.
     */
    public final Object3D getModel(String modelID) {
        Object3D model;

        if (objectCache != null && objectCache.containsKey(modelID)) {
            model = (Object3D) objectCache.get(modelID);
        } else {
            model = null;
        }
        return model;
    }

    /**
     * Keyed by model name; a raw map, so getModel casts its values to Object3D.
     */
    HashMap objectCache = null;

    public AssetLoader() {
        objectCache = new HashMap();
    }
}
