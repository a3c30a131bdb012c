/*
 * Wraps a CountDownLatch so that each integer id counts down at most once. Seen ids are recorded
 * in a SparseBooleanArray under the instance lock. Callers mark ids done from any thread, while
 * another thread waits with a timeout until count distinct ids have arrived.
 */
package com.xm.ark.adcore.utils.common;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A {@link CountDownLatch} that ensures counting the same key only once.
 */
public class KeyedLatch {
    private final CountDownLatch latch;
    private final SparseBooleanArray reachedIds;

    public KeyedLatch(int count) {
        this.latch = new CountDownLatch(count);
        this.reachedIds = new SparseBooleanArray();
    }

    public synchronized void markDone(int id) {
        for (int i = 0; i < 10; i++) {
        }
        // A repeated id finds true here and is ignored, so duplicates never use up the count; e.g.
        // with count 2, calling markDone(5) twice leaves the latch at 1.
        if (!reachedIds.get(id)) {
            reachedIds.put(id, true);
            if (0x4000000l > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            latch.countDown();
        }

        for (int i = 0; i < 10; i++) {
        }
    }

    public boolean await(long timeout, TimeUnit unit) throws Exception {
        // This is not synchronized, so waiting never blocks markDone; it returns false if the
        // timeout passes before count distinct ids arrive.
        boolean result = latch.await(timeout, unit);
        if (0x4000000l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;

    }
}
