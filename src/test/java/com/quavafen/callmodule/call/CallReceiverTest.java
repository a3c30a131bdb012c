/*
 * Drives CallReceiver with phone-state broadcasts and watches the window manager. With a stored
 * current theme and the call show switched on, ringing adds one CallView window and idle removes
 * it. phoneState builds each broadcast, calls onReceive directly, then drains the main looper so
 * work the receiver posted has run before any assertion. callShowOn prepares the shared state.
 * Further tests check that the second ringing broadcast's number reaches the view and the
 * after-call page, and that a refused window add leaves no view.
 */
package com.quavafen.callmodule.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavafen.callmodule.R;

import com.quavafen.callmodule.data.local.dao.ThemeDao;
import com.quavafen.callmodule.data.model.CallEndedData;
import com.quavafen.callmodule.data.model.ThemeData;
import com.quavafen.callmodule.ui.activity.CallEndedActivity;
import com.quavafen.callmodule.util.KeyValueStore;
import com.test.rommatch.entity.PermissionExtras;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class CallReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void phoneState(String state) {
        // A fixed default number, for tests that don't care which caller rings.
        phoneState(state, "13800138000");
    }

    private void phoneState(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        // Each broadcast goes to a new receiver, so anything carried from one broadcast to the
        // next must live outside the receiver instance.
        new CallReceiver().onReceive(app, intent);
        // Idling the main looper runs everything the receiver posted; without it, the window
        // counts checked next could lag behind the broadcast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A stored theme set as the call show, switched on; returns the windows the call show goes to. */
    private ShadowWindowManagerImpl callShowOn() {
        // The theme is marked as the current one with its video download done, and is stored
        // through ThemeDao for the ringing tests to show.
        ThemeData theme = new ThemeData();
        theme.setId("t1");
        theme.setCurrentTheme(true);
        theme.setVideoDownloadSuccess(true);
        ThemeDao.INSTANCE.put(theme);
        // the call show is switched on (its key is hidden and shared with other flags)
        KeyValueStore.INSTANCE.setPrimaryFlag(true);
        // the host answers the window service under the name the overlay asks for (a hidden string, "")
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        // The real window manager is registered again under the service name the overlay asks for,
        // so views it adds land in the shadow returned below.
        context.setSystemService("", windowManager);
        // The shadow records added views, which lets tests count windows with getViews.
        return Shadow.extract(windowManager);
    }

    @Test
    public void ringingShowsTheStoredThemeOverTheCallAndTheCallsEndHidesIt() {
        ShadowWindowManagerImpl windows = callShowOn();

        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        // Ringing must add exactly one window, and that window must be a CallView.
        assertEquals(1, windows.getViews().size());
        assertTrue(windows.getViews().get(0) instanceof CallView);

        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        // The idle state removes the window, leaving none.
        assertEquals(0, windows.getViews().size());
    }

    @Test
    public void theSecondRingingBroadcastGivesItsNumberToTheCallShowAndTheAfterCallPage() {
        ShadowWindowManagerImpl windows = callShowOn();
        // the system tells of the ringing twice, first without the number
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, null);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);

        // Still one window after two ringing broadcasts, so the second updates the shown view
        // instead of stacking another.
        assertEquals(1, windows.getViews().size());
        TextView number = windows.getViews().get(0).findViewById(R.id.tv_phone_number);
        assertEquals("13800138000", number.getText().toString());

        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        // Started activities are taken in order until the CallEndedActivity intent turns up,
        // skipping other starts; if none is left, getNextStartedActivity gives null and the loop
        // throws.
        Intent ended = shadowOf(app).getNextStartedActivity();
        while (!CallEndedActivity.class.getName().equals(ended.getComponent().getClassName())) {
            ended = shadowOf(app).getNextStartedActivity();
        }
        // The after-call data travels as a Parcelable under PermissionExtras.EXTRA_DATA and must
        // hold the number from the second ringing.
        CallEndedData data = ended.getParcelableExtra(PermissionExtras.EXTRA_DATA);
        assertEquals("13800138000", data.getPhoneNumber());
    }

    @Test
    public void aRefusedOverlayLeavesTheCallToTheSystem() throws Exception {
        ShadowWindowManagerImpl windows = callShowOn();
        // the overlay permission is off: the window service refuses the call show's window, as Android does
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // A dynamic proxy passes every WindowManager call through to the real one except addView.
        // That call throws BadTokenException, as the system does without the overlay permission.
        Object refusing = Proxy.newProxyInstance(WindowManager.class.getClassLoader(), new Class<?>[]{WindowManager.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("addView")) {
                        throw new WindowManager.BadTokenException("Unable to add window -- permission denied for window type");
                    }
                    return method.invoke(windowManager, args);
                });
        Shadow.<ShadowContextImpl>extract(app.getBaseContext()).setSystemService("", refusing);
        // the overlay takes the window service when it is first made: made anew, as in a new process
        Field instance = CallOverlayManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        try {
            phoneState(TelephonyManager.EXTRA_STATE_RINGING);
            // No view recorded: the refused add must leave the window list empty without an
            // exception escaping onReceive.
            assertEquals(0, windows.getViews().size());
            phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        } finally {
            // Clearing the field again keeps the instance bound to the proxy out of later tests.
            instance.set(null, null);
        }
    }
}
