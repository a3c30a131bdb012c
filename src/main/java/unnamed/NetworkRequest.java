/*
 * Immutable holder set once in the constructor, whose method is an int code that is not
 * interpreted here.
 */
package unnamed;

import java.util.HashMap;

/**
 * 一次网络请求：请求方式、地址、请求头和请求参数
 */
public class NetworkRequest {

    private final int method;
    private final String url;
    private final HashMap<String, String> headers;
    private final HashMap<String, Object> body;

    /**
     * The maps are kept by reference, not copied, so later changes by the caller show through the
     * getters.
     */
    public NetworkRequest(int method, String url, HashMap<String, String> headers, HashMap<String, Object> body) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public HashMap<String, Object> getBody() {
        return body;
    }
}
