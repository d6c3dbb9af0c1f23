/*
 * Builds Retrofit service implementations from shared static builders; the base URL comes from the
 * youle.api.url system property with a built-in fallback, and Gson parses the replies.
 */
package com.eltarex.youle.net.api;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.logging.HttpLoggingInterceptor;

public class RetrofitClient {

    private static OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
    private static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.BASIC);
    private static Retrofit.Builder retrofit = new Retrofit.Builder().baseUrl(System.getProperty("youle.api.url", "http://api.app.example/console/app/")).addConverterFactory(
            GsonConverterFactory.create());

    public static <S> S create(Class<S> serviceClass) {
        // The builders are static and reused, so this check adds the two interceptors only on the
        // first create call; logging is added first and so runs before the headers are set.
        if (okHttpClient.interceptors().isEmpty()) {
            okHttpClient.addInterceptor(loggingInterceptor);
            okHttpClient.addInterceptor(new HeaderInterceptor());
        }
        return retrofit.client(okHttpClient.build())
                .build().create(serviceClass);
    }

}
