/*
 * Turns image requests into processed image files. Each jsmethod_ entry reads "path" and its own
 * parameters from the UZModuleContext, resolves the real path and decodes a bitmap, then does the
 * work off the calling thread. Compression and orientation run on one shared single-thread
 * executor. Corner rounding and resizing each run as an AsyncTask that answers from onPostExecute.
 * Every save is given imageCacheDir, and the output path goes back under "path" through
 * ModuleUtil.successResult, mostly via the shared resultMap.
 */
package com.dorrobex.imagetools;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.dorrobex.imagetools.utils.BitmapUtil;
import com.dorrobex.imagetools.utils.ImageUtil;
import com.dorrobex.imagetools.utils.LogUtil;
import com.nanchen.compresshelper.CompressHelper;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class ImageToolsModule extends UZModule {
    public ImageToolsModule(UZWebView webView) {
        super(webView);
    }

    /**
     * Shared by every method: each callback puts "path", sends the map, then clears it so the next
     * result starts empty, holding the map's lock, as the worker thread and the main thread both
     * answer.
     */
    private LinkedHashMap<String, Object> resultMap = new LinkedHashMap<>();

    /**
     * Instance initializers run after super(webView) returns, so context() is called only once the
     * base module is built; the directory is resolved once per module instance.
     */
    private final String imageCacheDir = ImageUtil.getImageCacheDir(context());
    /**
     * Runs one task at a time in submission order, so compression and orientation calls never save
     * concurrently and answer in call order.
     */
    private ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    public void jsmethod_compression(final UZModuleContext uzModuleContext) {
        final String path = uzModuleContext.optString("path");
        // Quality as a fraction, 0.5 when the caller gives none.
        double value = uzModuleContext.optDouble("value", 0.5);
        final String realPath = UZUtility.makeRealPath(path, getWidgetInfo());
        LogUtil.logd("[compression] realPath === " + realPath);
        final Bitmap bitmap = UZUtility.getLocalImage(realPath);
        // An unreadable image is answered at once, without a path.
        if (bitmap == null) {
            ModuleUtil.successResult(uzModuleContext, new LinkedHashMap<String, Object>());
            return;
        }
        // The cast truncates: 0.5 gives 50, 0.755 gives 75 because 75.5 loses its fraction, and
        // 1.2 gives 120, which is passed on as is.
        final int quality = (int) (value * 100);
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The other branch hands CompressHelper a java.io.File at realPath, so paths
                // containing android_asset are saved from the already-decoded bitmap instead.
                if (realPath.contains("android_asset")) {
                    // Only a lowercase ".png" ending keeps PNG. "a.PNG" or "a.webp" is saved with
                    // ".jpg".
                    String suffix = realPath.endsWith(".png") ? ".png" : ".jpg";
                    String result = BitmapUtil.saveImageToGallery(context(), bitmap, imageCacheDir, quality, suffix);
                    synchronized (resultMap) {
                        resultMap.put("path", result);
                        ModuleUtil.successResult(uzModuleContext, resultMap);
                        resultMap.clear();
                    }
                } else {
                    try {
                        // Max width and height are the decoded bitmap's own size. The current time
                        // in milliseconds becomes the output file name.
                        File file = new CompressHelper.Builder(context())
                                .setMaxWidth(bitmap.getWidth())
                                .setMaxHeight(bitmap.getHeight())
                                .setQuality(quality)
                                .setFileName(System.currentTimeMillis() + "")
                                .setDestinationDirectoryPath(imageCacheDir)
                                .build()
                                .compressToFile(new File(realPath));
                        synchronized (resultMap) {
                            resultMap.put("path", file.getAbsolutePath());
                            ModuleUtil.successResult(uzModuleContext, resultMap);
                            resultMap.clear();
                        }
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        ModuleUtil.successResult(uzModuleContext, new LinkedHashMap<String, Object>());
                    }
                }
            }
        });
    }

    public void jsmethod_orientation(final UZModuleContext uzModuleContext) {
        final String path = uzModuleContext.optString("path");
        final int value = uzModuleContext.optInt("value");
        final String realPath = UZUtility.makeRealPath(path, getWidgetInfo());
        // Same suffix rule as compression: anything not ending in lowercase ".png" is written as
        // ".jpg".
        final String type = realPath.endsWith(".png") ? ".png" : ".jpg";
        final Bitmap bitmap = UZUtility.getLocalImage(realPath);
        int degree = 0;
        boolean isConvert = false;
        LogUtil.logd("[orientation] realPath === " + realPath);
        LogUtil.logd("[orientation] value === " + value);
        // Codes 1 to 7 each pick a degree and an isConvert flag. Any other value leaves degree 0
        // and isConvert false. For example, 6 gives -90 with isConvert true, and 3 gives 90 with
        // it false.
        switch (value) {
            case 3:
                degree = 90;
                isConvert = false;
                break;
            case 1:
                degree = 180;
                isConvert = false;
                break;
            case 2:
                degree = -90;
                isConvert = false;
                break;
            case 7:
                degree = 90;
                isConvert = true;
                break;
            case 5:
                degree = 180;
                isConvert = true;
                break;
            case 6:
                degree = -90;
                isConvert = true;
                break;
            // The one case that sets the flag without any rotation.
            case 4:
                degree = 0;
                isConvert = true;
                break;
        }
        // The anonymous Runnable can capture only effectively final locals, and degree and
        // isConvert are reassigned in the switch.
        final int finalDegree = degree;
        final boolean finalIsConvert = isConvert;
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // An unreadable image is answered with a null path.
                String result = bitmap == null ? null : BitmapUtil.saveImageToGallery(context(), BitmapUtil.rotateBitmapByDegree(bitmap, finalDegree, finalIsConvert), imageCacheDir, 100, type);
                LogUtil.logd("[orientation] result === " + result);
                synchronized (resultMap) {
                    resultMap.put("path", result);
                    ModuleUtil.successResult(uzModuleContext, resultMap);
                    resultMap.clear();
                }
            }
        });
    }

    /**
     * The latest call's context. Each task copies it when it is made, so it answers its own call.
     */
    private UZModuleContext cornerRadiusContext;

    public void jsmethod_cornerRadius(UZModuleContext uzModuleContext) {
        // Must be set before the task is constructed, because the task's field initializer copies
        // this field at that moment.
        cornerRadiusContext = uzModuleContext;
        new CornerRadiusTask().execute();
    }

    class CornerRadiusTask extends AsyncTask<Void, Void, String> {
        private final UZModuleContext cornerRadiusContext = ImageToolsModule.this.cornerRadiusContext;

        @Override
        protected String doInBackground(Void... voids) {
            String path = cornerRadiusContext.optString("path");
            // The corner value defaults to 5 when absent.
            int value = cornerRadiusContext.optInt("value", 5);
            Bitmap bitmap = UZUtility.getLocalImage(UZUtility.makeRealPath(path, getWidgetInfo()));
            // An unreadable image is answered with a null path.
            if (bitmap == null) return null;
            // The output always uses ".png", whatever the source suffix.
            return BitmapUtil.saveImageToGallery(context(), BitmapUtil.getRoundCornerBitmap(bitmap, value), imageCacheDir, 100, ".png");
        }

        @Override
        protected void onPostExecute(String result) {
            // AsyncTask calls this on the main thread with doInBackground's return value, which is
            // null when the image could not be read.
            LogUtil.logd("[cornerRadius] result === " + result);
            synchronized (resultMap) {
                resultMap.put("path", result);
                ModuleUtil.successResult(cornerRadiusContext, resultMap);
                resultMap.clear();
            }
        }
    }

    private UZModuleContext changeSizeContext;

    public void jsmethod_changeSize(UZModuleContext uzModuleContext) {
        // Same ordering rule as cornerRadius: assign first, then construct the task that copies
        // it.
        changeSizeContext = uzModuleContext;
        new ChangeSizeTask().execute();
    }

    class ChangeSizeTask extends AsyncTask<Void, Void, String> {
        // Copied when the task is made, so a later call can't take this one's answer.
        private final UZModuleContext changeSizeContext = ImageToolsModule.this.changeSizeContext;

        @Override
        protected String doInBackground(Void... voids) {
            String path = changeSizeContext.optString("path");
            JSONObject sizeObj = changeSizeContext.optJSONObject("size");
            // Each side falls back to 100 on its own: {"w":300} gives 300 by 100, and a missing
            // "size" object gives 100 by 100.
            final int w = sizeObj != null ? sizeObj.optInt("w", 100) : 100;
            final int h = sizeObj != null ? sizeObj.optInt("h", 100) : 100;
            final String realPath = UZUtility.makeRealPath(path, getWidgetInfo());
            final String type = realPath.endsWith(".png") ? ".png" : ".jpg";
            LogUtil.logd("[changeSize] realPath === " + realPath);
            Bitmap bitmap = UZUtility.getLocalImage(realPath);
            // An unreadable image reaches onPostExecute as null and is sent as a "path" entry
            // holding null.
            if (bitmap == null) return null;
            return BitmapUtil.saveImageToGallery(context(), BitmapUtil.resizeImage(bitmap, w, h), imageCacheDir, 100, type);
        }

        @Override
        protected void onPostExecute(String result) {
            LogUtil.logd("[changeSize] result === " + result);
            synchronized (resultMap) {
                resultMap.put("path", result);
                ModuleUtil.successResult(changeSizeContext, resultMap);
                resultMap.clear();
            }
        }
    }
}
