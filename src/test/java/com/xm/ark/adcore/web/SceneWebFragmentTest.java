/*
 * Attaches SceneWebFragment with commitNow, so its web view exists right away, and checks through
 * Robolectric's ShadowWebView that the URL set before attaching was loaded. It then takes the
 * JavaScript object registered under "_dsbridge" and calls its call method by reflection, as page
 * script would, and reads "code" from the JSON answer.
 */
package com.xm.ark.adcore.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class SceneWebFragmentTest {

    /** The web tab loads its URL, and a page's bridge call reaches the container's job and is answered. */
    @Test
    public void pageLoadsAndItsBridgeCallClosesTheScreen() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SceneWebFragment fragment = new SceneWebFragment();
        // The URL is set before the fragment is attached, and the assertion below shows that it is
        // loaded when the view is created.
        fragment.setUrl("http://localhost/page.html");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowWebView webView = shadowOf(fragment.webView);
        assertEquals("http://localhost/page.html", webView.getLastLoadedUrl());

        Object bridge = webView.getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        JSONObject answer = new JSONObject((String) call.invoke(bridge, "close", "{\"data\":null}"));
        assertEquals(0, answer.getInt("code"));
        // The close job answers at once with code 0 but finishes the activity only in a posted
        // step, so the activity is still running until the looper is idled.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // A job name the bridge doesn't know is answered with code -1 instead of throwing.
        answer = new JSONObject((String) call.invoke(bridge, "noSuchJob", "{}"));
        assertEquals(-1, answer.getInt("code"));
    }
}
