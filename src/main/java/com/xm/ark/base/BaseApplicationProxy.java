/*
 * Keeps the process-wide Application in a static field so that code without a Context can get one.
 * init must run first; until then getContext throws IllegalStateException. After init, getContext
 * returns getApplicationContext() of the stored Application.
 */
package com.xm.ark.base;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;

/**
 * 全局Application
 **/
public class BaseApplicationProxy {
    private static Application sApplication;


    public static void init(Application application) {
        BaseApplicationProxy.sApplication = application;
    }

    public static Context getContext() {
        Application application = sApplication;
        if (application == null) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(""));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            throw exception;
        }
        Context context = application.getApplicationContext();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return context;
    }
}
