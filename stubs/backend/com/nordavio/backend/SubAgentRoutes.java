// Stand-in for the app's REST backend server (not the real one): sub-agent routes (dashboard, purchases, sales, clients, card requests).
// Used by the start and the tests.
package com.nordavio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.nordavio.backend.Backend.fail;
import static com.nordavio.backend.Backend.ok;
import static com.nordavio.backend.Store.num;
import static com.nordavio.backend.Store.str;

final class SubAgentRoutes {

    private SubAgentRoutes() {
    }

    static JsonObject sub(Backend b, Backend.Request r) {
        JsonObject u = b.user(r);
        if (num(u, "isSubAgent") != 1) throw new Backend.HttpError(401, "Not a sub-agent");
        return u;
    }

    static void register(Backend b) {
        Store s = b.store();

        b.route("GET", "subAgent/stats/", r -> AgentRoutes.stats(s, sub(b, r)));
        b.route("GET", "subAgent/my_cards/", r -> ok("cards", AgentRoutes.counts(s, num(sub(b, r), "id"))));
        // cards sold to clients, one model.CardRecord per card type
        b.route("GET", "subAgent/sales_client/", r -> {
            JsonObject u = sub(b, r);
            Map<Integer, JsonObject> perType = new LinkedHashMap<>();
            for (JsonObject sale : s.findAll("sales", "id_seller", num(u, "id"))) {
                JsonObject o = perType.get(num(sale, "id_card"));
                if (o == null) {
                    o = new JsonObject();
                    o.addProperty("id_card", num(sale, "id_card"));
                    o.addProperty("name_card", str(s.get("card_types", num(sale, "id_card")), "name_card"));
                    o.addProperty("number", 0);
                    perType.put(num(sale, "id_card"), o);
                }
                o.addProperty("number", num(o, "number") + num(sale, "number"));
                o.addProperty("date", str(sale, "date"));
            }
            return ok("data", perType.values());
        });
        // each sale to a client, as model.SaleHistory reads it
        b.route("GET", "subAgent/sales/", r -> {
            JsonObject u = sub(b, r);
            JsonArray out = new JsonArray();
            for (JsonObject sale : s.findAll("sales", "id_seller", num(u, "id"))) {
                JsonObject c = s.byId("users", num(sale, "id_client")), o = new JsonObject();
                o.addProperty("id_hist", num(sale, "id"));
                o.addProperty("id_client", num(sale, "id_client"));
                o.addProperty("first_name", c == null ? "" : str(c, "first_name"));
                o.addProperty("family_name", c == null ? "" : str(c, "last_name"));
                o.addProperty("avatar", c == null ? "" : str(c, "avatar"));
                o.addProperty("name_card", str(s.get("card_types", num(sale, "id_card")), "name_card"));
                o.addProperty("price", num(sale, "price"));
                o.addProperty("date", str(sale, "date"));
                out.add(o);
            }
            return ok("sales", out);
        });
        // cards received from the agent: requests still waiting ("pending") or answered and transfers ("history")
        b.route("GET", "subAgent/purchases/", r -> {
            JsonObject u = sub(b, r);
            boolean pending = "pending".equals(r.req("type"));
            List<JsonObject> rows = s.where("card_moves", m -> num(m, "id_receiver") == num(u, "id")
                    && (num(m, "status") == 0) == pending);
            JsonArray out = new JsonArray();
            for (JsonObject m : Backend.page(rows, r)) {
                JsonObject h = AgentRoutes.history(s, m);
                // "type" is the tier the app's filter and row label use: "silver", "golden", ... or "multiple"
                java.util.Set<String> ids = m.getAsJsonObject("items").keySet();
                h.addProperty("type", ids.size() == 1 ? str(s.get("card_types", ids.iterator().next()), "name_card")
                        .toLowerCase().replace("_card", "") : "multiple");
                out.add(h);
            }
            return ok("purchases", out);
        });
        // clients found by exact e-mail or phone
        b.route("GET", "subAgent/clients", r -> {
            sub(b, r);
            String q = r.req("emailOrPhone").trim();
            List<JsonObject> found = s.where("users", x -> "client".equals(str(x, "role"))
                    && (q.equalsIgnoreCase(str(x, "email")) || q.equals(str(x, "tel"))));
            return ok("users", Store.copy(found, "password", "token", "firebase_token"));
        });
        // one card of a type sold to a client: taken from the sub-agent's stock, the client now holds it
        b.route("POST", "subAgent/transfert/", r -> {
            JsonObject u = sub(b, r);
            JsonObject client = s.get("users", r.reqInt("receiver"));
            if (!"client".equals(str(client, "role"))) return fail("Not a client");
            int card = r.reqInt("type"), n = r.reqInt("number");
            JsonObject type = s.get("card_types", card);
            if (n < 1) return fail("Choose at least one card");
            JsonObject stock = AgentRoutes.holding(s, num(u, "id"), card);
            if (num(stock, "number") < n) return fail("Not enough cards");
            stock.addProperty("number", num(stock, "number") - n);
            client.addProperty("id_card", card);
            JsonObject sale = new JsonObject();
            sale.addProperty("id_seller", num(u, "id"));
            sale.addProperty("id_client", num(client, "id"));
            sale.addProperty("id_card", card);
            sale.addProperty("number", n);
            sale.addProperty("price", (int) (n * type.get("unit_price").getAsDouble()));
            sale.addProperty("date", ClientRoutes.today());
            s.insert("sales", sale);
            return ok();
        });
        // a request for cards to the sub-agent's agent, answered through the agent's notification
        b.route("POST", "subAgent/requests/", r -> {
            JsonObject u = sub(b, r);
            JsonObject items = AgentRoutes.items(r.req("id_type_purchase"), r.req("nombre"));
            for (Map.Entry<String, com.google.gson.JsonElement> e : items.entrySet()) {
                s.get("card_types", e.getKey());
                if (e.getValue().getAsInt() < 1) return fail("Choose at least one card");
            }
            JsonObject agent = s.get("users", num(u, "id_agent"));
            JsonObject m = AgentRoutes.record(s, "request", num(agent, "id"), num(u, "id"), items, 0, r.intOr("type", 0));
            AccountRoutes.notify(s, num(agent, "id"), "strategic_agent", "subagent_requests_cards_as", "Card request",
                    str(u, "first_name") + " asks you for cards.", u, num(m, "id"));
            return ok();
        });
    }
}
