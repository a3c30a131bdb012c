/*
 * Tests the missed-call path: MissedCallNotifier posts notification 10294 for a call log entry and
 * records its call id through CallLogHelper, and CallReceiver handles the notice's tap by clearing
 * that notification and starting an activity whose data is the number. The second test checks that
 * CallLogHelper finds an id already in the ObjectBox store even when its cached box has been
 * cleared, as in a fresh process.
 */
package com.quavafen.callmodule.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.quavafen.callmodule.call.CallReceiver;
import com.quavafen.callmodule.data.local.ObjectBox;
import com.quavafen.callmodule.data.model.CallLogEntity;
import com.quavafen.callshow.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MissedCallNotifierTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void missedCallPostsTheNoticeOnceAndItsTapCallsBack() throws Exception {
        // the host answers the notification service under the name the notice asks for (a hidden string, "")
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.setSystemService("", notifications);
        // Call id 7 starts unrecorded, as the assert below checks, so the later assert shows that
        // the notifier made the record.
        CallLogEntity missed = new CallLogEntity();
        missed.setCallId(7);
        missed.setNumber("13800138000");
        missed.setDate(System.currentTimeMillis());
        missed.setType(3);
        assertFalse(CallLogHelper.isCallIdRecorded(7));

        // The notifier holds the application only through a weak reference.
        new MissedCallNotifier(new WeakReference<>(app)).accept(missed);
        assertNotNull(shadowOf(notifications).getNotification(10294));
        assertTrue(CallLogHelper.isCallIdRecorded(7));

        // the notice's tap: its broadcast to CallReceiver carries the number
        new CallReceiver().onReceive(app, new Intent(app, CallReceiver.class)
                .putExtra(StringDecoder.decode(""), "13800138000"));
        // The tap cancels the same notification id and starts an activity whose data is the bare
        // number.
        assertNull(shadowOf(notifications).getNotification(10294));
        assertEquals("13800138000", shadowOf(app).getNextStartedActivity().getData().toString());
    }

    @Test
    public void aCallNotifiedBeforeTheProcessStartedCountsAsRecorded() throws Exception {
        // a call notified in an earlier process is in the store; the new process has not used the helper's box yet
        Field box = CallLogHelper.class.getDeclaredField("callLogBox");
        box.setAccessible(true);
        box.set(null, null);
        CallLogEntity notified = new CallLogEntity();
        notified.setCallId(8);
        notified.setNumber("13800138000");
        ObjectBox.INSTANCE.getStore().boxFor(CallLogEntity.class).put(notified);

        assertTrue(CallLogHelper.isCallIdRecorded(8));
    }
}
