/*
 * Shows the crash tip toast on a thread with its own looper.
 */
package com.obraren.tool.statistics.internal.crashreport;

import android.os.Looper;
import android.widget.Toast;

import com.obraren.tool.statistics.R;

class ToastThread extends Thread {
    final CrashHandler crashHandler;

    ToastThread(final CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    @Override
    public void run() {
        // Toast needs a Looper on the calling thread, and loop() then keeps this thread alive so
        // the toast can display.
        Looper.prepare();
        Toast.makeText(this.crashHandler.getApplicationContext(), R.string.crash_tip, 1).show();
        Looper.loop();
    }
}
