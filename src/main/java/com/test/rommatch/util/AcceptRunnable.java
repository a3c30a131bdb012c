/*
 * Wraps a ValueConsumer in a Runnable. When run, it hands the consumer an empty RequestResult, so
 * an empty answer can be queued on a thread.
 */
package com.test.rommatch.util;

import unnamed.RequestResult;
import unnamed.ValueConsumer;

public final class AcceptRunnable implements Runnable {

    public final ValueConsumer consumer;

    public AcceptRunnable(ValueConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void run() {
        consumer.accept(RequestResult.empty());
    }
}
