package com.lorbeDor.client.utils;

import android.content.Context;

import com.lorbeDor.client.base.MyApplication;

import java.io.File;

/**
 * The folder where the app keeps its photos, and file removal.
 */
public class FileUtils {
    /** "photos" under the app's external files folder, or under its cache when there is no external storage. */
    public static final String APP_DIRECTORY = photoDirectory(MyApplication.getContext());

    private static String photoDirectory(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getCacheDir();
        }
        return new File(base, "photos").getAbsolutePath();
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
