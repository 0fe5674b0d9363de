// Stand-in for the app's REST backend server (not the real one): strategic agent routes (dashboard, domains, cards, purchases, sales, sub-agents, service providers).
// Used by the start and the tests.
package com.nordavio.backend;

import com.google.gson.JsonObject;

import static com.nordavio.backend.Backend.fail;
import static com.nordavio.backend.Backend.ok;

final class AgentRoutes {

    private AgentRoutes() {
    }

    static void register(Backend b) {
        Store s = b.store();
    }
}
