/*
 * Cancels one notification, by its id, on the given NotificationManager when this Runnable runs,
 * so the cancel can be posted to a handler or executor.
 */
package unnamed;

import android.app.NotificationManager;

public final class NotificationCanceller2 implements Runnable {

    public final NotificationManager manager;

    public final int notificationId;

    public NotificationCanceller2(NotificationManager manager, int notificationId) {
        this.manager = manager;
        this.notificationId = notificationId;
    }

    @Override
    public final void run() {
        manager.cancel(notificationId);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
