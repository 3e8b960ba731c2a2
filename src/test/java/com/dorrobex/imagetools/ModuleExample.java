/*
 * Does the engine's part for one JS call inside a Robolectric sandbox. It finds the module class
 * through module.json, invokes the named jsmethod with a call context built from the JSON params,
 * and idles the main looper until the callback fires. The test entry point reads method and params
 * from system properties, prints the answer and copies any written image out of the sandbox.
 */
package com.dorrobex.imagetools;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Does the engine's part for one call:
 * mvn -q test -Dtest=ModuleExample -Dmethod=compression -Dparams='{"path":"/abs/photo.jpg","value":0.3}'
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleExample {
    /**
     * Makes the class that module.json names with a web view, calls jsmethod_<method> with the
     * params, and runs the main looper until the callback answers or 10 s pass. Answers the
     * callback's JSON, or null when none came.
     */
    public static JSONObject call(String method, String params) throws Exception {
        // module.json is read relative to the working directory, so the build must run from the
        // project root, and its "class" key must name a class with a public UZWebView constructor.
        JSONObject moduleJson = new JSONObject(new String(Files.readAllBytes(Paths.get("module.json")), "UTF-8"));
        Object module = Class.forName(moduleJson.getString("class")).getConstructor(UZWebView.class)
                .newInstance(new UZWebView(RuntimeEnvironment.getApplication()));
        // An AtomicReference lets the callback store its JSON from whichever thread answers, while
        // this thread polls it.
        AtomicReference<JSONObject> result = new AtomicReference<>();
        module.getClass().getMethod("jsmethod_" + method, UZModuleContext.class)
                .invoke(module, new UZModuleContext(params, result::set));
        long end = System.currentTimeMillis() + 10000;
        // Each pass runs the tasks posted to the main looper and then sleeps 10 ms, so a result
        // posted through a main-thread Handler is delivered here.
        while (result.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return result.get();
    }

    @Test
    public void run() throws Exception {
        JSONObject result = call(System.getProperty("method"), System.getProperty("params"));
        if (result == null) {
            System.out.println("no callback came");
            return;
        }
        System.out.println(result);
        // Without a path, the image couldn't be read or written.
        if (result.isNull("path")) return;
        // Robolectric deletes its own folders when it ends, so the image is kept in target/.
        File source = new File(result.getString("path"));
        // target/ resolves against the working directory, and a later run with the same file name
        // overwrites the copy.
        File copy = new File("target", source.getName());
        Files.copy(source.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        System.out.println("image: " + copy.getAbsolutePath());
    }
}
