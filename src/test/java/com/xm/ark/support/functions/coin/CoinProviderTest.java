/*
 * Checks that the withdrawal paths send nothing to the server when no account is signed in. The
 * coin provider's withdraw call answers through its refusal callback, and the withdraw page
 * finishes during setup. SDK requests are routed to a local MockWebServer with no queued answers,
 * so a request count of zero shows that nothing was sent.
 */
package com.xm.ark.support.functions.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.xm.ark.SdkTestSupport;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.support.functions.withdraw.WithdrawActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class CoinProviderTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // Routing is cleared before shutdown so later tests don't aim SDK requests at this server.
        SdkTestSupport.routeSdkRequestsTo(null);
        server.shutdown();
    }

    @Test
    public void withdrawalWithoutASignedInAccountIsRefused() throws Exception {
        AdSdkCore.preInit(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        SdkTestSupport.startServices(RuntimeEnvironment.getApplication());
        SdkTestSupport.routeSdkRequestsTo(server);
        AtomicReference<CommonResp> done = new AtomicReference<>();
        AtomicReference<CommonResp> refused = new AtomicReference<>();

        // No account is bound to WeChat, and the WeChat sign-in does not succeed: no withdrawal is applied for.
        CoinProvider.getInstance().withdrawApplyWithdrawId("token", "1", done::set, refused::set);

        // Blocks until the refusal callback fires. After that, done must still be null and the
        // server must have seen no request.
        SdkTestSupport.await(refused);
        assertNull(done.get());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void theWithdrawPageWithoutASignedInAccountClosesWithoutAsking() throws Exception {
        AdSdkCore.preInit(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        SdkTestSupport.startServices(RuntimeEnvironment.getApplication());
        SdkTestSupport.routeSdkRequestsTo(server);

        WithdrawActivity page = Robolectric.buildActivity(WithdrawActivity.class).setup().get();

        // the same check as the coin provider's: the WeChat sign-in does not succeed, so the page asks for nothing
        assertTrue(page.isFinishing());
        // A short real wait gives any background request time to reach the server before the count
        // is checked.
        Thread.sleep(200);
        assertEquals(0, server.getRequestCount());
    }
}
