/*
 * Checks one request end to end. ApiClient's base URL comes from a system property, the language
 * saved in the language_settings preferences becomes the Accept-Language header, and
 * sendContactMessage posts a form-encoded body. A MockWebServer answers with a fixed JSON reply
 * and records the request for the asserts.
 */
package com.nordavio.prosoft.nordavio;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.nordavio.prosoft.nordavio.data.di.ApiClient;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void sendsTheSavedLanguageToTheConfiguredBaseUrl() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"msg\":\"ok\"}"));
        server.start();
        // The previous value is kept so that finally can restore it for later tests in the same
        // JVM.
        String previous = System.getProperty(ApiClient.BASE_URL_SETTING);
        try {
            System.setProperty(ApiClient.BASE_URL_SETTING, server.url("/").toString());
            // commit writes synchronously, so the language is stored before the client is rebuilt.
            RuntimeEnvironment.getApplication().getSharedPreferences("language_settings", Context.MODE_PRIVATE)
                    .edit().putString("language", "fr").commit();
            resetClient(); // as a fresh process would start

            assertEquals("ok", ApiClient.getService().sendContactMessage("Ann", "ann@example.org", "Hi").blockingGet().msg);

            RecordedRequest request = server.takeRequest();
            assertEquals("/api/contact/", request.getPath());
            assertEquals("fr", request.getHeader("Accept-Language"));
            assertEquals("name=Ann&email=ann%40example.org&message=Hi", request.getBody().readUtf8());
        } finally {
            resetClient();
            if (previous == null) System.clearProperty(ApiClient.BASE_URL_SETTING);
            else System.setProperty(ApiClient.BASE_URL_SETTING, previous);
            server.shutdown();
        }
    }

    /**
     * Nulls the private static service and retrofit fields by reflection, so no client built under
     * earlier settings remains.
     */
    private static void resetClient() throws Exception {
        for (String name : new String[]{"service", "retrofit"}) {
            Field field = ApiClient.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
