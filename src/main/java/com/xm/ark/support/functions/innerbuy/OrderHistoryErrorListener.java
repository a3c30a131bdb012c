/*
 * Converts a Volley failure of the order-history request into a CommonResp through
 * dealByVolleyError. It then passes that to the wrapped CallBackErrorListener, as
 * InnerBuyPresenter arranges for queryOrderHistoryList.
 */
package com.xm.ark.support.functions.innerbuy;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CommonResp;

public final class OrderHistoryErrorListener implements Response.ErrorListener {
    public final CallBackErrorListener errorListener;

    public OrderHistoryErrorListener(CallBackErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Each failure results in exactly one onError call carrying the converted response.
        errorListener.onError(CommonResp.dealByVolleyError(volleyError));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
