package com.xm.ark;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.xm.ark.base.services.ModuleService;

import java.lang.reflect.Field;
import java.util.Map;

import java.util.concurrent.atomic.AtomicReference;

public final class SdkTestSupport {

    private SdkTestSupport() {
    }

    /**
     * Starts the SDK's module services with this test's application. They start once a process, so the ones that
     * an earlier test started (with its application) are dropped first.
     */
    public static Application startServices(Application app) throws Exception {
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
}
