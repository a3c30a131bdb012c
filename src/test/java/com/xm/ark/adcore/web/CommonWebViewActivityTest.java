package com.xm.ark.adcore.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.xm.ark.adcore.utils.graphics.BitmapFileUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

    /**
     * The screen's extras share the hidden key "", so its URL and its bar colours are one value: the screen opens only
     * when that value names a colour (else {@code Color.parseColor} throws). Its extra JSON params are that value too,
     * which is no JSON, so no page is loaded; the screen carries the bridge, whose close job ends it (the value is also
     * the screen's back route, so the SDK is asked to launch it first and the screen ends half a second later).
     */
    @Test
    public void screenOpensWithAColourValueAndItsBridgeClosesIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class).putExtra("", "#ffffff");
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        ShadowWebView webView = shadowOf(activity.webView);
        assertNull(webView.getLastLoadedUrl());

        Object bridge = webView.getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        assertEquals(0, new JSONObject((String) call.invoke(bridge, "close", "{\"data\":null}")).getInt("code"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(activity.isFinishing());
    }

    /** The picture that the page uploads is decoded from its file, which is closed again afterwards. */
    @Test
    public void decodingAnUploadedPictureLeavesItsFileClosed() throws Exception {
        File picture = File.createTempFile("upload", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        BitmapFileUtils.decodeSampledBitmap(picture.getPath(), 16, 16);

        Path target = picture.toPath().toRealPath();
        long open;
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            open = fds.filter(fd -> {
                try {
                    return Files.readSymbolicLink(fd).equals(target);
                } catch (Exception e) {
                    return false;
                }
            }).count();
        }
        assertEquals(0, open);
        picture.delete();
    }
}
