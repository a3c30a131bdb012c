/*
 * Builds and sends the in-app purchase network calls. Each public method resolves its URL by
 * passing a fixed path to getUrl, fills a JSON body from its arguments and posts it through
 * SecurityNetRequest. The caller's Volley listeners are attached unchanged, so this class never
 * reads a reply. getHost and getFunName are the BaseNetController overrides that return the
 * commerce host and a decoded function name. Apart from the Context given to the base constructor,
 * nothing is kept between calls.
 */
package com.xm.ark.support.functions.innerbuy;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyModel extends BaseNetController {

    /**
     * The four paths are decoded once, when the class loads, and each is passed to getUrl by its
     * matching request method.
     */
    private static final String commodityListPath = StringDecoder.decode("");
    private static final String orderPath = StringDecoder.decode("");
    private static final String orderStatusPath = StringDecoder.decode("");
    private static final String orderHistoryPath = StringDecoder.decode("");

    /**
     * The constructor is protected, so instances come from this package; InnerBuyPresenter creates
     * one per presenter.
     */
    protected InnerBuyModel(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String funName = StringDecoder.decode("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return funName;
    }

    @Override
    protected String getHost() {
        // The host is read from NetSeverUtils on every call, so a change there moves all four
        // endpoints at once.
        String host = NetSeverUtils.getHostCommerceNew();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return host;
    }

    /**
     * 提交订单
     * @param userId            用户码
     * @param comWithId         商品id
     * @param comWithNum        商品购买数量
     * @param listener          返回监听
     * @param errorListener     返回错误监听
     */
    public void orderWithCommodity(@Nullable String userId, String comWithId, int comWithNum,
                                   Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The user id key is added only when TextUtils.isEmpty is false, which treats null and ""
        // alike. For example, userId null, comWithId "A1" and comWithNum 2 send a body with just
        // the commodity id and count.
        String url = getUrl(orderPath);
        JSONObject json = new JSONObject();
        // A JSONException from put is swallowed, so the request still goes out carrying whatever
        // fields were added before the failure.
        try {
            if (!TextUtils.isEmpty(userId)) {
                json.put(StringDecoder.decode(""), userId);
            }
            json.put(StringDecoder.decode(""), comWithId);
            json.put(StringDecoder.decode(""), comWithNum);
        } catch (JSONException e) {
            //ignore
        }
        // All four methods send POST, even the queries, and hand the caller's listeners straight
        // to the builder.
        SecurityNetRequest request = SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(json)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build();
        request.request();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 查询商品列表
     * @param listener          返回监听
     * @param errorListener     返回错误监听
     */
    public void queryCommodityList(@Nullable String commodityType, Response.Listener<JSONObject> listener,
                                   Response.ErrorListener errorListener) {
        String url = getUrl(commodityListPath);
        // The body stays null when no commodity type is given, so the builder receives null rather
        // than an empty object.
        JSONObject requestJson = null;
        if (!TextUtils.isEmpty(commodityType)) {
            requestJson = new JSONObject();
            try {
                requestJson.put(StringDecoder.decode(""), commodityType);
            } catch (JSONException e) {
                //ignore
            }
        }
        SecurityNetRequest request = SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(requestJson)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build();
        request.request();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 查询历史订单列表
     * @param userId user id
     * @param listener          返回监听
     * @param errorListener     返回错误监听
     */
    public void queryOrderHistoryList(String userId, Response.Listener<JSONObject> listener,
                                      Response.ErrorListener errorListener) {
        String url = getUrl(orderHistoryPath);
        // Unlike the commodity and status queries, history always sends an object; it is empty
        // when userId is null or "".
        JSONObject requestJson = new JSONObject();
        try {
            if (!TextUtils.isEmpty(userId)) {
                requestJson.put(StringDecoder.decode(""), userId);
            }
        } catch (JSONException e) {
            //ignore
        }
        SecurityNetRequest request = SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(requestJson)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build();
        request.request();
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 查询订单状态
     * @param orderId           订单号
     * @param listener          返回监听
     * @param errorListener     返回错误监听
     */
    public void queryOrderStatus(@Nullable String orderId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(orderStatusPath);
        // This follows the same pattern as queryCommodityList: a null body when the order id is
        // null or empty, otherwise a single-field object.
        JSONObject requestJson = null;
        if (!TextUtils.isEmpty(orderId)) {
            requestJson = new JSONObject();
            try {
                requestJson.put(StringDecoder.decode(""), orderId);
            } catch (JSONException e) {
                //ignore
            }
        }
        SecurityNetRequest request = SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(requestJson)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build();
        request.request();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
