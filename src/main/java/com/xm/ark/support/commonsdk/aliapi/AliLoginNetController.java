/*
 * Sends the two Alipay login requests to the commerce host through BaseNetController's request
 * builder. One request fetches a login signature and the other binds Alipay identifiers to the
 * user. Both are POSTs, and their results go straight to the caller's Volley listeners.
 */
package com.xm.ark.support.commonsdk.aliapi;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONObject;

public class AliLoginNetController extends BaseNetController {

    public AliLoginNetController(Context context) {
        super(context);
    }

    /**
     * Supplies the value that the base class requests through this override.
     */
    @Override
    protected String getFunName() {
        String funName = StringDecoder.decode("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return funName;
    }

    static {
        StringDecoder.decode("");
    }

    /**
     * Path segments are decoded once at class load and shared by all instances.
     */
    private static final String aiLoginSignPath = StringDecoder.decode("");
    private static final String bindAliPath = StringDecoder.decode("");

    /**
     * 获取授权登录
     */
    public void getAiLoginSign(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        // The URL is built from the commerce host, a decoded segment and the signature path.
        // Json(null) means the request carries no body fields.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.decode(""), aiLoginSignPath);
        requestBuilder().Url(url).Json(null).Success(success).Fail(error).Method(Request.Method.POST).build().request();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    /**
     * 以用户维度绑定支付宝信息
     */
    public void bindAli(String alipayOpenId, String aliUserId, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        // If a put fails, the exception is only printed and the request is still sent with
        // whichever fields were set.
        JSONObject map = new JSONObject();
        try {
            map.put(StringDecoder.decode(""), alipayOpenId);
            map.put(StringDecoder.decode(""), aliUserId);
        } catch (Exception e){
            e.printStackTrace();
        }
        // Same host and segment as getAiLoginSign; only the path differs.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.decode(""), bindAliPath);
        requestBuilder().Url(url).Json(map).Success(success).Fail(error).Method(Request.Method.POST).build().request();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
