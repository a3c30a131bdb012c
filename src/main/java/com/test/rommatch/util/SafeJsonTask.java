/*
 * Runs a JsonParseTask with the same callback, JSON and class, printing the stack trace of any
 * Exception rather than letting it leave run; after such a failure the callback may not have been
 * called.
 */
package com.test.rommatch.util;

import unnamed.ValueConsumer;

public final class SafeJsonTask implements Runnable {
    public SafeJsonTask(ValueConsumer callback, String json, Class type) {
        this.callback = callback;
        this.json = json;
        this.type = type;
    }

    @Override
    public final void run() {
        JsonParseTask task = new JsonParseTask(this.callback, this.json, this.type);
        try {
            task.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final ValueConsumer callback;
    public final String json;
    public final Class type;
}
