package unnamed;

import android.content.Context;

import com.xm.ark.base.net.NetRequest;

import java.util.Map;

/**
 * What a content request is built from: the SDK's request builder (the content code names it both builder and
 * request) and the plain parameters that go into the body beside the builder's JSON.
 */
public final class RequestParams {

    public final NetRequest.NetRequestBuilder builder;
    public final NetRequest.NetRequestBuilder request;
    public Map<String, Object> params;

    private RequestParams(Context context) {
        builder = NetRequest.requestBuilder(context);
        request = builder;
    }

    public static RequestParams create(Context context) {
        return new RequestParams(context);
    }

    /**
     * Puts an int parameter into the request under the key, and hands back the key of the parameter that follows
     * (the fake page builds its list request by chaining these).
     */
    public static String putInt(int value, RequestBuilder request, String key, String nextKey) {
        request.addParam(key, value);
        return nextKey;
    }
}
