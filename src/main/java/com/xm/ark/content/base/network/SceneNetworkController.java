/*
 * Builds POST requests that fetch a scene configuration for a scene id and turn the JSON reply
 * into a SceneConfig. Each getter fills a JSON body with the scene id, resolves its endpoint
 * through the inherited getUrl and request builder, wraps them in a ContentRequest and passes it
 * with a converter to the inherited execute. getHost chooses the test or production host from the
 * scene ad service's network mode. destroy and onStateChanged only delegate to the base
 * controller.
 */
package com.xm.ark.content.base.network;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.Request;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RequestParams;
import unnamed.ResponseConverter;

public final class SceneNetworkController extends BaseContentNetworkController {

    public SceneNetworkController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    @CallSuper
    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public String getHost() {

        IModuleSceneAdService moduleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);

        // Only mode 0 maps to the test host; every other mode value, including unknown ones, falls
        // through to the production host.
        if (moduleSceneAdService.getNetMode() == 0) {
            return "https://api-test.service.example/";
        } else {
            return "https://api.service.example/";
        }
    }

    /**
     * Returns the request after it has been passed to execute, so callers attach success or fail
     * listeners to the returned object; the converter is bound to this URL and scene id.
     */
    public ContentRequest<SceneConfig> getXiaomanConfig(String sceneId) {
        JSONObject object = new JSONObject();
        // A JSONException is only logged, so the request still goes to execute with whatever
        // fields were put before the failure.
        try {
            object.put(StringDecoder.decode(""), sceneId);
            object.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            ContentLog.developE(e);
        }
        final String url = getUrl(StringDecoder.decode(""));

        RequestParams builder = getRequestBuilder();
        // The builder from getRequestBuilder gets body, URL and POST method before the
        // ContentRequest constructor reads builder.request.
        builder.request.Json(object);
        builder.request.Url(url);
        builder.request.Method(Request.Method.POST);
        ContentRequest<SceneConfig> request = new ContentRequest<>(builder);
        execute(request, new ResponseConverter<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig onResponse(JSONObject response) {
                SceneConfig result = new SceneConfig();
                // A null reply yields an empty SceneConfig whose sceneId is left unset, unlike the
                // normal path.
                if (null == response) {
                    return result;
                }

                if (ContentLog.isDebug()) {
                    ContentLog.d(StringDecoder.decode("") + url + StringDecoder
                            .decode("") + response.toString());
                }

                // optString returns an empty string for absent keys, so missing fields become
                // empty strings rather than null.
                result.adId = response.optString(StringDecoder.decode(""));
                result.adInsertId = response.optString(StringDecoder.decode(""));
                result.placeId = response.optString(StringDecoder.decode(""));
                result.id = response.optString(StringDecoder.decode(""));
                result.platformName = response.optString(StringDecoder.decode(""));
                // Taken from the method argument, not the reply, so on this path the result names
                // the scene that was asked for.
                result.sceneId = sceneId;
                return result;
            }
        });
        return request;
    }

    /**
     * Follows the same steps as getXiaomanConfig: same body fields, POST method and mapping from
     * reply fields to SceneConfig.
     */
    public ContentRequest<SceneConfig> getJuXiangWanConfig(String sceneId) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(""), sceneId);
            object.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            ContentLog.developE(e);
        }
        final String url = getUrl(StringDecoder.decode(""));

        RequestParams builder = getRequestBuilder();
        builder.request.Json(object);
        builder.request.Url(url);
        builder.request.Method(Request.Method.POST);
        ContentRequest<SceneConfig> request = new ContentRequest<>(builder);
        execute(request, new ResponseConverter<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig onResponse(JSONObject response) {
                SceneConfig result = new SceneConfig();
                // As above, a null reply returns an empty SceneConfig without sceneId.
                if (null == response) {
                    return result;
                }

                if (ContentLog.isDebug()) {
                    ContentLog.d(StringDecoder.decode("") + url + StringDecoder
                            .decode("") + response.toString());
                }

                result.adId = response.optString(StringDecoder.decode(""));
                result.adInsertId = response.optString(StringDecoder.decode(""));
                result.placeId = response.optString(StringDecoder.decode(""));
                result.id = response.optString(StringDecoder.decode(""));
                result.platformName = response.optString(StringDecoder.decode(""));
                result.sceneId = sceneId;
                return result;
            }
        });
        return request;
    }

    /**
     * Forwards each lifecycle event unchanged to the base controller.
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        super.onStateChanged(source, event);
    }
}
