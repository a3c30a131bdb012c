/*
 * Turns a server response into the list that maps product IDs to position IDs. It pulls one array
 * out of the response JSON and gives the parsed beans, or a failure, to the stored request
 * listener.
 */
package com.xm.ark.adcore.ad.controller;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.xm.ark.base.net.ICommonRequestListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdProdIdListResponseListener implements Response.Listener {
    public final ICommonRequestListener listener;

    public AdProdIdListResponseListener(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        // optJSONArray returns null when the key is missing or its value is not an array, so both
        // cases end in onFail with a null message.
        JSONArray configData = ((JSONObject) response).optJSONArray(StringDecoder.decode(""));
        if (null == configData) {
            listener.onFail(null);

        } else {
            // The array is written back to a string so fastjson can parse it into beans; an empty
            // array gives an empty list.
            List<AdProdID2PosAdIDBean> bean = JSON.parseArray(configData.toString(), AdProdID2PosAdIDBean.class);
            listener.onSuccess(bean);
        }
    }
}
