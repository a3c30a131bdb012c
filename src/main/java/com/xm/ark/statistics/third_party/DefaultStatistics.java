package com.xm.ark.statistics.third_party;

import android.content.Context;

import com.xm.ark.base.common.statistics.IThirdPartyStatistics;

import org.json.JSONObject;

/**
 * The tracker used when the app names none: uploads nothing.
 */
public class DefaultStatistics implements IThirdPartyStatistics {

    @Override
    public void execUpload(Context context, String event, JSONObject json) {
    }
}
