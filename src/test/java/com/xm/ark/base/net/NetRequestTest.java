/*
 * Sends SDK requests to a local MockWebServer and checks the method, header and body the server
 * received, and which listener each reply reaches. post builds a NetRequest for "/service/path" in
 * which Success and Fail write into the same AtomicReference. await therefore returns whichever
 * answer came, and the tests tell them apart by type: a JSONObject for data, QuavafenServerError
 * for a status other than success, and ParseError for a reply that can't be read. A new server is
 * started for each test and shut down after it.
 */
package com.xm.ark.base.net;

import static com.xm.ark.SdkTestSupport.await;
import static com.xm.ark.SdkTestSupport.startServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.ParseError;
import com.android.volley.Request;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The SDK's request envelope against a local server. The envelope's key names are hidden strings (""), so the
 * status, message and data of a reply share one key, and the header's signature field is the key that the request
 * takes out again.
 */
@RunWith(RobolectricTestRunner.class)
public class NetRequestTest {

    private Application app;
    private MockWebServer server;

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

    private AtomicReference<Object> post(JSONObject payload) {
        AtomicReference<Object> result = new AtomicReference<>();
        NetRequest.requestBuilder(app).Url(server.url("/service/path").toString()).Json(payload)
                .Success(result::set).Fail(result::set).build().request();
        return result;
    }

    @Test
    public void requestCarriesHeaderAndWrappedBody_replyDataReachesListener() throws Exception {
        // The reply carries a data object with coin 5 under the envelope key, and the assertion
        // below expects the listener to get exactly that inner object.
        server.enqueue(new MockResponse().setBody("{\"\":{\"coin\":5}}"));

        AtomicReference<Object> result = post(new JSONObject().put("a", 1));

        // takeRequest waits until the server has received the request, so the header and body can
        // be checked before the answer is awaited.
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        JSONObject header = new JSONObject(request.getHeader(""));
        assertTrue("the signature field is taken out of the header", !header.has(""));
        // The body wraps the payload in an outer object, so {"a":1} is read back one level down.
        assertEquals(1, new JSONObject(request.getBody().readUtf8()).getJSONObject("").getInt("a"));
        assertEquals(5, ((JSONObject) await(result)).getInt("coin"));
    }

    @Test
    public void statusOtherThanSuccessFailsWithServerError() throws Exception {
        // A status of 7 makes the request fail, and the error keeps that number as its code.
        server.enqueue(new MockResponse().setBody("{\"\":7}"));

        Object answer = await(post(new JSONObject()));

        assertEquals(7, ((QuavafenServerError) answer).getErrorCode());
    }

    @Test
    public void encryptedReplyThatCannotBeDecryptedFails() throws Exception {
        // the cipher's algorithm and keys are hidden: the body can't be encrypted nor the reply decrypted
        server.enqueue(new MockResponse().setBody("{\"\":{}}"));
        AtomicReference<Object> result = new AtomicReference<>();

        SecurityNetRequest.requestBuilder(app).Url(server.url("/secure").toString()).Json(new JSONObject())
                .Success(result::set).Fail(result::set).build().request();

        // A body size of 0 shows that the request went out with no body.
        assertEquals(0, server.takeRequest().getBodySize());
        assertTrue(await(result) instanceof ParseError);
    }

    @Test
    public void gzipRequestWithAnEmptyHeaderStringStillGivesItsHeaders() throws Exception {
        // The request is only built and never sent, with null listeners, and its headers are read
        // directly.
        QuavafenJsonObjectGzipRequest request = new QuavafenJsonObjectGzipRequest(Request.Method.POST,
                server.url("/stat").toString(), new JSONObject(), "", null, null);

        assertEquals("", request.getHeaders().get(""));
    }
}
