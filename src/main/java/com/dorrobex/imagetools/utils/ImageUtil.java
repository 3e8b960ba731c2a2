/*
 * Gives the module's folder for the images it writes, under the app's cache dir, making it and any
 * parents on each call when missing.
 */
package com.dorrobex.imagetools.utils;

import android.content.Context;

import java.io.File;

public class ImageUtil {
    /**
     * The module's own folder for the images that it writes, under the app's cache dir.
     */
    public static String getImageCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "imageTools");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
