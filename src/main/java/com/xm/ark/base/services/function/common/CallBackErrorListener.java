/*
 * Receives a failed call as a CommonResp holding its code and message.
 */
package com.xm.ark.base.services.function.common;

public interface CallBackErrorListener {

    void onError(CommonResp resp);
}
