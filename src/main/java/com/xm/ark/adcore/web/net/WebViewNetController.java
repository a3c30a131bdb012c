/*
 * Network controller for web-view requests. It hands the Android Context to BaseNetController and
 * overrides getFunName to return a name produced by StringDecoder.decode.
 */
package com.xm.ark.adcore.web.net;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

public class WebViewNetController extends BaseNetController {


    public WebViewNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String funName = StringDecoder.decode("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return funName;
    }
}
