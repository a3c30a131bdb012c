package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.okhttp.OkhttpNetRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a content request through the SDK's OkHttp request and hands its reply on to the bound listeners, unless
 * the request was cancelled. The header and body are the SDK request's own.
 */
public final class RequestDelegate {

    private final Envelope envelope;
    private Response.Listener<JSONObject> listener;
    private Response.ErrorListener errorListener;
    private volatile boolean canceled;

    public RequestDelegate(RequestParams params) {
        envelope = new Envelope(params);
    }

    public void bindResponseListener(Response.Listener<JSONObject> listener) {
        this.listener = listener;
    }

    public void bindErrorListener(Response.ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void execute() {
        canceled = false;
        OkhttpNetRequest.request(envelope.context(), envelope.url(), envelope.data(), response -> {
            if (!canceled && listener != null) {
                listener.onResponse(response);
            }
        }, error -> {
            if (!canceled && errorListener != null) {
                errorListener.onErrorResponse(error);
            }
        });
    }

    public void cancel() {
        canceled = true;
    }

    public String transformHearer(boolean useTestHost) throws JSONException {
        return envelope.header(useTestHost);
    }

    public JSONObject transformJson() {
        envelope.data();
        return envelope.json();
    }

    /**
     * The SDK request built from the params, for its header, body and address.
     */
    private static final class Envelope extends NetRequest {
        private final RequestParams params;

        Envelope(RequestParams params) {
            super(params.request);
            this.params = params;
        }

        Context context() {
            return mContext;
        }

        String url() {
            return mRequestUrl;
        }

        /** The builder's JSON with the plain parameters put in. */
        JSONObject data() {
            if (mRequestData == null) {
                mRequestData = new JSONObject();
            }
            if (params.params != null) {
                for (Map.Entry<String, Object> entry : params.params.entrySet()) {
                    try {
                        mRequestData.put(entry.getKey(), entry.getValue());
                    } catch (JSONException ignored) {
                        // a key is never null here
                    }
                }
            }
            return mRequestData;
        }

        String header(boolean flag) throws JSONException {
            return transformHearer(flag);
        }

        JSONObject json() {
            return transformJson();
        }
    }
}
