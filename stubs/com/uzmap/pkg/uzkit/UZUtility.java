// Stand-in for the APICloud engine's UZUtility: turns the app's paths into real ones and reads images.
package com.uzmap.pkg.uzkit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.WidgetInfo;

import java.io.IOException;
import java.io.InputStream;

public class UZUtility {
    public static String makeRealPath(String path, WidgetInfo widgetInfo) {
        if (path.startsWith("widget://")) return widgetInfo.widgetPath + path.substring("widget://".length());
        if (path.startsWith("fs://")) return widgetInfo.fsPath + path.substring("fs://".length());
        return path;
    }

    public static Bitmap getLocalImage(String realPath) {
        if (!realPath.contains("android_asset")) return BitmapFactory.decodeFile(realPath);
        try (InputStream in = UZWebView.appContext.getAssets().open(realPath.substring(realPath.indexOf("android_asset/") + "android_asset/".length()))) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
