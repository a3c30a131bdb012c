/* Stand-in for the MSA OAID SDK (com.bun.miitmdid), written from the project's calls; no device id service here. */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    /** Starts the SDK and tells the listener at once that ids are not supported; the supplier's ids are empty. */
    public static void InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, () -> "");
        }
    }
}
