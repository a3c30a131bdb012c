/*
 * A Volley success listener: the JSON answer is turned back into text, parsed by fastjson into a
 * DeviceInfoResponse, and passed to the held listener's onSuccess.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONObject;

/**
 * Hands the GDT server-to-server bid's answer to the listener of DeviceInfoController.postDeviceInfo.
 */
public final class SuccessCallback implements Response.Listener<JSONObject> {
    public final ICommonRequestListener<DeviceInfoResponse> listener;

    public SuccessCallback(ICommonRequestListener<DeviceInfoResponse> listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        listener.onSuccess(JSON.parseObject(response.toString(), DeviceInfoResponse.class));
    }
}
