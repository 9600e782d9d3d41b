package com.jallatro.riskSnipe.assets;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens files under the app's assets folder.
 */
public final class AssetLoader {
    /**
     * Returns null, after logging, when the asset cannot be opened.
     */
    public static InputStream openAsset(String path) {
        try {
            return MainActivity.appContext.getAssets().open(path);
        } catch (IOException e) {
            Log.w("ASSET", "cannot open " + path, e);
            return null;
        }
    }
}
