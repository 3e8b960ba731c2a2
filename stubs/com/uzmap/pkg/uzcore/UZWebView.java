// Stand-in for the APICloud engine's web view, which is not rebuilt here: it only holds the app's Context.
package com.uzmap.pkg.uzcore;

import android.content.Context;

public class UZWebView {
    /**
     * The Context of the latest web view, which UZUtility reads the app's assets through.
     */
    public static Context appContext;

    private final Context context;

    public UZWebView(Context context) {
        this.context = context;
        appContext = context;
    }

    public Context getContext() {
        return context;
    }
}
