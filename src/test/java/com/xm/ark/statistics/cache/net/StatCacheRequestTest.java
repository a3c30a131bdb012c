/*
 * Tests the cached statistics upload against a local MockWebServer, setting the server URL
 * directly on the builder instead of routing SDK traffic. upload sends the success and error
 * listeners to one answer reference and the response listener to taken. The tests unzip the
 * recorded body and check both references after await.
 */
package com.xm.ark.statistics.cache.net;

import static com.xm.ark.SdkTestSupport.await;
import static com.xm.ark.SdkTestSupport.startServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.android.volley.VolleyError;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import okio.Okio;

/**
 * Upload of cached statistics: a gzip body through the SDK's request path; the cache learns which body the server
 * took, and learns nothing when the upload fails.
 */
@RunWith(RobolectricTestRunner.class)
public class StatCacheRequestTest {

    private Application app;
    private MockWebServer server;
    /**
     * Filled by the response listener with the JSON the request reports as taken by the server,
     * and left null when the upload fails.
     */
    private final AtomicReference<JSONObject> taken = new AtomicReference<>();
    /**
     * Gets either the callback's value or the Volley error, whichever comes first, and await
     * blocks on it.
     */
    private final AtomicReference<Object> answer = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        app = startServices(RuntimeEnvironment.getApplication());
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void upload(JSONObject stats) {
        // Method 1 is Volley's Request.Method.POST.
        StatCacheRequest.StatCacheRequestBuilder builder = new StatCacheRequest.StatCacheRequestBuilder(app)
                .setUrl(server.url("/stat").toString()).setJson(stats).setMethod(1)
                .setCallbackListener(answer::set).setErrorListener(answer::set);
        builder.setResponseListener(taken::set);
        new StatCacheRequest(builder).request();
    }

    @Test
    public void uploadSendsGzipBodyAndReportsWhatWasTaken() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"\":{}}"));

        upload(new JSONObject().put("event", "show"));

        Buffer body = server.takeRequest().getBody();
        // The body arrives gzip-compressed, so GZIPInputStream unwraps it before parsing. The
        // event sits one level down, inside the wrapper object the request adds around the given
        // stats.
        String sent = Okio.buffer(Okio.source(new GZIPInputStream(body.inputStream()))).readUtf8();
        assertEquals("show", new JSONObject(sent).getJSONObject("").getString("event"));
        // Waits until a listener has fired, so taken has been set before it is read.
        await(answer);
        assertEquals("show", taken.get().getJSONObject("").getString("event"));
    }

    @Test
    public void failedUploadReportsNothingTaken() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));

        upload(new JSONObject().put("event", "show"));

        // A 500 status reaches the error listener as a VolleyError that carries the network
        // response, while taken stays null.
        assertEquals(500, ((VolleyError) await(answer)).networkResponse.statusCode);
        assertNull(taken.get());
    }
}
