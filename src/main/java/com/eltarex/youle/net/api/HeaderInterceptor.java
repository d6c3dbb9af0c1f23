package com.eltarex.youle.net.api;

import java.io.IOException;

import okhttp3.ai;
import okhttp3.aj;
import okhttp3.at;
import okhttp3.ay;

final class HeaderInterceptor implements ai {

    HeaderInterceptor() {
    }

    // Rebuilds each request with JSON/UTF-8 headers and no caching
    @Override
    public ay a(aj chain) throws IOException {
        at orig = chain.a();
        ay response = chain.a(orig.e()
                .a("Accept", "application/json")
                .a("Content-Type", "application/json; charset=UTF-8")
                .a("Cache-Control", "no-cache")
                .a("Accept-Charset", "UTF-8")
                .a(orig.b(), orig.d()).a());
        return response;
    }

}
