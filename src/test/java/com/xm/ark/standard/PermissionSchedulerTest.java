/*
 * Checks the timing and lifetime of the permission statement screen. The scheduler starts
 * PermissionStatementActivity with the given text after a delay on the main looper, and
 * cancelPending finishes that activity.
 */
package com.xm.ark.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.xm.ark.SdkTestSupport.startServices;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.xm.ark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PermissionSchedulerTest {

    @Test
    public void statementOpensAfterTheDelayAndClosesWhenCancelled() throws Exception {
        Application app = startServices(RuntimeEnvironment.getApplication());
        PermissionScheduler scheduler = new PermissionScheduler();

        scheduler.scheduleStart("Calls need the phone permission");
        // Nothing has started at 400 ms, and another 100 ms brings the start, so the delay falls
        // between 400 and 500 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent started = shadowOf(app).getNextStartedActivity();
        // Robolectric records the started intent without launching it, so the activity is built
        // from that intent to read the text it carries.
        PermissionStatementActivity activity = Robolectric.buildActivity(PermissionStatementActivity.class, started).setup().get();
        assertEquals("Calls need the phone permission", ((TextView) activity.findViewById(R.id.text)).getText().toString());

        scheduler.cancelPending();
        // Idling runs any main-thread work the cancellation posted before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
