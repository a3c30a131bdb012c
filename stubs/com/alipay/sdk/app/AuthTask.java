/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app), written from the project's calls. No Alipay app or server exists
 * here: every authorisation ends as cancelled by the user (status 6001), never as done.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    /** Result map with the status, result and memo of the authorisation. */
    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available here");
        return result;
    }
}
