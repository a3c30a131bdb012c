/* Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), written from the project's calls; no WeChat app here. */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    /** Hands a request to WeChat; false when it could not be sent. */
    boolean sendReq(BaseReq req);

    /** API level of the installed WeChat; 0 when there is none. */
    int getWXAppSupportAPI();

    /** Passes a request or response that WeChat sent in the intent to the handler; false when the intent holds none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
