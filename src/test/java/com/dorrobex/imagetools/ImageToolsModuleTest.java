/*
 * Robolectric tests that run each image operation through the same reflective entry point that the
 * command-line example uses, then decode the written file to check its size, type and pixel
 * colours. A fixture image with a known colour layout lets single pixels show whether an image was
 * turned, mirrored or had its corners cleared. A second helper makes two calls on one module
 * instance before either is answered, to show that one call's parameters don't carry into the
 * other's result.
 */
package com.dorrobex.imagetools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Each call goes through ModuleExample, and so through module.json, ImageToolsModule and the
 * stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageToolsModuleTest {
    /**
     * A 60 × 40 image written as name: red in its top-left quarter, blue elsewhere.
     */
    private static File image(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // The red rect spans x 0–29 and y 0–19, a quarter of 60 × 40, so pixel (0,0) is red and
        // (59,39) is blue; the orientation and corner tests rest on this layout.
        new Canvas(bitmap).drawRect(0, 0, 30, 20, red);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        // The name picks the format: the compression test needs a real JPEG as input, while the
        // pixel tests use PNG so that exact colours survive.
        bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        return file;
    }

    /**
     * When no callback comes within 10 s, call answers null and this throws a NullPointerException
     * rather than failing an assertion.
     */
    private static String path(String method, String params) throws Exception {
        return ModuleExample.call(method, params).getString("path");
    }

    private static Bitmap result(String method, String params) throws Exception {
        return BitmapFactory.decodeFile(path(method, params));
    }

    private static BitmapFactory.Options bounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read: outWidth, outHeight and outMimeType are filled and no pixels
        // are decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    /**
     * Calls method on a path that holds no image.
     */
    private static JSONObject unreadable(String method) throws Exception {
        return ModuleExample.call(method, "{\"path\":\"/no/such.jpg\"}");
    }

    /**
     * Calls method twice on one module before either call is answered, and answers the two
     * callbacks' paths.
     */
    private static String[] twice(String method, String first, String second) throws Exception {
        // The module is built directly rather than through module.json so that both calls go to
        // the same instance.
        ImageToolsModule module = new ImageToolsModule(new UZWebView(RuntimeEnvironment.getApplication()));
        Method jsmethod = ImageToolsModule.class.getMethod("jsmethod_" + method, UZModuleContext.class);
        JSONObject[] results = new JSONObject[2];
        // Both calls are made before the main looper is idled, so an answer posted to the main
        // thread can only arrive after both calls have started.
        jsmethod.invoke(module, new UZModuleContext(first, json -> results[0] = json));
        jsmethod.invoke(module, new UZModuleContext(second, json -> results[1] = json));
        // Waits up to about 10 s (1000 × 10 ms); if either answer never comes, its slot stays null
        // and the return below throws a NullPointerException.
        for (int i = 0; i < 1000 && (results[0] == null || results[1] == null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return new String[]{results[0].getString("path"), results[1].getString("path")};
    }

    private static void assertSize(int w, int h, Bitmap bitmap) {
        // Width and height are compared as one string, so a failure shows both sizes.
        assertEquals(w + " x " + h, bitmap.getWidth() + " x " + bitmap.getHeight());
    }

    @Test
    public void compressionWritesSmallerJpegOfSameSize() throws Exception {
        File in = image("in.jpg");
        // The input was written at quality 100, so the result must keep its 60 × 40 size and JPEG
        // type and take fewer bytes.
        String out = path("compression", "{\"path\":\"" + in + "\",\"value\":0.3}");
        BitmapFactory.Options options = bounds(out);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(60, options.outWidth);
        assertEquals(40, options.outHeight);
        assertTrue(new File(out).length() < in.length());
    }

    @Test
    public void compressionOfAssetKeepsPngAndOfUnreadablePathAnswersNoPath() throws Exception {
        // An android_asset path makes UZUtility read the image from the app's assets; the PNG type
        // has to survive into both the name and the bytes.
        String out = path("compression", "{\"path\":\"file:///android_asset/images/android-logo-mask.png\"}");
        assertTrue(out.endsWith(".png"));
        assertEquals("image/png", bounds(out).outMimeType);

        // An unreadable input still answers, with path null, rather than never calling back.
        assertTrue(unreadable("compression").isNull("path"));
    }

    @Test
    public void orientationTurnsHalfway() throws Exception {
        // Value 1 is expected to turn the image 180°: the size stays 60 × 40, the red quarter
        // moves from top-left to bottom-right, and (0,0) becomes blue.
        Bitmap out = result("orientation", "{\"path\":\"" + image("in.png") + "\",\"value\":1}");
        assertSize(60, 40, out);
        assertEquals(Color.BLUE, out.getPixel(0, 0));
        assertEquals(Color.RED, out.getPixel(59, 39));
        assertTrue(unreadable("orientation").isNull("path"));
    }

    @Test
    public void orientationThreeTurnsClockwiseAndFourMirrors() throws Exception {
        String in = image("in.png").getPath();
        // Value 3 is a quarter turn clockwise: 60 × 40 becomes 40 × 60, and the red top-left
        // quarter moves to the top-right, so (39,0) is red.
        Bitmap turned = result("orientation", "{\"path\":\"" + in + "\",\"value\":3}");
        assertSize(40, 60, turned);
        assertEquals(Color.RED, turned.getPixel(39, 0));
        assertEquals(Color.BLUE, turned.getPixel(0, 0));

        // Value 4 mirrors left to right with no turn: the size is kept and red moves to the
        // top-right corner (59,0).
        Bitmap mirrored = result("orientation", "{\"path\":\"" + in + "\",\"value\":4}");
        assertSize(60, 40, mirrored);
        assertEquals(Color.RED, mirrored.getPixel(59, 0));
        assertEquals(Color.BLUE, mirrored.getPixel(0, 0));
    }

    @Test
    public void cornerRadiusClearsCornersAndKeepsMiddle() throws Exception {
        String in = image("in.png").getPath();
        // With radius 10, (0,0) lies outside the rounded corner and becomes fully transparent,
        // while (15,10) and (45,30), the centres of the red and blue parts, keep their colours.
        Bitmap out = result("cornerRadius", "{\"path\":\"" + in + "\",\"value\":10}");
        assertSize(60, 40, out);
        assertEquals(0, Color.alpha(out.getPixel(0, 0)));
        assertEquals(Color.RED, out.getPixel(15, 10));
        assertEquals(Color.BLUE, out.getPixel(45, 30));
        assertTrue(unreadable("cornerRadius").isNull("path"));

        // Radius 0 must leave the corner red while radius 10 clears it; if the second call's value
        // leaked into the first call, both corners would be cleared.
        String[] both = twice("cornerRadius", "{\"path\":\"" + in + "\",\"value\":0}", "{\"path\":\"" + in + "\",\"value\":10}");
        assertEquals(Color.RED, BitmapFactory.decodeFile(both[0]).getPixel(0, 0));
        assertEquals(0, Color.alpha(BitmapFactory.decodeFile(both[1]).getPixel(0, 0)));
    }

    @Test
    public void changeSizeScalesToSizeOrElseTo100() throws Exception {
        String in = image("in.png").getPath();
        // 30 × 50 breaks the 3:2 ratio of the input on purpose, to show that the size is taken
        // exactly.
        String sized = "{\"path\":\"" + in + "\",\"size\":{\"w\":30,\"h\":50}}";
        assertSize(30, 50, result("changeSize", sized));
        assertTrue(unreadable("changeSize").isNull("path"));

        // A call without size is expected to give 100 × 100 even while a call with a size is in
        // flight on the same module.
        String[] both = twice("changeSize", "{\"path\":\"" + in + "\"}", sized);
        assertSize(100, 100, BitmapFactory.decodeFile(both[0]));
        assertSize(30, 50, BitmapFactory.decodeFile(both[1]));
    }
}
