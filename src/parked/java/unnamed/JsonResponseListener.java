/*
 * Volley success listener that turns the response into ResponseData for the wrapped request
 * listener. The response must be an org.json JSONObject: it is serialized to text and reparsed
 * with fastjson.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONObject;

public final class JsonResponseListener implements Response.Listener {
    public final ICommonRequestListener<ResponseData> listener;

    @Override
    public final void onResponse(Object response) {
        listener.onSuccess(JSON.parseObject(((JSONObject) response).toString(), ResponseData.class));
    }

    public JsonResponseListener(ICommonRequestListener<ResponseData> listener) {
        this.listener = listener;
    }
}
