/*
 * Sends withdraw requests through a fluent, stateful builder. A caller first calls newRequest() to
 * create a request builder and an empty params object. It may then attach success and fail
 * listeners and params, and it finishes with one terminal call: withdraw, withdrawTasks or
 * customizeWithdrawApply. The terminal call sends the request and clears the builder and params.
 * Any builder or terminal call made without a fresh newRequest() throws NullPointerException from
 * ensureNotNull.
 */
package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.support.functions.withdraw.ResultListener;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawOutsideController extends BaseNetController implements IWithdraw {

    /**
     * The listener fields are read when a response arrives, not when they are registered, and
     * sendRequest does not clear them.
     */
    @Nullable
    private ResultListener<JSONObject> successListener;
    @Nullable
    private ResultListener<WithdrawError> errorListener;
    @Nullable
    private NetRequest.NetRequestBuilder requestBuilder;
    private JSONObject params;

    public WithdrawOutsideController(Context context) {
        super(context);
    }

    /**
     * Enforces the newRequest() precondition by throwing NullPointerException when the builder or
     * params are missing.
     */
    private void ensureNotNull(@Nullable Object object) {
        if (object == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }

    /**
     * The caller must have checked requestBuilder first. Nulling both fields after sending forces
     * the next request to start again with newRequest().
     */
    private void sendRequest(String url) {
        requestBuilder.Method(1)
                .Url(url)
                .Json(params).build().request();
        requestBuilder = null;
        params = null;
    }

    /**
     * 提现
     */
    @Override
    public void withdraw() {
        ensureNotNull(requestBuilder);
        String url = getNewUrl(StringDecoder.decode(""));
        sendRequest(url);
    }

    @Override
    public WithdrawOutsideController newRequest() {
        // A fresh builder and params object replace any unsent ones, so earlier settings are
        // dropped.
        requestBuilder = requestBuilder();
        params = new JSONObject();
        return this;
    }

    @Override
    public WithdrawOutsideController success(ResultListener<JSONObject> listener) {
        // A null listener is ignored, which keeps any callback already set on the builder.
        if (listener == null) return this;
        ensureNotNull(requestBuilder);
        this.successListener = listener;
        requestBuilder.Success(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (successListener != null) {
                    successListener.onResult(response);
                }
            }
        });
        return this;
    }

    @Override
    public WithdrawOutsideController fail(ResultListener<WithdrawError> listener) {
        if (listener == null) return this;
        ensureNotNull(requestBuilder);
        this.errorListener = listener;
        // Every Volley error is reported as WithdrawError code 11, carrying the Volley error
        // message.
        requestBuilder.Fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (errorListener != null)
                    errorListener.onResult(new WithdrawError(11, error
                            .getMessage()));
            }
        });
        return this;
    }

    /**
     * Needs newRequest() first. If put throws, for example for a null key or a NaN value, the pair
     * is silently dropped and the chain continues.
     */
    public WithdrawOutsideController param(String key, Object value) {
        ensureNotNull(params);
        try {
            params.put(key, value);
        } catch (JSONException e) {
            StringDecoder.decode("");
        }
        return this;
    }

    @Override
    public void withdrawTasks() {
        ensureNotNull(requestBuilder);
        String url = getNewUrl(StringDecoder.decode(""));
        sendRequest(url);
    }

    /**
     * 自定义提现接口
     *
     * @param pointTypeId 积分类型id
     * @param amount      提现额度
     * @param scene       提现场景
     */
    @Override
    public void customizeWithdrawApply(final int pointTypeId, final double amount, final int scene) {
        // Delegates with a null order id, so no order-id field goes into the encrypted body.
        customizeWithdrawApply(null, pointTypeId, amount, scene);
    }

    /**
     * 自定义提现接口
     *
     * @param orderId     提现订单id
     * @param pointTypeId 积分类型id
     * @param amount      提现额度
     * @param scene       提现场景
     */
    @Override
    public void customizeWithdrawApply(String orderId, final int pointTypeId, final double amount, final int scene) {
        ensureNotNull(requestBuilder);
        String url = getNewUrl(StringDecoder.decode(""));
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(""), pointTypeId);
            object.put(StringDecoder.decode(""), amount);
            object.put(StringDecoder.decode(""), scene);
            // The order id is added only when it is neither null nor empty.
            if (!TextUtils.isEmpty(orderId))
                object.put(StringDecoder.decode(""), orderId);
            // The inner object is AES-encrypted and stored as one string param. For example, (3,
            // 1.5, 2) with no order id becomes three fields encrypted into a single value.
            String json = AESUtils.encrypt(object.toString());
            params.put(StringDecoder.decode(""), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request is sent even if encryption failed above; in that case params lacks the
        // encrypted field.
        sendRequest(url);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }


    @Override
    protected String getNewUrl(String url) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), url);
    }
}
