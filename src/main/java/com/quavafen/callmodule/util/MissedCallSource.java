/*
 * Produces the stream that CallLogHelper.scanMissedCalls subscribes to on the IO scheduler. When
 * subscribed, it checks that the context is still alive and that the call-log permission is
 * granted, then reads today's calls through queryCallLogs. It emits at most one missed call whose
 * id is not yet stored, then completes.
 */
package com.quavafen.callmodule.util;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.quavafen.callmodule.data.model.CallLogEntity;
import com.quavafen.callshow.StringDecoder;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.ref.WeakReference;
import java.util.List;

final class MissedCallSource implements ObservableOnSubscribe<CallLogEntity> {
    /**
     * Shared with MissedCallNotifier. A cleared reference means the log is not read at all.
     */
    final WeakReference contextRef;

    MissedCallSource(WeakReference contextRef) {
        this.contextRef = contextRef;
    }

    @Override
    public void subscribe(ObservableEmitter<CallLogEntity> emitter) throws Exception {
        boolean canRead;
        Context context = (Context) this.contextRef.get();
        if (context != null) {
            // Below Android M, permissions are granted at install time, so reading is allowed
            // without a runtime check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 0 is PackageManager.PERMISSION_GRANTED; any other result blocks the read.
                if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != 0) {
                    if (System.currentTimeMillis() < (long) Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }

                    canRead = false;
                } else {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }

                    canRead = true;
                }
            } else {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

                canRead = true;
            }
        } else {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            canRead = false;
        }

        if (System.currentTimeMillis() < (long) Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        if (canRead) {
            List<CallLogEntity> callLogs = CallLogHelper.queryCallLogs((Context) this.contextRef.get());

            if (System.currentTimeMillis() < (long) Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            // only the first missed call that has not been recorded yet is emitted
            boolean emitted = false;
            for (CallLogEntity entity : callLogs) {
                // Type 3 is CallLog.Calls.MISSED_TYPE. Because emitted is tested last,
                // isCallIdRecorded still runs for later missed calls even after one has been
                // emitted.
                if (entity.getType() == 3 && !CallLogHelper.isCallIdRecorded(entity.getCallId()) && !emitted) {
                    emitter.onNext(entity);
                    emitted = true;
                }
            }
        }

        // Reached on every path that does not throw, including when the read was skipped, so the
        // subscriber always finishes normally.
        emitter.onComplete();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
