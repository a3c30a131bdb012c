/*
 * Answers the ringing call with TelecomManager.acceptRingingCall, but only when the telecom
 * service exists and a permission named by StringDecoder is granted; otherwise it returns false.
 */
package com.quavafen.callmodule.call;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.TelecomManager;

import androidx.annotation.RequiresApi;

import com.quavafen.callshow.StringDecoder;

/**
 * use {@link TelecomManager} to answer the incoming call, only for oreo or later
 */

public class TelecomRingingAnswerer implements CanShowCheck{

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean isAvailable(Context context) {
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(StringDecoder.decode(""));
        if (telecomManager != null) {
            // Without this permission nothing is attempted. acceptRingingCall itself is not
            // wrapped in a try, so anything it throws reaches the caller.
            if (context.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
                telecomManager.acceptRingingCall();
                for (int i = 0; i < 10; i++) {}
                // true means the answer request was issued, not that the call was confirmed as
                // answered.
                return true;
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }
}
