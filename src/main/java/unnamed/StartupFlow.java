package unnamed;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.elravo.tool.launch.LaunchRequests;
import com.obraren.tool.router.ModuleRouter;
import com.permissionx.guolindev.PermissionX;

/**
 * The launch screen's start: it asks the launch (review) state, asks for the IMEI (phone) permission when that state
 * says so, activates the device, and hands on to the screen's {@link #onStartupComplete}.
 */
public abstract class StartupFlow {

    private FragmentActivity activity;

    /**
     * Starts the flow for the launch screen [activity]: the launch state, asked of the router's launch service, decides
     * whether the IMEI permission is asked. Without that service the state can't be asked, as when its request fails.
     */
    public void start(FragmentActivity activity) {
        this.activity = activity;
        BooleanResultCallback callback = new BooleanResultCallback(this);
        if (ModuleRouter.getInstance().getNavigationService() == null) {
            callback.onFailure("", "");
        } else {
            LaunchRequests.INSTANCE.requestReviewStatus(callback);
        }
    }

    /** Asks for the phone permission that the IMEI needs; the device is activated whatever the answer. */
    public void requestImeiPermission() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        PermissionX.init(activity).permissions(Manifest.permission.READ_PHONE_STATE)
                .request((allGranted, grantedList, deniedList) -> activateDevice());
    }

    /**
     * Activates the device, then ends the flow. The SDK's activation ({@code DeviceActivateManager}) is not in the
     * build, so the launch screen's own start follows.
     */
    public void activateDevice() {
        if (activity != null && !activity.isFinishing()) {
            onStartupComplete(false);
        }
    }

    /** The flow has ended; [useAppStartup] tells the screen to go on at once instead of its own start. */
    public abstract void onStartupComplete(boolean useAppStartup);
}
