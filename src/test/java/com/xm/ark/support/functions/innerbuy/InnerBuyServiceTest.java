/*
 * Places an in-app purchase order through InnerBuyService, with SDK requests routed to a local
 * MockWebServer. The server answers the order's POST with one queued body. The test then runs the
 * main looper for a while and expects the paid callback never to fire.
 */
package com.xm.ark.support.functions.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xm.ark.SdkTestSupport;
import com.xm.ark.base.services.function.FunctionInnerBuy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class InnerBuyServiceTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        SdkTestSupport.routeSdkRequestsTo(null);
        server.shutdown();
    }

    @Test
    public void orderEndsUnpaid() throws Exception {
        SdkTestSupport.startServices(RuntimeEnvironment.getApplication());
        SdkTestSupport.routeSdkRequestsTo(server);
        server.enqueue(new MockResponse().setBody("{\"\":{}}"));
        InnerBuyService service = new InnerBuyService();
        service.init(RuntimeEnvironment.getApplication());
        AtomicReference<FunctionInnerBuy.OrderResult> paid = new AtomicReference<>();
        // Only paid is checked, and failed simply takes whatever the error path delivers.
        AtomicReference<Object> failed = new AtomicReference<>();

        service.orderWithCommodity(new FunctionInnerBuy.OrderConfig(), paid::set, failed::set);

        assertEquals("POST", server.takeRequest(5, TimeUnit.SECONDS).getMethod());
        // 40 rounds of a 25 ms real sleep, about one second in all, each followed by running due
        // main-thread work. This gives the order's follow-up callbacks a chance to arrive before
        // paid is checked.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull("no order is paid", paid.get());
    }
}
