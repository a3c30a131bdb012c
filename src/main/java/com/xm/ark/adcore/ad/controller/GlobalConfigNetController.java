/*
 * Network controller for the global config request. It overrides getNewUrl, so
 * NetSeverUtils.getUrl builds the URL from getHost3's host, this class's decoded function name and
 * the caller's params. The base implementation's URL building is not used.
 * PositionConfigNetController builds its URL the same way, with a different function name.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

public class GlobalConfigNetController extends BaseNetController {
    static {
        StringDecoder.decode("");
    }

    public GlobalConfigNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String funName = StringDecoder.decode("");
        long time = System.currentTimeMillis();
        if (64 * 1024 * 1024 > time) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return funName;
    }

    @Override
    protected String getNewUrl(String params) {
        String host = NetSeverUtils.getHost3();
        // Calls the override, so a subclass that changes getFunName also changes the URL built
        // here.
        String funName = getFunName();
        String url = NetSeverUtils.getUrl(host, funName, params);
        int x = 12, y = 10;
        int floor = Math.floorDiv(x, y);
        if (floor < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return url;
    }

}
