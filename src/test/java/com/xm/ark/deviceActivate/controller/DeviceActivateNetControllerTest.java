/*
 * Sends the activation controller's request to a local MockWebServer, to which SdkTestSupport
 * routes SDK traffic. The server holds one queued answer. The test reads the recorded request to
 * check its method and header, then waits for whichever listener the controller calls and expects
 * a Volley ParseError.
 */
package com.xm.ark.deviceActivate.controller;

import static com.xm.ark.SdkTestSupport.await;
import static com.xm.ark.SdkTestSupport.routeSdkRequestsTo;
import static com.xm.ark.SdkTestSupport.startServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.ParseError;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.SceneAdParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The activation request against a local server. Its body is encrypted and its answer decrypted with hidden keys, so
 * here the body stays empty and the server's answer reaches the activation as a failure (the manager's retry path).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceActivateNetControllerTest {

    private Application app;
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        app = startServices(RuntimeEnvironment.getApplication());
        AdSdkCore.preInit(app, SceneAdParams.builder().build());
        server = new MockWebServer();
        server.start();
        routeSdkRequestsTo(server);
    }

    @After
    public void tearDown() throws Exception {
        // Passing null undoes the routing before the server shuts down, so later tests in the same
        // process don't send SDK requests to a closed port.
        routeSdkRequestsTo(null);
        server.shutdown();
    }

    @Test
    public void activationPostsToTheSdkHostAndTheAnswerThatCannotBeDecryptedFails() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"\":{\"activityChannel\":\"campaign\"}}"));
        AtomicReference<Object> answer = new AtomicReference<>();

        // The success and error listeners both write to one reference, so await returns whichever
        // fires first, and the type check tells the two apart.
        new DeviceActivateNetController(app).activateDevice(answer::set, answer::set);

        // takeRequest waits up to five seconds and returns null if no request arrived, which makes
        // the next line throw a NullPointerException.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertNotNull("the SDK header", request.getHeader(""));
        assertTrue(await(answer) instanceof ParseError);
    }
}
