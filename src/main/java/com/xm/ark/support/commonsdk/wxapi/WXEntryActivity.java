/*
 * Receives WeChat SDK callbacks for this app and, after a successful authorization, runs a
 * two-step HTTPS exchange before reporting a WxLoginResult to the IWeChatService module. onCreate
 * and onNewIntent hand the intent to IWXAPI.handleIntent, which calls back onReq or onResp. onResp
 * starts an HttpsThread whose reply is posted to MyHandler on the main thread. MyHandler turns the
 * first JSON reply into a WxLoginResult, requests user details with the returned access token and
 * open id, then notifies the service with the combined result. The scene code moves from the
 * static tempFrom into fromType, then through a message with what 11 into the handler's fromCode,
 * which the final notification uses.
 */
package com.xm.ark.support.commonsdk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringHelper;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static String cachedLabel = StringDecoder.decode("");
    private IWXAPI wxApi;
    /**
     * 进行登录的入口场景
     */
    public static int tempFrom = 0;
    /**
     * Scene code for the current response: onResp copies tempFrom into it when tempFrom is
     * non-zero, otherwise leaves it as is, and resets it to 0 for any response that is not an auth
     * response.
     */
    private int fromType;

    /**
     * Background worker for one request that reports only by sending Messages to callbackHandler,
     * so the reply is handled on the thread that owns that Handler, which is the main thread for
     * MyHandler. The message's what is the requestType on success, or 4 on a non-200 status or any
     * exception.
     */
    static class HttpsThread extends Thread {
        private Handler callbackHandler;
        private String url;
        private int requestType;

        public HttpsThread(Handler callbackHandler, String url, int requestType) {
            this.callbackHandler = callbackHandler;
            this.url = url;
            this.requestType = requestType;
        }

        /**
         * 下载连接文件内容
         */
        private static byte[] downloadBytes(String url) throws Exception {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();

            if (connection == null) {
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                StringDecoder.decode("");
            }

            // A status of 300 or above returns null rather than throwing, so the caller ends up
            // with a null byte array in its Bundle.
            if (connection.getResponseCode() >= 300) {
                connection.disconnect();
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return null;
            }

            InputStream is = connection.getInputStream();
            byte[] buffer = new byte[1024];
            int len = -1;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            // Copies the stream in 1024-byte chunks until read returns -1, so the whole body is
            // held in memory before it is returned.
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            byte[] bytes = baos.toByteArray();

            baos.close();
            is.close();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            connection.disconnect();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return bytes;
        }

        @Override
        public void run() {
            try {
                // Type 5 fetches raw bytes through downloadBytes and posts them even when that
                // call returned null. Every other type goes through the HTTPS branch below and
                // expects a text reply.
                if (requestType == 5) {
                    byte[] byteresult = downloadBytes(url);

                    // what carries the requestType so the handler can tell the token reply (1)
                    // from the user-details reply (4).
                    Message msg = Message.obtain();
                    msg.what = requestType;

                    Bundle data = new Bundle();
                    data.putByteArray(StringDecoder.decode(""), byteresult);
                    msg.setData(data);
                    callbackHandler.sendMessage(msg);
                } else {
                    String result = "";

                    URL cUrl = new URL(this.url);
                    // The cast requires an https URL; any other connection type makes it throw,
                    // and the catch below turns that into message 4.
                    HttpsURLConnection urlConnection = (HttpsURLConnection) cUrl
                            .openConnection();
                    urlConnection.setAllowUserInteraction(false);
                    urlConnection.setInstanceFollowRedirects(true);
                    urlConnection.setRequestMethod(StringDecoder.decode(""));

                    urlConnection.connect();

                    // Only a status of exactly 200 counts as success here, unlike downloadBytes,
                    // which accepts anything below 300.
                    if (urlConnection.getResponseCode() == 200) {

                        InputStream inputStream = urlConnection.getInputStream();
                        BufferedReader br = new BufferedReader(
                                new InputStreamReader(inputStream,
                                        StringDecoder.decode("")), 8);
                        StringBuilder sb = new StringBuilder();
                        String line;
                        // Each line gets a trailing newline, so the result ends with whitespace,
                        // which JSONObject parsing ignores.
                        while ((line = br.readLine()) != null) {
                            sb.append(line).append("\n");
                        }
                        inputStream.close();
                        result = sb.toString();
                        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        Message msg = Message.obtain();
                        msg.what = requestType;

                        Bundle data = new Bundle();
                        data.putString(StringDecoder.decode(""), result);
                        msg.setData(data);
                        callbackHandler.sendMessage(msg);
                    } else {
                        //非200 返回: 登录结束, 交出已有的结果
                        callbackHandler.sendEmptyMessage(4);
                    }
                }
            } catch (Exception e) {
                // Any failure, such as a malformed URL, a network error or a failed cast, ends in
                // message 4, so MyHandler still reports whatever login result it already holds.
                callbackHandler.sendEmptyMessage(4);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        }
    }


    /**
     * Each call starts a new thread with no pool or cancellation, and that thread holds the
     * handler until it finishes.
     */
    public static void sendWxAPI(Handler handler, String url, int type) {
        HttpsThread contactThread = new HttpsThread(handler, url, type);
        contactThread.start();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 主线程handle，接收网络请求数据
     */
    private static class MyHandler extends Handler {
        /**
         * A weak reference lets a request still in flight after finish() leave the activity free
         * to be collected. The handler uses the activity only for a null check.
         */
        private final WeakReference<WXEntryActivity> activityRef;
        /**
         * Built by case 1 and completed by case 4. It stays null when case 1 never parsed a reply,
         * and case 4 then passes that null on.
         */
        private WxLoginResult loginResult;
        /**
         * Scene code delivered by message 11 from sendToFrom. That message is queued before onResp
         * returns, while replies 1 and 4 arrive only after a network round trip.
         */
        private int fromCode;

        public MyHandler(WXEntryActivity activity) {
            activityRef = new WeakReference<WXEntryActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            int type = msg.what;
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            StringDecoder.decode("");
            Bundle data = msg.getData();
            switch (type) {
                case 1: {
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    StringDecoder.decode("");
                    if (activityRef.get() != null) {
                        Objects.requireNonNull(activityRef.get());

                        for (String key : data.keySet()) {
                            StringHelper.newBuilder("").append(StringDecoder.decode("")).append(key).append(StringDecoder.decode("")).append(data.get(key)).toString();
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        for (int i = 0; i < 10; i++) {
                        }
                    }
                    try {
                        // A JSONException here is swallowed, and then neither a further request
                        // nor message 4 is sent, so nothing is reported from this path.
                        JSONObject jsonObject = new JSONObject(data.getString(StringDecoder.decode("")));
                        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        String text = StringDecoder.decode("") + jsonObject;
                        // optInt and optString do not throw on missing keys. resultCode falls back
                        // to 0, expiresIn to 7200 and the strings to empty, so a reply without a
                        // result field counts as success below.
                        int resultCode = jsonObject.optInt(StringDecoder.decode(""), 0);
                        String errMsg = jsonObject.optString(StringDecoder.decode(""));
                        String openId = jsonObject.optString(StringDecoder.decode(""));
                        String accessToken = jsonObject.optString(StringDecoder.decode(""));
                        String refreshToken = jsonObject.optString(StringDecoder.decode(""));
                        String scope = jsonObject.optString(StringDecoder.decode(""));
                        String unionId = jsonObject.optString(StringDecoder.decode(""));
                        int expiresIn = jsonObject.optInt(StringDecoder.decode(""), 7200);

                        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }


                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");

                        loginResult = new WxLoginResult();
                        loginResult.setResultCode(resultCode);
                        loginResult.setErrMsg(errMsg);
                        loginResult.setOpenId(openId);
                        loginResult.setAccessToken(accessToken);
                        loginResult.setRefreshToken(refreshToken);
                        loginResult.setScope(scope);
                        loginResult.setExpireIn(expiresIn);
                        loginResult.setUnionId(unionId);


                        // With resultCode 0, the access token and open id are formatted into the
                        // next request, which is sent as type 4 and comes back here as case 4. Any
                        // other code skips that request and finishes with an empty message 4.
                        if (resultCode == 0) {
                            //拉去用户信息
                            String url = String.format(StringDecoder.decode(""), accessToken, openId);
                            sendWxAPI(this, url, 4);
                        } else {
                            sendEmptyMessage(4);
                        }
                    } catch (JSONException e) {
                    }
                    break;
                }
                // Reached either with user details from the second request or as an empty message
                // after a failure. An empty or missing string skips parsing, and loginResult is
                // reported without user info.
                case 4: {
                    try {
                        String json = data.getString(StringDecoder.decode(""));
                        if (!TextUtils.isEmpty(json)) {
                            JSONObject jsonObject = new JSONObject(json);

                            // getString throws JSONException when a field is absent, which
                            // abandons userInfo entirely, but the finally block still reports
                            // loginResult.
                            String headimgurl = jsonObject.getString(StringDecoder.decode(""));
                            // The charset is chosen by round-tripping one field through
                            // detectCharset. The nickname is then re-encoded with that charset and
                            // decoded with a second charset name. An UnsupportedEncodingException
                            // there is caught just like the JSON error.
                            String charset = detectCharset(jsonObject.getString(StringDecoder.decode("")));
                            String nickname = jsonObject.getString(StringDecoder.decode(""));
                            nickname = new String(nickname.getBytes(charset), StringDecoder.decode(""));
                            int sex = jsonObject.optInt(StringDecoder.decode(""));
                            String province = jsonObject.getString(StringDecoder.decode(""));
                            String city = StringDecoder.decode("") + jsonObject.getString(StringDecoder.decode(""));

                            String country = jsonObject.getString(StringDecoder.decode(""));
                            String language = jsonObject.getString(StringDecoder.decode(""));
                            WxLoginResult.UserInfo userInfo = new WxLoginResult.UserInfo();
                            userInfo.setCity(city);
                            userInfo.setCountry(country);
                            userInfo.setNickName(nickname);
                            userInfo.setProvince(province);
                            userInfo.setSex(sex);
                            userInfo.setIconUrl(headimgurl);
                            userInfo.setLanguage(language);
                            loginResult.setUserInfo(userInfo);
                        }
                    } catch (JSONException e) {
                    } catch (UnsupportedEncodingException e) {
                    } finally {
                        // fromCode was already mapped by WeChatService.toFrom in sendToFrom and is
                        // mapped again here before notifyResult. This block runs on every case 4
                        // path, whether it succeeded or failed.
                        int curFrom = WeChatService.toFrom(fromCode);
                        ModuleService.getService(IWeChatService.class).notifyResult(curFrom, loginResult);
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    break;
                }
                case 11: {
                    try {
                        // Stores the scene code posted by sendToFrom so that a later case 4
                        // reports under it.
                        fromCode = data.getInt(StringDecoder.decode(""));
                    } catch (Exception e) {
                    }
                    break;
                }
                default:
                    break;

            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        }
    }

    /**
     * Created in onCreate before handleIntent, because onResp can run during that call and posts
     * to it.
     */
    private MyHandler handler;

    /**
     * Returns the first candidate charset whose encode-then-decode leaves s unchanged. A candidate
     * that throws, such as an unsupported name, is skipped, and the empty string is returned when
     * none match. Order matters, because several charsets can round-trip the same text, and the
     * earliest of them wins.
     */
    static String detectCharset(String s) {
        String[] charsetDisNames = {StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode("")};
        for (String charsetDisName : charsetDisNames) {
            try {
                if (s.equals(new String(s.getBytes(charsetDisName), charsetDisName))) {
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return charsetDisName;
                }
            } catch (Exception e) {
                continue;
            }
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return "";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same scene parameters supply the app id here and both the app id and the secret in
        // onResp.
        String appId = AdSdkCore.getSceneParams().getWxAppId();

        //通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(this, appId, false);
        handler = new MyHandler(this);
        // The handler has to exist before this call, because handleIntent dispatches to onReq or
        // onResp, and onResp posts to it. Exceptions are only printed, which leaves the activity
        // open, since finish() is never reached.
        try {
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before that intent is
        // dispatched.
        setIntent(intent);
        wxApi.handleIntent(intent, this);

        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Every request ends in the finish() call after the switch, so this screen closes after
        // any request from WeChat.
        int type = baseReq.getType();
        switch (type) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                break;
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                // A request from WeChat for content opens this app through its package name and
                // then closes this screen.
                AppUtils.launchApp(getApplicationContext(), getPackageName());
                finish();
                for (int i = 0; i < 10; i++) {
                }
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX: {
                ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) baseReq;
                WXAppExtendObject obj = (WXAppExtendObject) showReq.message.mediaObject;

                StringBuffer msg = new StringBuffer();
                msg.append(StringDecoder.decode(""))
                        .append(showReq.message.description).append("\n")
                        .append(StringDecoder.decode("")).append(obj.extInfo).append("\n")
                        .append(StringDecoder.decode("")).append(obj.filePath);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
            break;
            // 其他的一些case情况，具体参考 微信SDK
            default:
                break;
        }
        finish();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Maps fromType through WeChatService.toFrom and posts the result to the handler as message
     * 11, so later network replies report under it; it also returns the value for immediate use.
     * On a failed auth response it runs twice: once in the failure branch and once at the end of
     * onResp.
     */
    private int sendToFrom() {
        int fromCode = WeChatService.toFrom(fromType);

        Message msg = Message.obtain();
        msg.what = 11;
        Bundle data = new Bundle();
        data.putInt(StringDecoder.decode(""), fromCode);
        msg.setData(data);
        handler.sendMessage(msg);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return fromCode;
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Maps the error code to a message string. ERR_COMM, and any code not listed, keeps the
        // initial value.
        int code = baseResp.errCode;
        String result = StringDecoder.decode("");
        switch (code) {
            case BaseResp.ErrCode.ERR_OK:
                result = StringDecoder.decode("");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = StringDecoder.decode("");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = StringDecoder.decode("");
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = StringDecoder.decode("");
                break;
            case BaseResp.ErrCode.ERR_COMM:
                break;
        }

        StringDecoder.decode("");

        // Only auth responses trigger login handling. Any other type resets fromType to 0 before
        // sendToFrom maps it.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
            String code1 = authResp.code;
            // tempFrom is a one-shot handoff: a non-zero value is moved into fromType and then
            // cleared. A later response on the same instance with no new value therefore keeps the
            // previous fromType.
            if (tempFrom != 0) {
                fromType = tempFrom;
            }
            tempFrom = 0;
            // A non-empty code with errCode 0 starts the token request as type 1, using the app
            // id, the secret and the code. The handler reports the result later, not this method.
            if (!TextUtils.isEmpty(code1) && authResp.errCode == 0) {
                StringDecoder.decode("");
                String addr = String.format(StringDecoder.decode(""), AdSdkCore.getSceneParams().getWxAppId(), AdSdkCore.getSceneParams().getWxSecret(), code1);
                sendWxAPI(handler, addr, 1);
            } else {
                StringDecoder.decode("");
                // The failure path reports at once with the WeChat error code and the message
                // chosen above, without any network call.
                WxLoginResult bean = new WxLoginResult();
                bean.setResultCode(baseResp.errCode);
                bean.setErrMsg(result);
                int curFrom = sendToFrom();
                ModuleService.getService(IWeChatService.class).notifyResult(curFrom, bean);
            }
        } else {
            fromType = 0;
        }

        // Runs for every response, so notifyOnResp receives the raw response in addition to any
        // notifyResult from the login flow.
        int fromCode = sendToFrom();
        ModuleService.getService(IWeChatService.class).notifyOnResp(fromCode, baseResp);

        // finish() stops neither the network thread nor the handler. The static handler outlives
        // the activity and still delivers the result.
        finish();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
