/* Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), written from the project's calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    TTAdManager() {
    }

    /** No server bidding here: the token is empty. */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        return "";
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
