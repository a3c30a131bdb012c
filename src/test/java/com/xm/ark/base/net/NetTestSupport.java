package com.xm.ark.base.net;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Waits for Volley's delivery, which goes through the main looper.
 */
public final class NetTestSupport {

    private NetTestSupport() {
    }

    public static <T> T await(AtomicReference<T> result) throws InterruptedException {
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer delivered", result.get());
        return result.get();
    }
}
