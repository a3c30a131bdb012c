/*
 * Base for API controllers. It holds the application context and a Volley queue from NetWorker,
 * and composes URLs from a host, the subclass's getFunName value and a path. Typed GET or POST
 * calls go out through RequestUtil. destroy cancels queued requests and clears both fields.
 */
package com.xm.ark.base.net;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.json.JSONObject;

import unnamed.RequestResult;
import unnamed.ValueConsumer;

public abstract class BaseNetController {
    protected Context mContext;
    protected RequestQueue mRequestQueue;

    protected BaseNetController(Context context){
        // Keeps the application context rather than the one passed in, so a controller never holds
        // a reference to an Activity.
        mContext = context.getApplicationContext();
        mRequestQueue = NetWorker.getRequestQueue(mContext);
    }

    public void destroy(){
        if(mRequestQueue != null){
            // The filter accepts every request, so every request in this queue is cancelled, not
            // only ones this controller started.
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
            mRequestQueue = null;
        }
        mContext = null;
    }

    protected abstract String getFunName();

    protected String getHost(){
        return NetSeverUtils.getBaseHost();
    }

    /**
     * Combines getHost() with getFunName(); a subclass can override getHost to move all of its
     * default URLs at once.
     */
    protected String getUrl(String url){
        return getUrl(getFunName(), url);
    }

    protected String getUrl(String serviceName, String url){
        return NetSeverUtils.getUrl(getHost(), serviceName, url);
    }

    /**
     * These variants keep getFunName but take the host from a different NetSeverUtils getter
     * instead of getHost.
     */
    protected String getNewUrl(String url){
        return NetSeverUtils.getUrl(NetSeverUtils.getHost2(), getFunName(), url);
    }

    protected String getHostCommerceNew(String url) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), url);
    }

    protected String getHostXmsensors(String url) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostXmsensors(), getFunName(), url);
    }

    /**
     * Returns the runtime subclass's simple name, not BaseNetController.
     */
    public String getTag(){
        return this.getClass().getSimpleName();
    }

    /**
     * get and post differ only in the Volley method constant they pass to RequestUtil.request
     * along with this controller.
     */
    public <T extends BaseModel> void get(Object tag, String url, Class<T> clazz, @Nullable ValueConsumer<JSONObject> requestParam, @NonNull ValueConsumer<RequestResult<T>> resultConsumer){
        RequestUtil.request(this, tag, Request.Method.GET, url, clazz, requestParam, resultConsumer);
    }

    public <T extends BaseModel> void post(Object tag, String url, Class<T> clazz, @Nullable ValueConsumer<JSONObject> requestParam, @NonNull ValueConsumer<RequestResult<T>> resultConsumer){
        RequestUtil.request(this, tag, Request.Method.POST, url, clazz, requestParam, resultConsumer);
    }

    protected NetRequest.NetRequestBuilder requestBuilder(){
        return NetRequest.NetRequestBuilder.createBuilder(mContext, mRequestQueue);
    }
}
