package unnamed;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.elravo.tool.launch.LaunchRequests;
import com.obraren.tool.router.ModuleRouter;
import com.permissionx.guolindev.PermissionX;
import com.xm.ark.deviceActivate.DeviceActivateBean;
import com.xm.ark.deviceActivate.PrivacyConsentManager;
import com.xm.ark.privacyAgreement.ActionCallback;

/**
 * The launch page's start: the privacy agreement on the first start; then the launch (review) state, asked of the
 * router's launch service, decides whether the IMEI (phone) permission is asked; then the device is activated and the
 * page goes on with its own start (splash, permissions: {@code useAppStartup} false). A user who refuses the agreement
 * twice leaves the app, and the start stops.
 */
public interface StartupFlow {

    void onStartupComplete(boolean useAppStartup);

    default void start(Activity activity) {
        PrivacyConsentManager.getInstance().continueWithActivity(activity, new ActionCallback() {
            @Override
            public void onResult(int actionType) {
                // the launch service's path is hidden: without it the state can't be asked, as when its request fails
                BooleanResultCallback callback = new BooleanResultCallback(StartupFlow.this);
                if (ModuleRouter.getInstance().getNavigationService() == null) {
                    callback.onFailure("", "");
                } else {
                    LaunchRequests.INSTANCE.requestReviewStatus(callback);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /** Asks the page in front for the phone permission that the IMEI needs; the device is activated whatever the answer. */
    default void requestImeiPermission() {
        Activity top = ActivityUtils.getTopActivity();
        if (top instanceof FragmentActivity && !top.isFinishing()) {
            PermissionX.init((FragmentActivity) top).permissions(Manifest.permission.READ_PHONE_STATE)
                    .request((allGranted, grantedList, deniedList) -> activateDevice());
        } else {
            activateDevice();
        }
    }

    /**
     * Activates the device, then ends the flow. The SDK's activation ({@code DeviceActivateManager.fetchActivateBean})
     * is not in the build, so the page's own start follows.
     */
    default void activateDevice() {
        onStartupComplete(false);
    }

    /** Hears the activation's answer ({@code DeviceActivateManager.fetchActivateBean}); the page's own start follows. */
    default void onResult(DeviceActivateBean bean) {
        onStartupComplete(false);
    }
}
