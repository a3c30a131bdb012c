/*
 * Fluent builder that collects a method code, a URL and optional parameters, then hands them to
 * the shared network manager as one request and returns its handle. Call get or post before
 * execute; otherwise the method stays 0 and the URL null.
 */
package unnamed;

import com.obraren.tool.network.core.NetworkManager;
import com.obraren.tool.network.core.RequestHandler;
import com.obraren.tool.network.response.IResponse;

import java.util.HashMap;

public class RequestBuilder {

    private String url;

    /**
     * 请求方式
     */
    private int method;

    /**
     * 请求参数
     */
    private HashMap<String, Object> params;

    /**
     * Method code 1 marks a GET request.
     */
    public RequestBuilder get(String url) {
        setMethodAndUrl(1, url);
        return this;
    }

    /**
     * Method code 2 marks a POST request.
     */
    public RequestBuilder post(String url) {
        setMethodAndUrl(2, url);
        return this;
    }

    /**
     * The map is created on first use, so execute passes null params if none were added; a
     * repeated key replaces the earlier value.
     */
    public RequestBuilder addParam(String key, Object value) {
        if (params == null) {
            params = new HashMap<>();
        }

        params.put(key, value);
        return this;
    }

    public <T> RequestHandler execute(IResponse<T> response) {
        NetworkRequest request = new NetworkRequest(method, url, null, params);
        RequestHandler requestHandle = NetworkManager.getInstance().request(request, response);
        return requestHandle;
    }

    private void setMethodAndUrl(int method, String url) {
        this.method = method;
        this.url = url;
    }
}
