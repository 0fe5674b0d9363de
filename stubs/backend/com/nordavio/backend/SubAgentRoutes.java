// Stand-in for the app's REST backend server (not the real one): sub-agent routes (dashboard, purchases, sales, clients, card requests).
// Used by the start and the tests.
package com.nordavio.backend;

import com.google.gson.JsonObject;

import static com.nordavio.backend.Backend.fail;
import static com.nordavio.backend.Backend.ok;

final class SubAgentRoutes {

    private SubAgentRoutes() {
    }

    static void register(Backend b) {
        Store s = b.store();
    }
}
