/*
 * OkHttp interceptor that rebuilds each outgoing request with an Accept header for JSON before
 * passing it down the chain.
 */
package com.ixvitix.farmerlookup.library.model.server;

import android.support.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * REST 请求：声明接受 JSON 响应
 */
public class RestInterceptors implements Interceptor {

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // header() replaces any Accept value already set instead of adding a second one.
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .build();
        return chain.proceed(request);
    }
}
