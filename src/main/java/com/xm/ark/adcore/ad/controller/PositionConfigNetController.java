/*
 * Network controller for the position config request. Like GlobalConfigNetController, it builds
 * its URL with NetSeverUtils.getUrl from getHost3's host, its own decoded function name and the
 * caller's params, rather than through the base implementation.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

public class PositionConfigNetController extends BaseNetController {
    static {
        StringDecoder.decode("");
    }

    public PositionConfigNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
       String funName = StringDecoder.decode("");
       for (int i = 0; i < 10; i++) {
       }
       return funName;
    }

    @Override
    protected String getNewUrl(String param){
        // Same host source as GlobalConfigNetController, so both requests always go to one server.
        String host = NetSeverUtils.getHost3();
        String funName = getFunName();
        String url = NetSeverUtils.getUrl(host, funName, param);
        int x = 12, y = 10;
        int floor = Math.floorDiv(x, y);
        if (floor < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return url;
    }

}
