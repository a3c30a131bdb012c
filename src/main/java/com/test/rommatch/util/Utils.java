/*
 * Passes the Application to utilcode's Utils. It does nothing when the context is null or its
 * application context is not an Application.
 */
package com.test.rommatch.util;

import android.app.Application;
import android.content.Context;

/**
 * 权限模块初始化时交给 utilcode 的应用上下文
 */
class Utils {

    static void init(Context context) {
        if (context != null && context.getApplicationContext() instanceof Application) {
            com.blankj.utilcode.util.Utils.init((Application) context.getApplicationContext());
        }
    }
}
