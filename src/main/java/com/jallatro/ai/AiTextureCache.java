/*
 * Holds the model map that PathPoints fills and reads, and registers one texture per modelNames
 * texture key with the jPCT TextureManager.
 */
package com.jallatro.ai;

import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;
import com.jallatro.riskSnipe.assets.AssetLoader;
import com.jallatro.tools.Logger2;

import java.util.HashMap;

public final class AiTextureCache
{

	HashMap models = null;

	public AiTextureCache()
	{
		models = new HashMap();
	}

	public static void loadTextures()
	{
		int count = AiConfig.modelNames.length;
		for (int i = 0; i < count; i++)
		{
			String filename = (new StringBuilder("Ai/")).append(AiConfig.modelNames[i][1]).append(".jpg").toString();
			String modelId = AiConfig.modelNames[i][1];
			// Keys that are already registered are only logged, so calling this again does not
			// reload a texture.
			if (!TextureManager.getInstance().containsTexture(modelId))
			{
				Texture texture = new Texture(AssetLoader.openAsset(filename), true);
				TextureManager.getInstance().addTexture(modelId, texture);
				texture.setClamping(true);
				texture.compress();
			} else
			{
				Logger2.b("AI", "已经加载过了资源" + filename);
			}
		}

	}
}
