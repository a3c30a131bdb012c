package com.xm.ark.deviceActivate;

import static com.xm.ark.SdkTestSupport.await;
import static com.xm.ark.SdkTestSupport.routeSdkRequestsTo;
import static com.xm.ark.SdkTestSupport.startServices;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.SceneAdParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The attribution (prejudge mode) against a local server. The answer is decrypted with hidden keys, so a server's
 * answer reaches the manager as a failure: it asks once more, then reports the failed attribution (code 500).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceActivateManagerTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        Application app = startServices(RuntimeEnvironment.getApplication());
        AdSdkCore.preInit(app, SceneAdParams.builder().setEnableInnerAttribution(true).build());
        Field instance = DeviceActivateManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        server = new MockWebServer();
        server.start();
        routeSdkRequestsTo(server);
    }

    @After
    public void tearDown() throws Exception {
        routeSdkRequestsTo(null);
        server.shutdown();
    }

    @Test
    public void attributionAsksTwiceAndReportsTheServersFailedAnswer() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{}"));
        DeviceActivateManager manager = DeviceActivateManager.getInstance();
        manager.onAppStateChanged(4); // the OAID's answer (OaidHelper): the app is up
        shadowOf(Looper.getMainLooper()).idle();
        AtomicReference<PrejudgeNatureBean> result = new AtomicReference<>();

        manager.requestAttribution(result::set, false);

        assertEquals(500, await(result).code);
        assertEquals(2, server.getRequestCount());
        assertEquals(true, manager.isNatureUser());
    }
}
