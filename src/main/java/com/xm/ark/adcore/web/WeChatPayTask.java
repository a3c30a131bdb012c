/*
 * Runnable that starts an in-app payment for a page request. It uses AESUtils to decrypt the
 * payment info from one field of params. The result goes to the payment service from
 * ModuleService, together with the web interface's context. The page hears back through the same
 * CompletionHandler: either here on a decryption failure, or later through WxPayResultCallback.
 */
package com.xm.ark.adcore.web;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.encode.AESUtils;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public final class WeChatPayTask implements Runnable {
    public final SceneSdkBaseWebInterface webInterface;
    public final JSONObject params;
    public final CompletionHandler callback;

    @Override
    public final void run() {
        Objects.requireNonNull(this.webInterface);
        String payInfo;
        try {
            // optString returns an empty string for a missing field, so a missing value reaches
            // decrypt instead of failing at this point.
            payInfo = AESUtils.decrypt(this.params.optString(StringDecoder.decode("")));
            StringDecoder.decode("");
        } catch (Exception e) {
            e.printStackTrace();
            // Report the failure back to the page
            JSONObject result = new JSONObject();
            try {
                // The failure result holds the value 0 and a fixed message. It is completed before
                // returning, so no payment is started.
                result.put(StringDecoder.decode(""), 0);
                result.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (JSONException e1) {
                e.printStackTrace();
            }
            this.callback.complete(result.toString());
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        // This call is reached only with decrypted info. The payment outcome is completed later by
        // WxPayResultCallback, not by this task.
        ModuleService.getService(IWeChatService.class).pay(this.webInterface.mContext, payInfo, new WxPayResultCallback(this.webInterface, this.callback));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public WeChatPayTask(SceneSdkBaseWebInterface webInterface, JSONObject params, CompletionHandler callback) {
        this.webInterface = webInterface;
        this.params = params;
        this.callback = callback;
    }
}
