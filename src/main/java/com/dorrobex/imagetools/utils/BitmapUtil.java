/*
 * Static Bitmap helpers behind the module's operations: saving an image to a folder and announcing
 * it to the media scanner, turning and mirroring, rounding corners, and scaling to a fixed size.
 * The transforms take a Bitmap and return the one that Bitmap.createBitmap or createScaledBitmap
 * produces, so a caller can chain them and pass the last result to saveImageToGallery.
 */
package com.dorrobex.imagetools.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    /**
     * Writes the bitmap into dirPath under a new name, as PNG when suffix is ".png" and as JPEG
     * otherwise, and tells the media scanner of it.
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap, String dirPath, int quality, String suffix) {
        // Only the exact string ".png" selects PNG; any other suffix, such as ".PNG" or ".webp",
        // gives JPEG bytes but is still used as the file's extension.
        Bitmap.CompressFormat format = ".png".equals(suffix) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try {
            // createTempFile puts random digits between the time prefix and the suffix, so two
            // saves in the same millisecond still get distinct names; a missing dirPath throws
            // IOException, which ends as a null return.
            File file = File.createTempFile(String.valueOf(System.currentTimeMillis()), suffix, new File(dirPath));
            // The stream is closed before the scan below, so the scanner sees the whole file.
            try (FileOutputStream out = new FileOutputStream(file)) {
                // For PNG, which is lossless, Android ignores quality.
                bitmap.compress(format, quality, out);
            }
            // The scan runs in the background with no listener, so the path is returned before the
            // scan is done.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Turns the bitmap clockwise by degree (counterclockwise when negative), then mirrors it left
     * to right when isConvert.
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree, boolean isConvert) {
        Matrix matrix = new Matrix();
        // Rotation comes first, so the mirror below flips the already turned image; with degree 90
        // a 60 × 40 image becomes 40 × 60 and is then flipped left to right.
        matrix.postRotate(degree);
        if (isConvert) matrix.postScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The image with its corners rounded at radius pixels, transparent outside them.
     */
    public static Bitmap getRoundCornerBitmap(Bitmap bitmap, int radius) {
        // ARGB_8888 gives the output an alpha channel, so the cut corners can be transparent even
        // when the input has none.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        // SRC_IN keeps the source's pixels only where the round rect was painted; with radius 0
        // the mask is the full rectangle and every pixel is kept.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }

    /**
     * The aspect ratio is not kept: a 60 × 40 image asked for 30 × 50 comes out exactly 30 × 50.
     */
    public static Bitmap resizeImage(Bitmap bitmap, int w, int h) {
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }
}
