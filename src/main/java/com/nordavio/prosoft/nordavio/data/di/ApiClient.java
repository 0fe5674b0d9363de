package com.nordavio.prosoft.nordavio.data.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordavio.prosoft.nordavio.App;

import j.c0;
import j.e0;
import j.l0.a;

import java.util.concurrent.TimeUnit;

import m.a0.b.k_2;
import m.u;
import m.z.a.h_2;

public class ApiClient {

    private static ApiEndpoints service;
    private static u retrofit;

    /**
     * Synchronized, so concurrent first calls build only one service instance.
     */
    public static synchronized ApiEndpoints getService() {
        if (service == null)
            service = buildRetrofit().b(ApiEndpoints.class);
        return service;
    }

    private static synchronized u buildRetrofit() {
        // Needs App.onCreate to have run; before that getAppContext is null and this call throws.
        SharedPreferences preferences = App.getAppContext().getSharedPreferences("language_settings",
                Context.MODE_PRIVATE);
        // Read on every call, but the header uses the value captured when retrofit is first built.
        // A later change to the saved language is not sent until the process restarts.
        String language = preferences.getString("language", "en");


        if (retrofit == null) {

            a logging = new a();
            logging.c(a.a_2.NONE);

            c0.a client = new c0.a();
            client.a(logging);
            // Send the saved language with every request.
            client.a(chain -> {
                e0 original = chain.a();

                e0 r = original.i()
                        .a("Accept-Language", language)
                        .b();
                return chain.b(r);
            });
            c0 httpClient = client
                    .e(90, TimeUnit.SECONDS)
                    .J(90, TimeUnit.SECONDS)
                    .b();

            u.b builder =
                    new u.b()
                            .c("https://backend.example/")
                            .b(k_2.f())
                            .b(m.a0.a.a.f())
                            .a(h_2.d())
                            .g(httpClient);
            retrofit = builder.e();
        }

        return retrofit;
    }

}
