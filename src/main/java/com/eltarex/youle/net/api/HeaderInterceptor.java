/*
 * Adds fixed JSON, UTF-8 and no-cache headers to every request that passes through the OkHttp
 * client it is registered on.
 */
package com.eltarex.youle.net.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.Request;
import okhttp3.Response;

final class HeaderInterceptor implements Interceptor {

    HeaderInterceptor() {
    }

    // Rebuilds each request with JSON/UTF-8 headers and no caching
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request orig = chain.request();
        // header() replaces any earlier value with the same name, and the method and body are
        // copied so the verb and payload stay unchanged.
        return chain.proceed(orig.newBuilder()
                .header("Accept", "application/json")
                .header("Content-Type", "application/json; charset=UTF-8")
                .header("Cache-Control", "no-cache")
                .header("Accept-Charset", "UTF-8")
                .method(orig.method(), orig.body()).build());
    }

}
