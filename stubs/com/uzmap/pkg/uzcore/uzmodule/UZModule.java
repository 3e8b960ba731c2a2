// Stand-in for the APICloud engine's module base class: the module's Context and its widget's folders.
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {
    private final Context context;
    private final WidgetInfo widgetInfo;

    public UZModule(UZWebView webView) {
        context = webView.getContext();
        widgetInfo = new WidgetInfo(context);
    }

    public Context context() {
        return context;
    }

    public WidgetInfo getWidgetInfo() {
        return widgetInfo;
    }
}
