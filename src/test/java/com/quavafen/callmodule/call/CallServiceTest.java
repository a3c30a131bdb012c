package com.quavafen.callmodule.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.telecom.Call;
import android.telecom.InCallAdapter;
import android.telecom.Phone;
import android.widget.TextView;

import com.android.internal.telecom.IInCallAdapter;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.ui.activity.CallActivity;
import com.quavafen.callmodule.ui.fragment.DialFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void ringingCallOpensTheCallScreenHangUpReachesTheCallAndItsEndClosesTheScreen() {
        // the telecom side of the call: it records what the app asks of the call
        List<String> asked = new ArrayList<>();
        IInCallAdapter telecom = (IInCallAdapter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IInCallAdapter.class}, (proxy, method, args) -> {
                    asked.add(method.getName());
                    return null;
                });
        Call call = ReflectionHelpers.callConstructor(Call.class,
                ClassParameter.from(Phone.class, null), ClassParameter.from(String.class, "call-1"),
                ClassParameter.from(InCallAdapter.class, new InCallAdapter(telecom)),
                ClassParameter.from(String.class, app.getPackageName()), ClassParameter.from(int.class, 29));
        ReflectionHelpers.setField(call, "mState", Call.STATE_RINGING);
        CallService service = Robolectric.buildService(CallService.class).create().get();

        service.onCallAdded(call);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), started.getComponent().getClassName());
        CallActivity activity = Robolectric.buildActivity(CallActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the intent's page extras share one hidden key (""), so the first page, the dial page, opens
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_call_container) instanceof DialFragment);

        activity.findViewById(R.id.hang_up_button).performClick();
        assertTrue(asked.contains("disconnectCall"));

        service.onCallRemoved(call);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** The call screen as the call service opens it for a call, with the host's notification manager. */
    private ActivityController<CallActivity> openCallScreen() {
        Intent intent = new Intent(app, CallActivity.class).putExtra("", true);
        ActivityController<CallActivity> controller = Robolectric.buildActivity(CallActivity.class, intent).setup();
        // the screen asks for its notification manager under a hidden name (""), which the host can't tell from the
        // other services it asks for under that name: the host hands the screen the notification manager
        ReflectionHelpers.setField(controller.get(), "mNotificationManager", app.getSystemService(NotificationManager.class));
        return controller;
    }

    @Test
    public void theCallNoticeThatTheTimerPostsAgainEverySecondAlertsOnlyOnce() {
        ActivityController<CallActivity> controller = openCallScreen();

        // the user leaves the call screen during the call
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Notification notice = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1001);
        assertTrue((notice.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        controller.destroy();
    }

    @Test
    public void comingBackToTheCallScreenWhenItsFloatWindowCouldNotBeAddedShowsTheScreen() {
        ActivityController<CallActivity> controller = openCallScreen();

        // the float window is not added here: the window manager is asked for under the hidden name ("")
        controller.pause().stop();
        controller.restart().resume();

        assertFalse(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void aSecondCallWhileTheScreenIsUpCountsTheTimeOnceASecond() {
        ActivityController<CallActivity> controller = openCallScreen();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // the call service opens the screen again for the next call; the screen takes it after 400 ms and counts anew
        controller.newIntent(new Intent(app, CallActivity.class).putExtra("", true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400 + 3500));

        // minutes and seconds (their separator is hidden, "")
        TextView time = controller.get().findViewById(R.id.status_view);
        assertEquals("03", time.getText().toString());
        controller.pause().stop().destroy();
    }
}
