/*
 * Runs requests against a MockWebServer that the custom base URL points at, so the tests see both
 * what was sent and how each answer reaches the callback. Each outcome becomes one line in
 * results: ok with the parsed name, or fail with code and message. The server's recorded request
 * is checked for method, path, body and header.
 */
package com.obraren.tool.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.network.core.NetworkManager;
import com.obraren.tool.network.response.IResponse;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.NetworkRequest;
import unnamed.SystemInfo;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonParamsRequestTest {

    /**
     * The target type for the data object of an answer; its one public field takes the name.
     */
    public static class Item {
        public String name;
    }

    private final MockWebServer server = new MockWebServer();
    private final List<String> results = new ArrayList<>();
    private final IResponse<Item> callback = new IResponse<Item>() {
        @Override
        public void onSuccess(Item result) {
            results.add("ok " + result.name);
        }

        @Override
        public void onFailure(String code, String msg) {
            results.add("fail " + code + " " + msg);
        }
    };

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // what the Application does at start
        MMKV.initialize(app);
        Utils.init(app);
        // Started before url() is read, since the URL needs the bound port.
        server.start();
        // the app's own setting that points every request at this machine
        SystemInfo.setCustomBaseUrl(server.url("/api/").toString());
        NetworkManager.getInstance().setApplication(app);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String send() throws InterruptedException {
        // An empty path keeps the request on the base URL, which the recorded path /api/ confirms.
        CommonParams.buildRequest(CommonParams.buildUrl("")).addParam("page", 2).execute(callback);
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Null when nothing arrived within the roughly five seconds of polling, so a failed
        // assertEquals shows null.
        return results.isEmpty() ? null : results.get(0);
    }

    @Test
    public void postsWithTheCommonHeaderAndParsesTheAnswer() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"\":true,\"data\":{\"name\":\"tom\"}}"));

        assertEquals("ok tom", send());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/api/", request.getPath());
        // Params are sent nested as one JSON object inside the outer body object, not as form
        // fields.
        assertEquals("{\"\":{\"page\":2}}", request.getBody().readUtf8());
        String common = CommonParams.buildCommonParams(RuntimeEnvironment.getApplication()).toString();
        assertNotNull(request.getHeaders().toString(), request.getHeader(""));
        // The received header is trimmed and compared with buildCommonParams for the same
        // application, so padding around the value does not matter.
        assertEquals(common, request.getHeader("").trim());
    }

    @Test
    public void aRequestWithAnUnsetMethodIsPosted() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"\":true,\"data\":{\"name\":\"tom\"}}"));
        // Goes straight to NetworkManager, skipping CommonParams. The timed takeRequest returns
        // null after five seconds, which would make the next line fail.
        NetworkManager.getInstance().request(new NetworkRequest(0, server.url("/api/").toString(), null, null), callback);
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
    }

    @Test
    public void httpErrorArrivesWithItsStatusCode() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("busy"));
        // HTTP 500 reaches onFailure as code 500 with an empty message; the body busy is not
        // passed on.
        assertEquals("fail 500 ", send());
    }

    @Test
    public void answerWithoutSuccessFlagIsAServerError() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"\":false}"));
        // A 200 answer whose flag is false comes back as code 0, with the raw body as the message.
        assertEquals("fail 0 {\"\":false}", send());
    }
}
