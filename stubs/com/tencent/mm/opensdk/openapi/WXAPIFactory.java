/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), written from the project's calls. No WeChat app exists
 * here: the API sends nothing (sendReq answers false, so no sign-in, share or payment is ever done), reports API
 * level 0 (not installed), and finds no WeChat request or response in any intent.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new NoWeChatApi();
    }

    private static final class NoWeChatApi implements IWXAPI {
        @Override
        public boolean sendReq(BaseReq req) {
            return false;
        }

        @Override
        public int getWXAppSupportAPI() {
            return 0;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            return false;
        }
    }
}
