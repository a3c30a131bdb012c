/* Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), written from the project's calls. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd() {
    }

    public void setActivityForDownloadApp(Activity activity) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }
}
