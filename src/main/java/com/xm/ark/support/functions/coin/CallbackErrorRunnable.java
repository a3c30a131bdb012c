/*
 * Runnable that turns a VolleyError into a CommonResp and delivers it to a CallBackErrorListener.
 * The conversion and the callback are deferred until wherever the runnable is posted.
 */
package com.xm.ark.support.functions.coin;

import com.android.volley.VolleyError;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CommonResp;

public final class CallbackErrorRunnable implements Runnable {
    public final CallBackErrorListener listener;
    public final VolleyError error;

    @Override
    public final void run() {
        CallBackErrorListener listener = this.listener;
        VolleyError error = this.error;
        // A null listener makes the run a no-op, and the error is then never converted.
        if(listener != null) {
            listener.onError(CommonResp.dealByVolleyError(error));
        }
        for (int i = 0; i < 10; i++) {}
    }

    public CallbackErrorRunnable(CallBackErrorListener listener, VolleyError error) {
        this.listener = listener;
        this.error = error;
    }
}
