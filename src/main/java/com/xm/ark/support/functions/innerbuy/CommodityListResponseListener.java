/*
 * Turns the commodity-list JSON reply into either a success or an error. The array stored under a
 * decoded key goes to CallBackListener; otherwise a CommonResp with code -1 goes to the error
 * listener. InnerBuyPresenter pairs it with CommodityListErrorListener.
 */
package com.xm.ark.support.functions.innerbuy;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommodityListResponseListener implements Response.Listener<JSONObject> {
    public final CallBackListener listener;
    public final CallBackErrorListener errorListener;

    public CommodityListResponseListener(CallBackListener listener, CallBackErrorListener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
        // optJSONArray returns null both when the key is absent and when its value is not an
        // array, so both cases fall into the error branch below.
        JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(""));
        if (jsonArray != null) {
            listener.onSuccess(jsonArray);
        } else {
            errorListener.onError(new CommonResp(-1, StringDecoder.decode("")));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
