// Part of the APICloud engine stand-in: the folders of the widget (the app's web code) that paths point into.
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

public class WidgetInfo {
    /**
     * The widget as packaged in the app's assets, where widget:// points.
     */
    public final String widgetPath = "file:///android_asset/widget/";
    /**
     * The widget's folder under the app's files dir, where fs:// points.
     */
    public final String fsPath;

    public WidgetInfo(Context context) {
        fsPath = context.getFilesDir().getAbsolutePath() + "/widget/";
    }
}
