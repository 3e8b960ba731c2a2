// Stand-in for the APICloud engine's call context: the JSON arguments of one JS call and its JS callback.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.Consumer;

public class UZModuleContext extends JSONObject {
    private Consumer<JSONObject> callback;

    public UZModuleContext(String params, Consumer<JSONObject> callback) throws JSONException {
        super(params);
        this.callback = callback;
    }

    /**
     * Runs the Java callback at once on the caller's thread, not through the page's JavaScript.
     */
    public void success(JSONObject ret, boolean deleteCallback) {
        if (callback != null) callback.accept(ret);
        if (deleteCallback) callback = null;
    }
}
