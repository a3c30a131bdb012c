package com.xm.ark;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.base.services.ModuleService;

import java.lang.reflect.Field;
import java.util.Map;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockWebServer;

public final class SdkTestSupport {

    private SdkTestSupport() {
    }

    /**
     * Starts the SDK's module services with this test's application. They start once a process, so the ones that
     * an earlier test started (with its application) are dropped first. The SDK's statistics reach the statistics
     * cache, whose SQL is hidden: the insert throws on the cache's thread, and the crash reporter that an earlier test
     * installed would end the test JVM, so it is taken off.
     */
    public static Application startServices(Application app) throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(null);
        Field services = ModuleService.class.getDeclaredField("sModuleServiceMap");
        services.setAccessible(true);
        ((Map<?, ?>) services.get(null)).clear();
        ModuleService.init(app);
        return app;
    }

    /**
     * Waits for Volley's delivery, which goes through the main looper.
     */
    public static <T> T await(AtomicReference<T> result) throws InterruptedException {
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer delivered", result.get());
        return result.get();
    }

    /**
     * Sends the SDK's requests, whose hosts are hidden strings (""), to a server on this machine (null: back to the
     * plain queue).
     */
    public static void routeSdkRequestsTo(MockWebServer server) throws Exception {
        Field field = NetWorker.class.getDeclaredField("sRequestQueue");
        field.setAccessible(true);
        RequestQueue queue = (RequestQueue) field.get(null);
        if (queue != null) {
            queue.stop();
        }
        queue = null;
        if (server != null) {
            queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack(url -> server.url("/" + url).toString())));
            queue.start();
        }
        field.set(null, queue);
    }
}
