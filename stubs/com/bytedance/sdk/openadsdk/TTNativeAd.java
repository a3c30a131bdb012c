/* Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), written from the project's calls. */
package com.bytedance.sdk.openadsdk;

import java.util.HashMap;
import java.util.Map;

/** A loaded native ad; the project's own views render it. */
public class TTNativeAd {
    TTNativeAd() {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void destroy() {
    }
}
