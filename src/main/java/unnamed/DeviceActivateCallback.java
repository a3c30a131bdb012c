/*
 * Activation listener that reports the received custom code to DeviceActivateManager, tagged with
 * the priority read from the request limiter at the moment of activation.
 */
package unnamed;

import com.xm.ark.deviceActivate.DeviceActivateManager;

class DeviceActivateCallback implements AdRequestLimiter.ActivateListener {
    final AdRequestLimiter requestLimiter;

    DeviceActivateCallback(AdTaskDispatcher mPool, AdRequestLimiter mRequestLimit) {
        this.requestLimiter = mRequestLimit;
    }

    @Override
    public void onActivated(String customCode) {
        DeviceActivateManager.getInstance().reportCustomizeCode(this.requestLimiter.getPriority(), customCode);
    }
}
