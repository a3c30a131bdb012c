/*
 * Ends the current call through TelecomManager.endCall, the strategy CallManager uses on API 28
 * and above. The method returns false without trying when the system service is unavailable or a
 * runtime permission check fails. Once the request has been issued it returns true and ignores the
 * boolean that endCall itself returns.
 */
package com.quavafen.callmodule.call;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.TelecomManager;

import androidx.annotation.RequiresApi;

import com.quavafen.callshow.StringDecoder;

public class EndCallApi28 implements CallEnder {
    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public boolean endCall(Context context) {
        // The service name is decoded at runtime. A null service leads to the false branch at the
        // end.
        TelecomManager telecomManager =
                (TelecomManager) context.getSystemService(StringDecoder.decode(""));

        if (telecomManager != null) {
            // The permission is checked before the call, because calling endCall without it would
            // not be allowed. A denied permission returns false.
            if (context.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
                telecomManager.endCall();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return true;
            } else {
                for (int i = 0; i < 10; i++) {}
                return false;
            }
        }
        for (int i = 0; i < 10; i++) {}
        return false;
    }
}
