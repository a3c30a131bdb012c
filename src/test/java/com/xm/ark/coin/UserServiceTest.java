/*
 * Runs UserService against a MockWebServer that routeSdkRequestsTo points the SDK's requests at.
 * Two replies are queued, and MockWebServer serves them in order, so coin 15 answers addCoin and
 * coin 20 answers getUserInfoFromNet. Each step checks the coin its callback received and the HTTP
 * method the server saw: PUT for adding coins and GET for reading the user. tearDown routes
 * requests back with null before shutting the server, so later tests don't send to a closed
 * server.
 */
package com.xm.ark.coin;

import static org.junit.Assert.assertEquals;

import com.xm.ark.SdkTestSupport;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.IUserService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        SdkTestSupport.routeSdkRequestsTo(null);
        server.shutdown();
    }

    @Test
    public void addsCoinsAndReadsTheUserInfoFromTheServer() throws Exception {
        SdkTestSupport.startServices(RuntimeEnvironment.getApplication());
        SdkTestSupport.routeSdkRequestsTo(server);
        server.enqueue(new MockResponse().setBody("{\"\":{\"userCoin\":{\"coin\":15}}}"));
        server.enqueue(new MockResponse().setBody("{\"\":{\"userCoin\":{\"coin\":20}}}"));
        UserService service = new UserService();
        // Services are started and routed to the server before init, so the service's requests go
        // to this server.
        service.init(RuntimeEnvironment.getApplication());

        AtomicReference<UserInfoBean> added = new AtomicReference<>();
        service.addCoin(1, 5, "", new IUserService.IAddCoinCallback() {
            @Override
            public void onSuccess(UserInfoBean userInfo) {
                added.set(userInfo);
            }

            @Override
            public void onFail(String message) {
            }
        });
        assertEquals(15, SdkTestSupport.await(added).getUserCoin().getCoin());
        // takeRequest returns requests in the order they arrived, so this one is the addCoin
        // request.
        assertEquals("PUT", server.takeRequest().getMethod());

        AtomicReference<UserInfoBean> read = new AtomicReference<>();
        service.getUserInfoFromNet(new ICommonRequestListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfo) {
                read.set(userInfo);
            }

            @Override
            public void onFail(String message) {
            }
        });
        assertEquals(20, SdkTestSupport.await(read).getUserCoin().getCoin());
        assertEquals("GET", server.takeRequest().getMethod());
    }
}
