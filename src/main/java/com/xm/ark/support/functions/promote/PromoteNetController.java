/*
 * Sends the promote-link request for PromoteManager. It resolves a full URL from the base
 * controller's getUrl with a fixed path and builds a JSON body holding the product id from the
 * scene-ad module service and the promote id. It then sends the body through the inherited request
 * builder, whose result goes straight to the caller's listeners.
 */
package com.xm.ark.support.functions.promote;

import android.content.Context;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

public class PromoteNetController extends BaseNetController {
    String urlPath = StringDecoder.decode("");

    protected PromoteNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    protected void getPromoteLink(int promoteId, final Response.Listener<JSONObject> onSuccess,
                                  final Response.ErrorListener onFail) {

        String urlStr = getUrl(urlPath);
        try {
            JSONObject json = new JSONObject();
            IModuleSceneAdService iService = ModuleService.getService(IModuleSceneAdService.class);
            json.put(StringDecoder.decode(""), iService.getPrdId());
            json.put(StringDecoder.decode(""), promoteId);

            requestBuilder()
                    .Url(urlStr)
                    .Json(json)
                    .Success(onSuccess)
                    .Fail(onFail)
                    .Method(1)
                    .build()
                    .request();
        } catch (Exception e) {
            // If building the body or the request throws, neither listener is called, so the
            // caller gets no callback at all.
            e.printStackTrace();
        }


    }

}
