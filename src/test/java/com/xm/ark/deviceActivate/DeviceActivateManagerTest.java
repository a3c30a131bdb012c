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

import unnamed.ResultHolder;
import unnamed.StartupFlow;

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

    /**
     * The activation of a signed-in user fails once the app is in front and its permission is granted; asked again
     * while all stays so, the manager tries once more and answers this failure too.
     */
    @Test
    public void activationAskedAgainInFrontIsAnswered() throws Exception {
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setBody("{}"));
        }
        DeviceActivateManager manager = DeviceActivateManager.getInstance();
        manager.onLoginStateChanged(true);
        AtomicReference<DeviceActivateBean> first = new AtomicReference<>();
        manager.fetchActivateBean(1, resultTo(first));
        manager.onAppStateChanged(4);
        assertEquals(500, await(first).code);
        AtomicReference<DeviceActivateBean> again = new AtomicReference<>();

        manager.fetchActivateBean(4, resultTo(again));

        assertEquals(500, await(again).code);
        assertEquals(3, server.getRequestCount());
    }

    /** A user whose sign-in failed signs in again: the activation is asked of the server once more. */
    @Test
    public void activationAfterASignInAgainIsAskedOfTheServer() throws Exception {
        for (int i = 0; i < 2; i++) {
            server.enqueue(new MockResponse().setBody("{}"));
        }
        DeviceActivateManager manager = DeviceActivateManager.getInstance();
        manager.onLoginStateChanged(false);
        manager.onLoginStateChanged(true);
        AtomicReference<DeviceActivateBean> result = new AtomicReference<>();

        manager.fetchActivateBean(1, resultTo(result));
        manager.onAppStateChanged(4);

        assertEquals(500, await(result).code);
    }

    private static ResultHolder resultTo(AtomicReference<DeviceActivateBean> result) {
        return new ResultHolder(new StartupFlow() {
            @Override
            public void onStartupComplete(boolean useAppStartup) {
            }

            @Override
            public void onResult(DeviceActivateBean bean) {
                result.set(bean);
            }
        });
    }
}
