package unnamed;

import android.app.Activity;

import com.xm.ark.deviceActivate.DeviceActivateManager2;
import com.xm.ark.privacyAgreement.ActionCallback;

/**
 * The launch page's start: the privacy agreement on the first start, then the page goes on with its own start
 * (splash, permissions: {@code useAppStartup} false). A user who refuses twice leaves the app, and the start stops.
 */
public interface StartupFlow {

    void onStartupComplete(boolean useAppStartup);

    default void start(Activity activity) {
        DeviceActivateManager2.getInstance().continueWithActivity(activity, new ActionCallback() {
            @Override
            public void onResult(int actionType) {
                onStartupComplete(false);
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
