package com.xm.ark.adcore.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.time.Duration;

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
}
