/*
 * Talks to the prejudge endpoints of the SDK server, using the same host and getFunName-based URL
 * scheme as the activation controller. requestPrejudge collects mostly the same device attributes
 * as activateDevice, minus location, and lets AdLoaderFactory flags drop the SIM key and the
 * prejudge tag; the caller's listeners receive the reply. reportPrejudge posts a code and its
 * description, with an ItemResponseListener built from that pair as the success callback and the
 * shared ErrorLogListener.INSTANCE for failures. The class holds no state of its own beyond the
 * context kept by BaseNetController.
 */
package com.xm.ark.deviceActivate.controller;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.blankj.utilcode.util.PhoneUtils;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.deviceActivate.PrejudgeDataProvider;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

import com.quavafen.callshow.StringDecoder;
import unnamed.AdLoaderFactory;

public class DevicePrejudgeNetController extends BaseNetController {
    public DevicePrejudgeNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String funName = StringDecoder.decode("");
        for (int i = 0; i < 10; i++) {
        }
        return funName;
    }

    @Override
    protected String getUrl(String path) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostSdkYingzhong(), getFunName(), path);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return url;
    }

    public void reportPrejudge(int code, String codeDesc) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), code);
            jsonObject.put(StringDecoder.decode(""), codeDesc);

            // Uses the base class requestBuilder() rather than the static SecurityNetRequest
            // builder; the success listener is given the same code and description that were
            // posted.
            requestBuilder().Url(url)
                    .Json(jsonObject)
                    .Success(new ItemResponseListener(code, codeDesc))
                    .Fail(ErrorLogListener.INSTANCE)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            // Build or send errors are printed and dropped, so callers get no signal that the
            // report was not sent.
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    public void requestPrejudge(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            String userAgentWeb = Machine.getUserAgentWeb();
            String userAgentHttp = Machine.getUserAgentHttp();
            if (!TextUtils.isEmpty(userAgentWeb)) {
                jsonObject.put(StringDecoder.decode(""), URLEncoder.encode(userAgentWeb));
            }
            if (!TextUtils.isEmpty(userAgentHttp)) {
                jsonObject.put(StringDecoder.decode(""), URLEncoder.encode(userAgentHttp));
            }

            // 安装时间
            long installTime = Machine.getInstallTime(mContext);
            jsonObject.put(StringDecoder.decode(""), installTime);
            // 是否打开开发者模式
            jsonObject.put(StringDecoder.decode(""),
                    Machine.isOpenDevelopmentSettings(mContext));
            // 是否打开usb调试
            jsonObject.put(StringDecoder.decode(""), Machine.isOpenUsbDebug(mContext));
            // vpn
            jsonObject.put(StringDecoder.decode(""), NetUtil.isVPN());
            // sim是否存在
            if (!AdLoaderFactory.shouldSkipSimCheck()) {
                jsonObject.put(StringDecoder.decode(""), PhoneUtils.isSimCardReady());
            }

            // 预判标签
            if (!AdLoaderFactory.shouldSkipPrejudgeTag()) {
                String prejudgeTag = PrejudgeDataProvider.getInstance().getPrejudgeTag();
                if (!TextUtils.isEmpty(prejudgeTag)) {
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(prejudgeTag);
                    jsonObject.put(StringDecoder.decode(""), jsonArray);
                }
            }

            // 华为文件共享功能
            jsonObject.put(StringDecoder.decode(""), Machine.isOpenHwShare(mContext));

            StringDecoder.decode("");
            StringDecoder.decode("");
            jsonObject.toString();

            SecurityNetRequest request =
                    SecurityNetRequest.requestBuilder(mContext)
                            .Url(url)
                            .Json(jsonObject)
                            .Success(listener)
                            .Fail(errorListener)
                            .Method(Request.Method.POST)
                            .build();
            request.request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
