/*
 * Lazily builds one shared Retrofit instance and ApiService. Class-level synchronized makes
 * concurrent first calls create only one. The OkHttp client adds an Accept-Language header taken
 * from the saved language setting and uses 90-second connect and read timeouts. Retrofit tries the
 * scalars converter before Gson. App.getAppContext must already be set when the first call
 * arrives.
 */
package com.nordavio.prosoft.nordavio.data.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordavio.prosoft.nordavio.App;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient {

    /** System property that points the client at another backend (runs and tests use this machine's). */
    public static final String BASE_URL_SETTING = "nordavio.api.base_url";

    private static ApiService service;
    private static Retrofit retrofit;

    public static synchronized ApiService getService() {
        if (service == null)
            service = buildRetrofit().create(ApiService.class);
        return service;
    }

    private static synchronized Retrofit buildRetrofit() {
        SharedPreferences preferences = App.getAppContext().getSharedPreferences("language_settings",
                Context.MODE_PRIVATE);
        // This is read on every call, but the interceptor keeps the value from the first build
        // only, so a language saved later does not reach requests while the static Retrofit lives.
        String language = preferences.getString("language", "en");


        if (retrofit == null) {

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // With level NONE the logging interceptor passes requests through without logging
            // anything.
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);

            OkHttpClient.Builder client = new OkHttpClient.Builder();
            client.addInterceptor(logging);
            // Send the saved language with every request.
            client.addInterceptor(chain -> {
                Request original = chain.request();

                Request r = original.newBuilder()
                        .addHeader("Accept-Language", language)
                        .build();
                return chain.proceed(r);
            });
            OkHttpClient httpClient = client
                    .connectTimeout(90, TimeUnit.SECONDS)
                    .readTimeout(90, TimeUnit.SECONDS)
                    .build();

            Retrofit.Builder builder =
                    new Retrofit.Builder()
                            .baseUrl(System.getProperty(BASE_URL_SETTING, "https://backend.example/"))
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .client(httpClient);
            retrofit = builder.build();
        }

        return retrofit;
    }

}
