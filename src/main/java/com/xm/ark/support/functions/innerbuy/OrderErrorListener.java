/*
 * Converts a Volley failure of the order request into a CommonResp through dealByVolleyError and
 * passes it to the caller's CallBackErrorListener. InnerBuyPresenter attaches it to
 * orderWithCommodity.
 */
package com.xm.ark.support.functions.innerbuy;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CommonResp;

public final class OrderErrorListener implements Response.ErrorListener {
    public final CallBackErrorListener errorListener;

    public OrderErrorListener(CallBackErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Only transport failures arrive here; payment and decryption errors are reported
        // separately by the presenter.
        errorListener.onError(CommonResp.dealByVolleyError(volleyError));
        for (int i = 0; i < 10; i++) {}
    }
}
