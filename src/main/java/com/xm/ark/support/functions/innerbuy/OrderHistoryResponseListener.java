/*
 * Turns the order-history JSON reply into either a JSONArray success or an error. The array read
 * under a decoded key goes to CallBackListener; otherwise a CommonResp with code -1 reaches the
 * error listener. It is paired with OrderHistoryErrorListener by InnerBuyPresenter.
 */
package com.xm.ark.support.functions.innerbuy;

import android.os.Build;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OrderHistoryResponseListener implements Response.Listener<JSONObject> {
    public final CallBackListener listener;
    public final CallBackErrorListener errorListener;

    public OrderHistoryResponseListener(CallBackListener listener, CallBackErrorListener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
        // A missing key or a value that is not an array both make optJSONArray return null, so
        // either case is reported as code -1 below.
        JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(""));
        if (jsonArray != null) {
            listener.onSuccess(jsonArray);
        } else {
            errorListener.onError(new CommonResp(-1, StringDecoder.decode("")));
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
