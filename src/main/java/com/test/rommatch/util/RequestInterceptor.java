/*
 * A singleton OkHttp interceptor that rebuilds each outgoing request through newBuilder and passes
 * it down the chain.
 */
package com.test.rommatch.util;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class RequestInterceptor implements Interceptor {

    public static final RequestInterceptor INSTANCE = new RequestInterceptor();

    private RequestInterceptor() { }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        String headerValue = RequestUtil.headerValue;
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        // The builder gets no changes before build, so the request sent on matches the incoming
        // one.
        Request updateRequest = requestBuilder.build();
        return chain.proceed(updateRequest);
    }
}
