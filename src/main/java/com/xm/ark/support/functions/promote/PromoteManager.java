/*
 * Resolves a promote id into a link and opens it, checking a per-id in-memory cache before asking
 * PromoteNetController for a server response. getLink first rejects bad ids, then tries the cache,
 * then the network; deliverLink turns the stored or fetched string into a success or failure
 * callback. jumpLink builds on getLink: it wraps a found link in fixed prefix and suffix strings
 * and hands it to LaunchDispatcher, or shows a short toast when no link is found. One shared
 * instance is kept through getInstance.
 */
package com.xm.ark.support.functions.promote;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.launch.LaunchDispatcher;
import com.xm.ark.base.utils.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PromoteManager {
    private PromoteNetController netController;
    private static volatile PromoteManager instance;
    private Context appContext;
    /**
     * Holds every string read from a server response, empty ones included, so an id whose response
     * had no link keeps failing without another request; error responses are not stored, so those
     * ids are retried.
     */
    private Map<Integer, String> linkCache = new HashMap<>();

    public PromoteManager(Context context) {
        netController = new PromoteNetController(context);
        appContext = context.getApplicationContext();
    }

    /**
     * Double-checked locking on the volatile field; only the first caller's context is kept, and
     * later contexts are ignored.
     */
    public static PromoteManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PromoteManager.class) {
                if (instance == null) {
                    instance = new PromoteManager(context);
                }
            }
        }
        return instance;
    }

    private void deliverLink(String link, IPromoteCallback callback) {
        // A link counts as found only when it is non-empty and not equal to the decoded constant.
        if (!TextUtils.isEmpty(link) && !link.equals(StringDecoder.decode(""))) {
            // 获取到了推广链接(地址不为空)
            callback.getLinkResult(true, link);
        } else {
            // 没有获取到推广链接
            callback.getLinkResult(false, null);
        }
    }

    public void getLink(final int promoteId, final IPromoteCallback callback) {

        // Ids of zero or below fail at once, without touching the cache or the network.
        if (promoteId <= 0) {
            // 没有获取到推广链接
            callback.getLinkResult(false, null);
            return;
        }

        if (linkCache.containsKey(promoteId)) {
            deliverLink(linkCache.get(promoteId), callback);
            return;
        }

        netController.getPromoteLink(promoteId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String link = response.optString(StringDecoder.decode(""));
                linkCache.put(promoteId, link);
                deliverLink(link, callback);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // 发生异常
                callback.getLinkResult(false, null);
            }
        });
    }


    public void jumpLink(int promoteId) {
        getLink(promoteId, new IPromoteCallback() {
            @Override
            public void getLinkResult(boolean success, String linkUrl) {
                if (success) {
                    String realUrl = StringDecoder.decode("")
                                + linkUrl + StringDecoder.decode("");
                    LaunchDispatcher.dispatchLaunch(appContext, realUrl);
                } else {
                    ToastUtils.makeText(appContext, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
