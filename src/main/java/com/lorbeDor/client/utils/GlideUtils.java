package com.lorbeDor.client.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image URL into an ImageView: as it is, cut to a circle, or with rounded corners.
 */
public class GlideUtils {
    public static void loadImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadCiclreImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /** Cropped to the view, with corners of the given radius in pixels. */
    public static void loadCornerImageView(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius))).into(imageView);
    }
}
