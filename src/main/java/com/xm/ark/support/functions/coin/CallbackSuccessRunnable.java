/*
 * Runnable that hands a captured result object to a CallBackListener's onSuccess. The success
 * callback can then be deferred and run wherever the runnable is posted.
 */
package com.xm.ark.support.functions.coin;

import android.os.Build;

import com.xm.ark.base.services.function.common.CallBackListener;

public final class CallbackSuccessRunnable implements Runnable {
    public final CallBackListener listener;
    public final Object data;

    @Override
    public final void run() {
        CallBackListener listener = this.listener;
        Object data = this.data;
        // With a null listener nothing is delivered. The data is passed through as-is, even when
        // it is null.
        if(listener != null) {
            listener.onSuccess(data);
        }
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public CallbackSuccessRunnable(CallBackListener listener, Object data) {
        this.listener = listener;
        this.data = data;
    }
}
