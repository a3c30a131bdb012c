/*
 * Listener that passes a device activation code, along with the limiter's priority, to
 * DeviceActivateManager for reporting.
 */
package unnamed;

import android.os.Build;

import com.xm.ark.deviceActivate.DeviceActivateManager;

class DeviceActivateCallback2 implements AdRequestLimiter.ActivateListener {

    final AdRequestLimiter curManager;

    /**
     * The context argument is not stored; only the limiter is kept.
     */
    DeviceActivateCallback2(AdTaskDispatcher context, AdRequestLimiter manager) {
        curManager = manager;
    }

    @Override
    public void onActivated(String code) {
        // The priority is read from the limiter each time the callback fires.
        DeviceActivateManager.getInstance().reportCustomizeCode(curManager.getPriority(), code);
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
