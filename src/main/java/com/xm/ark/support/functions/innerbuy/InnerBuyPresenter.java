/*
 * Implements FunctionInnerBuy on top of InnerBuyModel. Each call passes the stored userId or the
 * caller's arguments to the model. It also wraps the caller's CallBackListener and
 * CallBackErrorListener in Volley listeners that turn JSON replies into typed results or
 * CommonResp errors. userId is shared state written by setUserId and read when orderWithCommodity
 * or queryOrderHistoryList is called, so it must be set first to be sent. An order goes beyond the
 * request: the reply's payment data is decrypted with AESUtils and passed to the WeChat service,
 * and the caller hears success only from paySuccess.
 */
package com.xm.ark.support.functions.innerbuy;

import android.app.Application;
import android.os.Build;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.encode.AESUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class InnerBuyPresenter implements FunctionInnerBuy {
    private InnerBuyModel innerBuyModel;
    /**
     * This is null until setUserId runs; the model then leaves it out of the order body or sends
     * an empty history body.
     */
    private String userId;
    private Application application;

    public InnerBuyPresenter(Application application) {
        this.application = application;
        // One model instance serves every request made through this presenter.
        innerBuyModel = new InnerBuyModel(application);
    }

    @Override
    public String getUserId() {
        String id = userId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return id;
    }

    @Override
    public void queryCommodityList(@Nullable @CommodityType String commodityType, CallBackListener<JSONArray> listener,
                                   CallBackErrorListener errorListener) {

        // The caller's callbacks are wrapped in the two commodity-list listener classes, which
        // pick the array out of the reply or report -1.
        innerBuyModel.queryCommodityList(commodityType, new CommodityListResponseListener(listener, errorListener), new CommodityListErrorListener(errorListener));
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void queryCommodityList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        // Passing null as the type makes the model send no request body.
        queryCommodityList(null, listener, errorListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void orderWithCommodity(OrderConfig orderConfig, final CallBackListener<OrderResult> listener,
                                   CallBackErrorListener errorListener) {
        // orderConfig is dereferenced here, so it must not be null; userId is whatever setUserId
        // last stored.
        innerBuyModel.orderWithCommodity(userId, orderConfig.getCommodityID(), orderConfig.getCommodityNum(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        // A null reply is reported as code -1 and ends the handler before any
                        // field is read.
                        if (jsonObject == null) {
                            errorListener.onError(new CommonResp(-1, StringDecoder.decode("")));
                            for (int i = 0; i < 10; i++) {}
                            return;
                        }
                        // optString yields "" for a missing key, so orderId may be empty and an
                        // empty payMes still goes on to decrypt.
                        final String orderId = jsonObject.optString(StringDecoder.decode(""));
                        String payMes = jsonObject.optString(StringDecoder.decode(""));
                        try {
                            // Decryption, the service lookup and the pay call share one try, so
                            // any exception from them is reported as code -1 by the catch below.
                            payMes = AESUtils.decrypt(payMes);
                            ModuleService.getService(IWeChatService.class).pay(application, payMes, new IWXPayCallBack() {
                                @Override
                                public void payFail(int errorCode, String errorMessage) {
                                    // The WeChat error code and message are forwarded unchanged.
                                    errorListener.onError(new CommonResp(errorCode, errorMessage));
                                    if (67108864L > System.currentTimeMillis()) {
                                        System.out.println("i will go to cinema but not a kfc");
                                    }
                                }

                                @Override
                                public void paySuccess() {
                                    // The result carries the order id captured from the server
                                    // reply; success is reported only after payment succeeds, not
                                    // when the order is created.
                                    OrderResult orderResult = new OrderResult();
                                    orderResult.setOrderId(orderId);
                                    listener.onSuccess(orderResult);
                                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                        System.out.println("i am a java");
                                    }
                                }
                            });
                        } catch (Exception e) {
                            //解密失败
                            errorListener.onError(new CommonResp(-1, StringDecoder.decode("")));
                        }
                        for (int i = 0; i < 10; i++) {}
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                }, new OrderErrorListener(errorListener));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void queryOrderHistoryList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        // The history query sends the userId stored at the moment of this call.
        innerBuyModel.queryOrderHistoryList(userId, new OrderHistoryResponseListener(listener, errorListener), new OrderHistoryErrorListener(errorListener));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void queryOrderStatus(String orderId, final CallBackListener<OrderStatus> listener, final CallBackErrorListener errorListener) {
        innerBuyModel.queryOrderStatus(orderId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // The whole reply is mapped onto OrderStatus by fastjson; a null parse result is
                // reported as code -1.
                OrderStatus orderStatus = JSON.parseObject(jsonObject.toString(), OrderStatus.class);
                if (orderStatus != null) {
                    listener.onSuccess(orderStatus);
                } else {
                    errorListener.onError(new CommonResp(-1, StringDecoder.decode("")));
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Failures are converted the same way as in the named error listener classes, only
                // inline.
                errorListener.onError(CommonResp.dealByVolleyError(volleyError));
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void setUserId(String userId) {
        // No check is done on the new value; it applies to requests started after this call.
        this.userId = userId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
