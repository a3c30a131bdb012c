/*
 * Sends a context and action string to one shared DefaultLaunchHandle and returns its handleChain
 * result.
 */
package com.xm.ark.adcore.core.launch;

import android.content.Context;

import com.obraren.tool.web.DefaultLaunchHandle;

import unnamed.BaseSchemeHandler;

class HandleDoLaunch2 {

    private static BaseSchemeHandler sLaunchHandle = new DefaultLaunchHandle();

    public static boolean launch(Context context, String action) {
        boolean handled = sLaunchHandle.handleChain(context, action);
        return handled;
    }
}
