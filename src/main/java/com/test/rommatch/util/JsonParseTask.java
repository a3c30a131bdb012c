/*
 * Parses a JSON string with Gson into the given class, casts the result to BaseModel, wraps it
 * with RequestResult.of and passes that to the callback; parse or cast failures propagate out of
 * run.
 */
package com.test.rommatch.util;

import com.google.gson.Gson;
import com.xm.ark.base.net.BaseModel;

import unnamed.RequestResult;
import unnamed.ValueConsumer;

public final class JsonParseTask implements Runnable {
    public JsonParseTask(ValueConsumer callback, String json, Class type) {
        this.callback = callback;
        this.json = json;
        this.type = type;
    }

    @Override
    public final void run() {
        this.callback.accept(RequestResult.of((BaseModel) new Gson().fromJson(this.json, this.type)));
    }

    public final ValueConsumer callback;
    public final String json;
    public final Class type;
}
