/* Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), written from the project's calls. */
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public String getDevOaid() {
        return null;
    }
}
