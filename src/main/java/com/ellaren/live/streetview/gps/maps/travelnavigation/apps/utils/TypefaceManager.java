/*
 * Loads typefaces from the assets' fonts folder and caches them by path in a static map, so each
 * font file is read once.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.Nullable;

import java.util.HashMap;

public class TypefaceManager {
    private static HashMap<String, Typeface> mCache = new HashMap<String, Typeface>();

    @Nullable
    public static Typeface get(Context c, String assetPath) {
        if (!mCache.containsKey(assetPath)) {
            try {
                Typeface t = Typeface.createFromAsset(c.getAssets(), "fonts/" + assetPath);
                mCache.put(assetPath, t);
            } catch (Exception e) {
                // A failed load is not cached, so the next call for this path tries again.
                return null;
            }
        }
        return mCache.get(assetPath);
    }
}
