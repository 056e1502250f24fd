/*
 * Returns a dimension resource's size in pixels, scaled for the screen, as a float.
 */
package com.lorbeDor.client.utils;

import android.content.Context;

/**
 * A dimension resource in pixels.
 */
public class DimenUtils {
    public static float generateSize(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }
}
