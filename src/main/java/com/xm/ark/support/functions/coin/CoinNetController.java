/*
 * Client for the coin endpoints: reading a user's coin info and details, adding or subtracting
 * coins, fetching coin configuration and generating coins for an ad position. Each method builds a
 * JSON body, resolves its URL with getUrl and posts it with Method(1), so results arrive only
 * through the caller's listeners. Coin info reads and all coin changes go through
 * SecurityNetRequest with mContext; the detail, config and generate calls use the inherited
 * requestBuilder. Coin changes carry an amount rounded by roundHalfUpCoin and a fresh nonce, and
 * are sent AES-encrypted as one field of an outer body.
 */
package com.xm.ark.support.functions.coin;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.encode.AESUtils;

import java.math.BigDecimal;
import java.util.UUID;

import org.json.JSONObject;

public class CoinNetController extends BaseNetController {
    /**
     * Unlike getUserCoinDetailInfo, this call goes through SecurityNetRequest built from mContext
     * rather than the inherited requestBuilder. The user id is sent in plain JSON.
     */
    public void getUserCoinInfo(String bussinessUserId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), bussinessUserId);
            SecurityNetRequest.requestBuilder(this.mContext).Url(url).Json(json).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
    }

    public void getUserCoinDetailInfo(String bussinessUserId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), bussinessUserId);
            requestBuilder().Url(url).Json(json).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Two JSON objects are used. json holds the real fields and is encrypted whole, while body
     * carries only that ciphertext under one key, so none of the inner fields travel in plaintext.
     */
    public void addCoin(String bussinessUserId, int coinType, Double coinValue, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject body = new JSONObject();
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), coinType);
            // A null coinValue leaves the amount field out entirely rather than sending zero.
            if (coinValue != null) {
                // The amount is sent as a string with three decimals. For example, 1.23456 rounds
                // to 1.235 and is sent as "1.235".
                json.put(StringDecoder.decode(""), roundHalfUpCoin(coinValue.doubleValue()).toString());
            }
            json.put(StringDecoder.decode(""), bussinessUserId);
            // The nonce changes on every call (see generateNonce), so two otherwise identical coin
            // changes still encrypt different payloads.
            json.put(StringDecoder.decode(""), generateNonce());
            StringDecoder.decode("");
            StringDecoder.decode("");
            json.toString();
            body.put(StringDecoder.decode(""), AESUtils.encrypt(json.toString()));
            SecurityNetRequest.requestBuilder(this.mContext).Url(url).Json(body).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
    }

    /**
     * Longer form of addCoin that also records bizNo, reward type, biz type, remark and operator
     * next to the amount. Rounding, null handling and encryption match the short form.
     */
    public void addCoin(String bussinessUserId, int coinType, Double coinValue, String bizNo, Double cashValue, String rewardType, String bizType, String remark, String operator, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject body = new JSONObject();
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), coinType);
            if (coinValue != null) {
                json.put(StringDecoder.decode(""), roundHalfUpCoin(coinValue.doubleValue()).toString());
            }
            // JSONObject.put with a null value removes the key. A null bizNo, remark, rewardType,
            // operator or bizType is therefore simply absent from the payload.
            json.put(StringDecoder.decode(""), bizNo);
            // Unlike coinValue, cashValue is sent as a raw double with no rounding, and is omitted
            // when null.
            if (cashValue != null) {
                json.put(StringDecoder.decode(""), cashValue.doubleValue());
            }
            json.put(StringDecoder.decode(""), remark);
            json.put(StringDecoder.decode(""), rewardType);
            json.put(StringDecoder.decode(""), operator);
            json.put(StringDecoder.decode(""), bizType);
            json.put(StringDecoder.decode(""), bussinessUserId);
            json.put(StringDecoder.decode(""), generateNonce());
            StringDecoder.decode("");
            StringDecoder.decode("");
            json.toString();
            body.put(StringDecoder.decode(""), AESUtils.encrypt(json.toString()));
            SecurityNetRequest.requestBuilder(this.mContext).Url(url).Json(body).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Mirrors the short addCoin against its own path. The amount is sent as given, not negated, so
     * the path alone selects the subtraction.
     */
    public void subtractCoin(String bussinessUserId, int coinType, Double coinValue, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject body = new JSONObject();
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), coinType);
            if (coinValue != null) {
                json.put(StringDecoder.decode(""), roundHalfUpCoin(coinValue.doubleValue()).toString());
            }
            json.put(StringDecoder.decode(""), bussinessUserId);
            json.put(StringDecoder.decode(""), generateNonce());
            body.put(StringDecoder.decode(""), AESUtils.encrypt(json.toString()));
            SecurityNetRequest.requestBuilder(this.mContext).Url(url).Json(body).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
    }

    /**
     * adPosId is a String here, unlike the int adPosId used by the winning-dialog wheel-coin
     * request.
     */
    public void getCoinConfig(String adPosId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), adPosId);
            requestBuilder().Url(url).Json(json).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void generateCoin(String adPosId, int coinType, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), coinType);
            json.put(StringDecoder.decode(""), adPosId);
            requestBuilder().Url(url).Json(json).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Takes no parameters and posts an empty JSON object as the body.
     */
    public void getCoinConfigList(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            requestBuilder().Url(url).Json(new JSONObject()).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
    }

    /**
     * Builds the BigDecimal from the exact binary value of the double, then rounds half up to
     * three decimals. For example, 0.1 becomes 0.100 even though its binary value has many more
     * digits, and 2.5 becomes 2.500.
     */
    public BigDecimal roundHalfUpCoin(double value) {
        BigDecimal b = new BigDecimal(value);
        BigDecimal roundUp = b.setScale(3, BigDecimal.ROUND_HALF_UP);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
        return roundUp;
    }

    /**
     * Seeded from the clock plus a random UUID hash, so separate instances start from different
     * values. Only generateNonce updates it.
     */
    private long nonce = (System.currentTimeMillis() + ((long) UUID.randomUUID().hashCode()));

    @Override // com.xm.ark.base.net.BaseNetController
    protected String getFunName() {
        String decode = StringDecoder.decode("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return decode;
    }

    /**
     * Adds System.nanoTime() to the stored nonce, saves the sum and returns it, so each call
     * yields a new value. The long sum wraps around if it passes Long.MAX_VALUE.
     */
    private long generateNonce() {
        long previous = this.nonce;
        long next = this.nonce = System.nanoTime() + previous;
        for (int i = 0; i < 10; i++) {}
        return next;
    }

    /**
     * Constructor that passes the context to BaseNetController. The inherited mContext it sets is
     * what the SecurityNetRequest calls use.
     */
    protected CoinNetController(Context context) {
        super(context);
    }
}
