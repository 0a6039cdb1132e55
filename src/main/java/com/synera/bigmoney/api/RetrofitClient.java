package com.synera.bigmoney.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance of the app. Its base URL is the system property BASE_URL_PROPERTY,
 * which points at the backend on this machine; without it, DEFAULT_BASE_URL on loopback.
 */
public class RetrofitClient {
    public static final String BASE_URL_PROPERTY = "bigmoney.api.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/api/";

    private static Retrofit retrofit;

    public static Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks run on the main thread, where the screens update their views.
                    .callbackExecutor(mainThread::post)
                    .build();
        }
        return retrofit;
    }
}
