package com.xm.ark.adcore.core;

import org.json.JSONObject;

/**
 * The SDK's parameters a web page gets with each load: its request header (AdSdkCore.buildRequestHeader), and the
 * app's extra parameters, of which SceneAdParams holds none.
 */
public final class SdkParams {

    private SdkParams() {
    }

    public static JSONObject getParamsJson() {
        return AdSdkCore.buildRequestHeader();
    }

    public static JSONObject getExtraParams() {
        return new JSONObject();
    }
}
