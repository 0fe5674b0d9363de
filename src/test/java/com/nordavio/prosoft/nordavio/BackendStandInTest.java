package com.nordavio.prosoft.nordavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.nordavio.backend.Backend;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.LoginRequest;
import com.nordavio.prosoft.nordavio.model.LoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own ApiClient reaches the backend stand-in and gets data from its store. */
@RunWith(RobolectricTestRunner.class)
public class BackendStandInTest {

    @Test
    public void apiClientLogsInAgainstTheStandIn() {
        Backend backend = Backend.start().reset();
        backend.store().find("users", "email", "agent@nordavio.test").addProperty("first_name", "Rabah");

        LoginResponse login = ApiClient.getService()
                .loginWithAuth(new LoginRequest("agent@nordavio.test", "secret1", "fcm-1")).blockingGet();

        assertEquals("tok-agent", login.access_token);
        assertEquals("Rabah", login.user.firstName);
        assertEquals(1, login.user.isAgent);
        assertFalse(ApiClient.getService().loginWithAuth(new LoginRequest("agent@nordavio.test", "nope", null))
                .blockingGet().success);
    }
}
