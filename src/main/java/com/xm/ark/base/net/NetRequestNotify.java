/*
 * Passes a request's failure message to a listener, and does nothing when no listener is given.
 */
package com.xm.ark.base.net;

public final class NetRequestNotify {

    private NetRequestNotify() {
    }

    public static <T> void error(ICommonRequestListener<T> listener, String msg) {
        if (listener != null) {
            listener.onFail(msg);
        }
    }
}
