/*
 * Reduces a Volley error to its message and hands that message, along with the stored
 * ICommonRequestListener, to NetRequestNotify.error. Delivery to the listener is left entirely to
 * that helper.
 */
package com.xm.ark.coin.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;

public final class RequestErrorNotifier implements Response.ErrorListener {

    public final ICommonRequestListener notifyListener;

    public RequestErrorNotifier(ICommonRequestListener requestListener) {
        this.notifyListener = requestListener;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Only the message crosses over; the error's type and any network response are not passed
        // on.
        NetRequestNotify.error(notifyListener, volleyError.getMessage());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
