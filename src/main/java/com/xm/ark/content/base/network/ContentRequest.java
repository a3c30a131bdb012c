/*
 * Wraps a network request whose work is done by a RequestDelegate, then passes its JSON result or
 * error to listeners on the UI thread. The constructor registers this object as the delegate's
 * response and error listener, so results from the delegate arrive in onResponse or
 * onErrorResponse here. A JSON reply goes first to the inherited JSON listener, then, when a
 * parser is set, is converted to T and handed to the success listener. Errors get localized
 * messages for missing or failed network, go to both error listeners and are reported as a
 * statistics event. Callers set success, fail and setParser before calling requestAfterLogin or
 * requestOkHttp.
 */
package com.xm.ark.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.R;
import com.xm.ark.content.base.module.IContentBaseModule;
import com.xm.ark.content.base.module.Module;
import com.xm.ark.content.base.network.stat.ContentStatistics;
import com.xm.ark.content.base.utils.ThreadCompat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RequestDelegate;
import unnamed.RequestParams;
import unnamed.ResponseConverter;

public final class ContentRequest<T> extends NetRequest implements Response.Listener, Response.ErrorListener {
    /**
     * Performs the actual network call and builds the header and JSON body; created once from the
     * builder passed to the constructor.
     */
    private final RequestDelegate delegate;
    private Response.Listener<T> successListener;
    private Response.ErrorListener errorListener;
    private ResponseConverter<T, JSONObject> parser;
    /**
     * Header string cached by transformHearer so the error report can include it; stays null if a
     * failure happens before transformHearer has run.
     */
    private String header;

    /**
     * Captured from the inherited listener fields at construction, so the values present then are
     * the ones onResponse and onErrorResponse invoke.
     */
    private final Response.Listener<JSONObject> jsonListener;
    private final Response.ErrorListener jsonErrorListener;

    public ContentRequest(RequestParams requestBuilder) {
        super(requestBuilder.request);
        delegate = new RequestDelegate(requestBuilder);
        this.jsonListener = mListener;
        this.jsonErrorListener = mErrorListener;
        // Binding this object sends the delegate's results into onResponse and onErrorResponse
        // below, which switch to the UI thread and do the reporting.
        delegate.bindResponseListener(this);
        delegate.bindErrorListener(this);
    }

    public final void cancel() {
        delegate.cancel();
    }

    /**
     * Returns this for chaining; a later call replaces the earlier listener, as only one extra
     * error listener is kept.
     */
    public ContentRequest<?> fail(Response.ErrorListener listener) {
        this.errorListener = listener;
        return this;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        Context context = Module.get(IContentBaseModule.class).getApplicationContent();

        // A null error becomes a generic error with a localized message. NoConnectionError is
        // tested before NetworkError because in Volley it is a subclass, so a missing connection
        // gets its own message. Other error types pass through unchanged.
        if (null == e) {
            e = new VolleyError(context.getString(R.string.content_sdk_error_message));
        } else {
            if (e instanceof NoConnectionError) {
                e = new VolleyError(context.getString(R.string.content_sdk_error_message_no_network));
            } else if (e instanceof NetworkError) {
                e = new VolleyError(context.getString(R.string.content_sdk_error_message_network_error));
            }
        }

        // Copied to a final local because the anonymous Runnable can only capture effectively
        // final variables and e may have been reassigned above.
        final VolleyError finalError = e;
        // Both listeners are invoked from the UI thread, the inherited JSON error listener before
        // the one set through fail; the report that follows carries the request body, URL, mapped
        // message and cached header.
        ThreadCompat.runInUi(new Runnable() {
            @Override
            public void run() {
                if (jsonErrorListener != null) {
                    jsonErrorListener.onErrorResponse(finalError);
                }
                if (errorListener != null) {
                    errorListener.onErrorResponse(finalError);
                }
            }
        });

        /**
         * 网络错误上报
         */
        ContentStatistics.newRequest(
                StringDecoder.decode(""))
                .put(
                        StringDecoder.decode(""),
                        null == mRequestData ?
                                null == mRequestArray ? "" : mRequestArray.toString() :
                                mRequestData.toString())
                .put(StringDecoder.decode(""), mRequestUrl)
                .put(StringDecoder.decode(""), e.getMessage())
                .put(StringDecoder.decode(""), this.header)
                .request();
    }

    @Override
    public void onResponse(Object response) {
        // The cast expects the delegate to deliver a JSONObject; any other response type would
        // throw ClassCastException here.
        onResponse((JSONObject) response);
    }

    /**
     * Makes sure a user id exists before sending. If the user service cannot be obtained, the call
     * only logs and returns, so no listener is notified. Without a user id it logs in first and
     * sends on success, or routes the login failure through onErrorResponse so it gets the same
     * message mapping and report.
     */
    public final void requestAfterLogin(){
        final IUserService service;
        try {
            service = ModuleService.getService(IUserService.class);

        }catch (Exception e){
            ContentLog.developD(StringDecoder.decode(""));
            return;
        }

            WxUserLoginResult result = service.getWxUserInfo();
            // A null result and an empty id are treated the same; both lead to a login.
            String userId = result == null ? null : result.getUserId();

            if (TextUtils.isEmpty(userId)) {
                service.loginByAdHead(new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        requestOkHttp();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        ContentRequest.this.onErrorResponse(e);
                    }
                });
            } else {
                requestOkHttp();
            }


    }

    /**
     * Sends at once, without the login check done by requestAfterLogin.
     */
    public final void requestOkHttp(){
        delegate.execute();
    }

    public ContentRequest<T> success(Response.Listener<T> listener) {
        this.successListener = listener;
        return this;
    }

    @Override
    public String transformHearer(boolean useTestHost) throws JSONException {
        // Stored so onErrorResponse can attach the same header to its report.
        header = delegate.transformHearer(useTestHost);
        return header;
    }

    @Override
    public JSONObject transformJson() {
        return delegate.transformJson();
    }

    public ContentRequest<T> setParser(ResponseConverter<T, JSONObject> parser) {
        this.parser = parser;
        return this;
    }

    /**
     * The JSON listener is posted before parsing starts; the parser runs on the calling thread and
     * only its result is posted. Without a parser the success listener is never called, even when
     * set.
     */
    public void onResponse(final JSONObject response) {
        if (jsonListener != null) {
            ThreadCompat.runInUi(new Runnable() {
                @Override
                public void run() {
                    jsonListener.onResponse(response);
                }
            });
        }
        if (parser != null) {
            final T result = parser.onResponse(response);
            if (successListener != null) {
                ThreadCompat.runInUi(new Runnable() {
                    @Override
                    public void run() {
                        successListener.onResponse(result);
                    }
                });
            }
        }
    }
}
