/*
 * Receives the missed call emitted by MissedCallSource on the main thread and passes it to
 * CallLogHelper.showMissedCallNotification, but only while the weak reference still holds the
 * context.
 */
package com.quavafen.callmodule.util;

import android.content.Context;
import android.os.Build;

import com.quavafen.callmodule.data.model.CallLogEntity;

import java.lang.ref.WeakReference;

import io.reactivex.functions.Consumer;

final class MissedCallNotifier implements Consumer {
    /**
     * The same reference given to MissedCallSource in CallLogHelper.scanMissedCalls.
     */
    final WeakReference contextRef;

    MissedCallNotifier(WeakReference contextRef) {
        this.contextRef = contextRef;
    }

    @Override
    public void accept(Object item) throws Exception {
        CallLogEntity entity = (CallLogEntity) item;
        // If the context has been collected, the item is dropped without notifying or storing it,
        // so the next scan can emit it again.
        if (entity != null && this.contextRef.get() != null) {
            CallLogHelper.showMissedCallNotification(entity, (Context) this.contextRef.get());

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else if (System.currentTimeMillis() < (long) Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long) Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }
}
