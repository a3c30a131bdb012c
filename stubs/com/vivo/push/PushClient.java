/* Stand-in for vivo push (com.vivo.push), written from the project's calls; no push service here. */
package com.vivo.push;

import android.content.Context;

public class PushClient {
    private static PushClient instance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    /** The registration id the push server gave; null, as no server registers this device. */
    public String getRegId() {
        return null;
    }
}
