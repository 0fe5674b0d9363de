// Stand-in for the app's REST backend server (not the real one): sub-agent routes (dashboard, purchases,
// sales, client search, card requests to the agent, giving a card to a client). Used by the start and the
// tests.
package com.nordavio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import static com.nordavio.backend.Backend.fail;
import static com.nordavio.backend.Backend.ok;
import static com.nordavio.backend.Store.num;
import static com.nordavio.backend.Store.str;

final class SubAgentRoutes {

    private SubAgentRoutes() {
    }

    /** The caller, if it is a sub-agent; else 401. */
    static JsonObject sub(Backend b, Backend.Request r) {
        JsonObject u = b.user(r);
        if (num(u, "isSubAgent") != 1) throw new Backend.HttpError(401, "Not a sub-agent");
        return u;
    }

    static void register(Backend b) {
        Store s = b.store();

        b.route("GET", "subAgent/stats/", r -> AgentRoutes.stats(s, sub(b, r)));
        b.route("GET", "subAgent/my_cards/", r -> ok("cards", AgentRoutes.counts(s, num(sub(b, r), "id"))));
        // cards given to clients, one record per sale
        b.route("GET", "subAgent/sales_client/", r -> {
            JsonObject u = sub(b, r);
            JsonArray out = new JsonArray();
            for (JsonObject sale : s.findAll("sales", "id_seller", num(u, "id"))) {
                JsonObject o = new JsonObject();
                o.addProperty("date", str(sale, "date"));
                o.addProperty("id_card", num(sale, "id_card"));
                o.addProperty("name_card", str(s.get("card_types", num(sale, "id_card")), "name_card"));
                o.addProperty("number", num(sale, "number"));
                out.add(o);
            }
            return ok("data", out);
        });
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
        // clients whose e-mail or phone contains the text
        b.route("GET", "subAgent/clients", r -> {
            sub(b, r);
            String q = r.req("emailOrPhone").toLowerCase(Locale.ROOT);
            List<JsonObject> rows = s.where("users", u -> "client".equals(str(u, "role"))
                    && (String.valueOf(str(u, "email")).toLowerCase(Locale.ROOT).contains(q) || String.valueOf(str(u, "tel")).contains(q)));
            JsonArray out = new JsonArray();
            for (JsonObject u : rows) out.add(AccountRoutes.userJson(u));
            return ok("users", out);
        });
        // cards asked from the agent ("pending" until the agent answers) and received from it ("history")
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
                        .toLowerCase(Locale.ROOT).replace("_card", "") : "multiple");
                out.add(h);
            }
            return ok("purchases", out);
        });
        b.route("POST", "subAgent/requests/", r -> {
            JsonObject u = sub(b, r);
            JsonObject agent = s.byId("users", num(u, "id_agent"));
            if (agent == null) return fail("You have no agent");
            JsonObject items = AgentRoutes.items(r.req("id_type_purchase"), r.req("nombre"));
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : items.entrySet()) {
                s.get("card_types", e.getKey());
                if (e.getValue().getAsInt() < 1) return fail("Choose at least one card");
            }
            JsonObject m = AgentRoutes.record(s, "request", num(agent, "id"), num(u, "id"), items, 0, r.intOr("type", 0));
            AccountRoutes.notify(s, num(agent, "id"), "strategic_agent", "subagent_requests_cards_as",
                    str(u, "first_name") + " " + str(u, "last_name"),
                    str(u, "first_name") + " " + str(u, "last_name") + " asks for cards.", u, num(m, "id"));
            return ok();
        });
        // gives cards of a type to a client: the client's card, its dates and coupons follow
        b.route("POST", "subAgent/transfert/", r -> {
            JsonObject u = sub(b, r);
            JsonObject c = s.get("users", r.reqInt("receiver"));
            int card = r.reqInt("type"), n = r.reqInt("number");
            JsonObject t = s.get("card_types", card);
            JsonObject items = new JsonObject();
            items.addProperty(String.valueOf(card), n);
            String err = AgentRoutes.move(s, num(u, "id"), num(c, "id"), items);
            if (err != null) return fail(err);
            c.addProperty("id_card", card);
            c.addProperty("activation_date", ClientRoutes.today());
            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.add(java.util.Calendar.YEAR, 1);
            c.addProperty("card_date", new java.text.SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(cal.getTime()));
            c.addProperty("nb_coupon", num(c, "nb_coupon") + n * num(t, "coupons"));
            c.addProperty("nb_coupon_big_prize", num(c, "nb_coupon_big_prize") + n * num(t, "coupons_big_prize"));
            JsonObject sale = new JsonObject();
            sale.addProperty("id_seller", num(u, "id"));
            sale.addProperty("id_client", num(c, "id"));
            sale.addProperty("id_card", card);
            sale.addProperty("number", n);
            sale.addProperty("price", (int) (n * t.get("unit_price").getAsDouble()));
            sale.addProperty("date", ClientRoutes.today());
            s.insert("sales", sale);
            AccountRoutes.notify(s, num(c, "id"), "client", "receive_card", "Card received",
                    "You received a " + str(t, "name_card") + ".", u, 0);
            return ok();
        });
    }
}
