/*
 * Network controller for the statistics module. StatisticsManager creates one for its application
 * context and calls reportEvent from a worker thread, and each event is handed to the
 * SensorsTracker singleton to be tracked.
 */
package com.xm.ark.statistics;

import android.content.Context;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

import unnamed.SensorsTracker;

public class StatsNetController extends BaseNetController {

    protected StatsNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        // The overridden function name is a decoded constant.
        String funName = StringDecoder.decode("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return funName;
    }

    public void reportEvent(String event, JSONObject payload) {
        // mContext is inherited from BaseNetController and set by the super call in the
        // constructor.
        SensorsTracker.getInstance(mContext).track(event, payload);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
