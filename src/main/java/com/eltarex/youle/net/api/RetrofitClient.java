package com.eltarex.youle.net.api;

import a.ay;

import okhttp3.ao;
import okhttp3.aq;
import okhttp3.logging.HttpLoggingInterceptor;

public class RetrofitClient {

    private static aq okHttpClient = new aq();
    private static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor()
            .a(HttpLoggingInterceptor.Level.BODY);
    private static ay retrofit = new ay().a("http://api.app.example/console/app/").a(
            a.a.a.a_2.a());

    public static <S> S create(Class<S> serviceClass) {
        okHttpClient.a(loggingInterceptor);
        okHttpClient.a(new HeaderInterceptor());
        ao okHttpClient_ = okHttpClient.a();
        return retrofit.a(okHttpClient_)
                .a().a(serviceClass);
    }

}
