/*
 * Sends one JSON request through a controller's request builder and reports the outcome to a
 * consumer as a RequestResult. On success the reply is parsed with fastjson into the given model
 * class; on failure the result is empty. The caller fills the payload through requestParam before
 * the request is built, so every field must be set inside that consumer.
 */
package com.xm.ark.base.net;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

import unnamed.RequestResult;
import unnamed.ValueConsumer;

/**
 * Typed requests of a controller: the payload filled by the caller, the reply's data parsed into the model.
 */
public final class RequestUtil {

    private RequestUtil() {
    }

    public static <T extends BaseModel> void request(BaseNetController controller, Object tag, int method, String url, Class<T> clazz,
                                                     ValueConsumer<JSONObject> requestParam, ValueConsumer<RequestResult<T>> resultConsumer) {
        // A fresh object is always created, so a null requestParam sends an empty JSON body rather
        // than none.
        JSONObject json = new JSONObject();
        if (requestParam != null) {
            requestParam.accept(json);
        }
        // A null reply gives ofNullable(null), the same empty result as a failure, and the failure
        // path drops the error itself. The consumer is called with no null check, so it must be
        // non-null.
        NetRequest request = controller.requestBuilder().Url(controller.getUrl(url)).Json(json).Method(method)
                .Success(response -> resultConsumer.accept(RequestResult.ofNullable(response == null ? null : JSON.parseObject(response.toString(), clazz))))
                .Fail(error -> resultConsumer.accept(RequestResult.empty()))
                .build();
        request.request();
    }
}
