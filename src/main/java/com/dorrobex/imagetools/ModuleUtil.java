/*
 * Turns a module's result map into JSON and hands it to the JS call's callback, asking the engine
 * to release that callback after this one answer.
 */
package com.dorrobex.imagetools;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class ModuleUtil {
    /**
     * Sends the map to the call's JS callback. The JSON is a copy, since the module clears its
     * map right after.
     */
    public static void successResult(UZModuleContext uzModuleContext, LinkedHashMap<String, Object> map) {
        uzModuleContext.success(new JSONObject(map), true);
    }
}
