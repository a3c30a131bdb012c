/*
 * Ends the current call in four steps. It reflects a class and a static lookup method, fetches a
 * system binder by name, wraps the binder as ITelecomService, and calls endCall with the app's
 * package name. The class name, method name and service name all come from StringDecoder. The
 * result is whatever the service's endCall returns, or false when the binder is null or any step
 * throws.
 */
package com.quavafen.callmodule.call;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.internal.telecom.ITelecomService;
import com.quavafen.callshow.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * looks up a binder through reflection, wraps it as {@link ITelecomService} (the platform has no end-call member on ITelephony) and calls its endCall
 */

public class TelephonyEndCaller implements CallEnder {

    @Override
    public boolean endCall(Context context) {
        try {
            Class<?> serviceManagerClass =
                    Class.forName(StringDecoder.decode(""));
            // The lookup method must take exactly one String parameter, which is the service name
            // passed below.
            Method getServiceMethod = serviceManagerClass.getMethod(StringDecoder.decode(""), String.class);
            if (getServiceMethod != null) {
                // invoke is called with a null receiver, so the reflected method must be static.
                // Its return value is cast to IBinder and is null if no service is registered
                // under that name.
                IBinder binder = (IBinder) getServiceMethod.invoke(null, StringDecoder.decode(""));
                if (binder != null) {
                    // asInterface wraps the remote binder in a proxy, so endCall becomes a
                    // cross-process call that can throw RemoteException.
                    ITelecomService iTelephony = ITelecomService.Stub.asInterface(binder);
                    if (iTelephony != null) {
                        boolean ended = iTelephony.endCall(context.getPackageName());
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return ended;
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            // Each failure type below is only logged, and every one of them ends in the false
            // return at the bottom.
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }
}
