// Stand-in for the app's REST backend server (not the real one): account routes (login, sign-up, profile,
// notifications ...). Used by the start and the tests.
package com.nordavio.backend;

import com.google.gson.JsonObject;

import static com.nordavio.backend.Backend.fail;
import static com.nordavio.backend.Backend.ok;

final class AccountRoutes {

    private AccountRoutes() {
    }

    /** The user as model.User reads it (no password/token). */
    static JsonObject userJson(JsonObject u) {
        return Store.copy(u, "password", "token", "firebase_token");
    }

    static JsonObject byLogin(Store s, String emailOrPhone) {
        JsonObject u = s.find("users", "email", emailOrPhone);
        return u != null ? u : s.find("users", "tel", emailOrPhone);
    }

    static void register(Backend b) {
        Store s = b.store();

        b.route("POST", "api/authLogin", r -> {
            JsonObject u = byLogin(s, r.req("username"));
            if (u == null || !Store.str(u, "password").equals(r.req("password")))
                return fail("Wrong e-mail or password");
            if (r.jsonStr("fcm_token") != null) u.addProperty("firebase_token", r.jsonStr("fcm_token"));
            return ok("access_token", Store.str(u, "token"), "refresh_token", "refresh-" + Store.str(u, "token"),
                    "user", userJson(u));
        });
    }
}
