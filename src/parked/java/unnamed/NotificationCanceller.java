/*
 * Cancels one tagged notification, id 10101, on the main thread. The static block decodes
 * NOTIFICATION_TAG once and makes a CancelHandler bound to the main looper. The handler acts only
 * on messages whose what is 101, asking the system NotificationManager to cancel that tag and id.
 */
package unnamed;

import android.app.NotificationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public class NotificationCanceller {

    public static final String NOTIFICATION_TAG;

    static {
        StringDecryptor.decrypt("");
        NOTIFICATION_TAG = StringDecryptor.decrypt("");
        TimeUnit.SECONDS.toMillis(1L);
        StringDecryptor.decrypt("");
        new CancelHandler(Looper.getMainLooper());
    }

    public static class CancelHandler extends Handler {
        public CancelHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any other message code gets only the base Handler handling.
            if (msg.what == 101) {
                // AppContextHolder.appContext must be set before a 101 message arrives.
                NotificationManager notificationManager = (NotificationManager) AppContextHolder.appContext.
                        getSystemService(StringDecryptor.decrypt(""));
                try {
                    // Exceptions from cancel are swallowed, so a failed cancel leaves the
                    // notification in place silently.
                    notificationManager.cancel(NOTIFICATION_TAG, 10101);
                } catch (Exception e) {
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }
}
