package com.xm.ark.base.common.statistics;

import android.content.Context;

import org.json.JSONObject;

/**
 * A third-party tracker that gets a copy of the SDK's statistics events.
 */
public interface IThirdPartyStatistics {

    void execUpload(Context context, String event, JSONObject json);
}
