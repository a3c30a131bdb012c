package com.test.rommatch.util;

import unnamed.ValueConsumer;

/**
 * The permission module's request helpers, with the members its OkHttp interceptor and callback read: the header
 * value (no file sets it) and the failure notice, which hands the caller an empty result on the main thread.
 */
final class RequestUtil {

    static String headerValue;

    private RequestUtil() {
    }

    static void notifyFailure(ValueConsumer callback) {
        if (callback != null) {
            MainThreadPoster.post(new AcceptRunnable(callback));
        }
    }
}
