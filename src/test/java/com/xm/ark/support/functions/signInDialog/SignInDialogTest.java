package com.xm.ark.support.functions.signInDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.xm.ark.SdkTestSupport;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.signInDialog.controller.SignInDialogController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import unnamed.SignInJsHandler;

@RunWith(RobolectricTestRunner.class)
public class SignInDialogTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        SdkTestSupport.routeSdkRequestsTo(null);
        server.shutdown();
    }

    @Test
    public void showsTheDayRewardAndAddsTheSignInAward() throws Exception {
        SdkTestSupport.startServices(RuntimeEnvironment.getApplication());
        SdkTestSupport.routeSdkRequestsTo(server);
        // Every SDK request goes to one path (the hosts and paths are hidden): the server refuses the dialog's ad and
        // statistics requests, then answers the award.
        AtomicBoolean award = new AtomicBoolean();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return award.get() ? new MockResponse().setBody("{\"\":{\"coinCount\":12}}") : new MockResponse().setResponseCode(404);
            }
        });
        String action = "{\"\":{\"reward\":88,\"sign3WithCount\":\"2\"}}";
        // The launch action's mapping type is a hidden string (""), so SignInJsHandler matches no action ...
        assertFalse(new SignInJsHandler().handle(RuntimeEnvironment.getApplication(), action));
        // ... and the dialog is started as SupportService.showSignInDialog starts it, with the day's data under its extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignInDialog.class)
                .putExtra(SignInDialog.CONFIG_STRING, "{\"reward\":88,\"sign3WithCount\":\"2\"}");
        ActivityController<SignInDialog> controller = Robolectric.buildActivity(SignInDialog.class, intent).setup();
        SignInDialog dialog = controller.get();
        TextView reward = dialog.findViewById(R.id.sceneAdSdk_ticker_view);
        assertEquals("88", reward.getText().toString());
        int before = server.getRequestCount();

        // The three-day sign-in's video ends: the award request goes out and its answer adds to the shown reward.
        award.set(true);
        SignInDialogController.getIns(dialog).postJddSignInThreeTimesAward();
        for (int i = 0; i < 200 && !"100".contentEquals(reward.getText()); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("100", reward.getText().toString());
        assertTrue(server.getRequestCount() > before);
        controller.destroy();
    }

    @Test
    public void showsTheSevenDayPanelWithTheDaysSigned() throws Exception {
        SdkTestSupport.startServices(RuntimeEnvironment.getApplication());
        // No three-day count: the seven-day panel, whose colours and texts are hidden (""), with three days signed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignInDialog.class)
                .putExtra(SignInDialog.CONFIG_STRING, "{\"reward\":20,\"signDay\":3}");
        ActivityController<SignInDialog> controller = Robolectric.buildActivity(SignInDialog.class, intent).setup();
        SignInDialog dialog = controller.get();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.sceneadsdk_signIn).getVisibility());
        View day3 = dialog.findViewById(R.id.sign_point3);
        View day4 = dialog.findViewById(R.id.sign_point4);
        assertEquals("3", ((TextView) day3).getText().toString());
        assertEquals(R.mipmap.sceneadsdk_signin_point_light, shadowOf(day3.getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.sceneadsdk_signin_point, shadowOf(day4.getBackground()).getCreatedFromResId());
        controller.destroy();
    }
}
