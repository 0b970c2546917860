/*
 * Builds one Retrofit instance on the first call and keeps it in a static field. Every later
 * caller then shares the same OkHttp client, logging, timeouts and Gson converter.
 */
package com.teltavia.user.CallService;
import com.teltavia.user.BuildConfig;
import com.teltavia.user.common.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client for Services calls made on the main service (UpdateUserLanguage,
 * GetAdvertiseImage), built once.
 */
public class APIClient {

    /**
     * Null until the first getClient call. After that, each call returns this same instance, so
     * edits to the builders below take effect only in a new process.
     */
    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        if (retrofit != null) {
            return retrofit;
        }

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of every request and response.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(Constant.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(Constant.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(Constant.writeTimeout, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        return retrofit;
    }
}
