/*
 * Builds content requests against the commerce host. getContentConfig sends extra info and binds
 * the JSON reply to a ContentConfig tagged with this controller's session id. getContentKeyConfig
 * sends a default user id and turns an RSA-decoded JSON array into platform keys. Both only
 * assemble a ContentRequest with its parser; update shows the send path, chaining success and
 * requestOkHttp inside a runnable and storing the keys in ContentPlatformKeyManager. The session
 * id is shared by failure statistics and parsed configs, and the url field is written by
 * getContentConfig and read by its parser's debug log.
 */
package com.xm.ark.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import callshow.common.function.permission.notification.NotificationHelper;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.ContentPlatformKeyManager;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.model.ContentPlatformKey;
import com.xm.ark.content.base.model.IContentConstants;
import com.xm.ark.content.base.network.stat.ContentStatistics;
import com.xm.ark.content.base.utils.DecodeCompat;
import com.xm.ark.content.base.utils.ThreadCompat;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RequestParams;
import unnamed.ResponseConverter;

/**
 * 网络请求控制器
 */
public final class ContentNetworkController extends BaseContentNetworkController {

    /**
     * Written by getContentConfig and read later inside its parser for debug logging, so a second
     * getContentConfig call before the reply arrives changes the url that gets logged.
     */
    private String                       url;
    /**
     * Each controller starts with a fresh id; the error listener and parser read this field when
     * they run, so setSessionId before the reply still takes effect.
     */
    private String sessionId = NotificationHelper.createSessionId();

    public ContentNetworkController(Context context) {
        super(context);
    }

    /**
     * Refreshes platform keys without returning anything; each call makes its own controller and
     * hands the work to ThreadCompat.run.
     */
    public static void update(final Context context) {
        ThreadCompat.run(new Runnable() {
            @Override
            public void run() {
                new ContentNetworkController(context)
                        .getContentKeyConfig()
                        .success(new Response.Listener<Map<String, ContentPlatformKey>>() {
                            @Override
                            public void onResponse(Map<String, ContentPlatformKey> response) {
                                // A null map, produced when the reply or its payload is missing,
                                // skips the manager update entirely.
                                if (response == null) {
                                    return;
                                }
                                ContentPlatformKeyManager.getInstance().update(response);
                            }
                        }).requestOkHttp();
            }
        });
    }

    @CallSuper
    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    public ContentRequest<ContentConfig> getContentConfig(
            @Nullable String extraInfo) {
        // Extra info travels as a single JSON field; with the Android org.json implementation,
        // putting a null extraInfo removes the mapping instead of storing null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), extraInfo);
        } catch (JSONException e) {
            ContentLog.developE(e);
        }
        this.url = getUrl(StringDecoder.decode(""));
        RequestParams requestBuilder = getRequestBuilder();
        requestBuilder.builder.Url(url);
        requestBuilder.builder.Json(jsonObject);
        // Transport failures report a statistic carrying the session id.
        requestBuilder.builder.Fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                ContentStatistics.newRequest(StringDecoder.decode(""))
                        .put(StringDecoder.decode(""), sessionId)
                        .request23();

            }
        });
        ContentRequest<ContentConfig> request = new ContentRequest<>(requestBuilder);
        execute(request, new ResponseConverter<ContentConfig, JSONObject>() {
            @Override
            public ContentConfig onResponse(JSONObject response) {
                // A null reply and a reply that fastjson cannot bind both report the same failure
                // statistic and yield null.
                if (response == null) {
                    ContentStatistics.newRequest(StringDecoder.decode(""))
                            .put(StringDecoder.decode(""), sessionId)
                            .request23();
                    return null;
                }
                // The reply is serialized back to text so fastjson can bind it to ContentConfig.
                String configJson = response.toString();
                ContentConfig contentConfig = JSON.parseObject(configJson, ContentConfig.class);
                if (contentConfig == null) {
                    ContentStatistics.newRequest(StringDecoder.decode(""))
                            .put(StringDecoder.decode(""), sessionId)
                            .request23();
                    return null;
                }
                if (ContentLog.isDebug()) {
                    ContentLog.d(StringDecoder.decode("")
                            + url
                            + StringDecoder.decode("")
                            + configJson);
                }
                // The session id is stamped on the config before the success statistic, which
                // receives the whole config.
                contentConfig.setSessionId(sessionId);
                ContentStatistics.newRequest(StringDecoder.decode(""))
                        .config(contentConfig)
                        .request23();
                return contentConfig;
            }
        });
        return request;
    }

    public ContentRequest<Map<String, ContentPlatformKey>> getContentKeyConfig() {
        final String url = getUrl(StringDecoder.decode(""));
        RequestParams requestBuilder = getRequestBuilder();
        requestBuilder.builder.Url(url);
        requestBuilder.builder.Method(1);
        // 请求参数表按需创建
        if (requestBuilder.params == null) {
            requestBuilder.params = new HashMap<>();
        }
        // The request always carries the default user id, not a per-user value.
        requestBuilder.params.put(StringDecoder.decode(""), IContentConstants.DEFAULT_USER_ID);
        ContentRequest<Map<String, ContentPlatformKey>> request = new ContentRequest<>(requestBuilder);
        execute(request,
                new ResponseConverter<Map<String, ContentPlatformKey>, JSONObject>() {
                    @Override
                    public Map<String, ContentPlatformKey> onResponse(JSONObject response) {
                        if (response == null) {
                            return null;
                        }
                        // A missing or empty payload field yields null rather than an empty map;
                        // otherwise the text is decoded through DecodeCompat.rsa before parsing.
                        String jsonData = response.optString(StringDecoder.decode(""));
                        if (TextUtils.isEmpty(jsonData)) {
                            return null;
                        }
                        jsonData = DecodeCompat.rsa(jsonData,
                                StringDecoder.decode(""));
                        if (ContentLog.isDebug()) {
                            ContentLog.d(StringDecoder.decode("")
                                    + url
                                    + StringDecoder.decode("")
                                    + jsonData);
                        }
                        // LinkedHashMap keeps array order; if the decoded text is not a JSON
                        // array, this empty map is returned instead of null.
                        Map<String, ContentPlatformKey> result = new LinkedHashMap<>();
                        JSONArray jsonArray = null;
                        try {
                            jsonArray = new JSONArray(jsonData);
                        } catch (JSONException e) {
                            ContentLog.developE(e);
                        }
                        if (jsonArray == null) {
                            return result;
                        }
                        for (int index = 0; index < jsonArray.length(); index++) {
                            ContentPlatformKey platformKey;
                            try {
                                JSONObject jsonObject = jsonArray.optJSONObject(index);
                                platformKey = new ContentPlatformKey();
                                platformKey.platform = jsonObject.optString(StringDecoder.decode(""));
                                platformKey.platformType = jsonObject.optString(StringDecoder.decode(""));
                                platformKey.appId = jsonObject.optString(StringDecoder.decode(""));
                                platformKey.appKey = jsonObject.optString(StringDecoder.decode(""));
                                // When present, the nested extra-info JSON fills partner, web key
                                // and secure key and, for one particular platform, replaces the
                                // app id.
                                String extraInfo = jsonObject.optString(StringDecoder.decode(""));
                                if (!TextUtils.isEmpty(extraInfo)) {
                                    jsonObject = new JSONObject(extraInfo);
                                    platformKey.appPartner = jsonObject.optString(StringDecoder.decode(""));
                                    platformKey.appWebKey = jsonObject.optString(StringDecoder.decode(""));
                                    platformKey.appSecureKey = jsonObject.optString(StringDecoder.decode(""));
                                    // The secure key falls back to a second field when the first
                                    // is absent or empty.
                                    if (TextUtils.isEmpty(platformKey.appSecureKey)) {
                                        platformKey.appSecureKey = jsonObject.optString(StringDecoder.decode(""));
                                    }
                                    if (StringDecoder.decode("").equals(platformKey.platform)) {
                                        platformKey.appId = jsonObject.optString(StringDecoder.decode(""));
                                    }
                                }
                            } catch (JSONException e) {
                                ContentLog.developE(e);
                                // A malformed extra-info string stops the loop, so later array
                                // entries are dropped while earlier ones are kept.
                                break;
                            }
                            // The key concatenates platform and type: platform "x" with type "y"
                            // gives "xy". A later entry with the same pair replaces the value but
                            // keeps the original insertion position.
                            result.put(platformKey.platform + platformKey.platformType, platformKey);
                        }
                        return result;
                    }
                });
        return request;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Returns the application context, so holders of this value do not keep the activity alive.
     */
    public Context getContext() {
        return mContext.getApplicationContext();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        super.onStateChanged(source, event);
    }

    @Override
    public String getHost() {
        // Net mode 0 selects the test host; any other mode uses the production host.
        if (ModuleService.getService(IModuleSceneAdService.class).getNetMode() == 0) {
            return "https://commerce-test.example/";
        }
        return "https://commerce.example/";
    }
}
