// Stand-in for the app's REST backend server (not the real one): strategic agent routes (dashboard, domains,
// card types and prices, purchases, sales, sub-agents, transfers, service providers and their documents,
// partner files). Used by the start and the tests.
package com.nordavio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static com.nordavio.backend.Backend.fail;
import static com.nordavio.backend.Backend.ok;
import static com.nordavio.backend.Store.num;
import static com.nordavio.backend.Store.str;

final class AgentRoutes {

    private AgentRoutes() {
    }

    /** Cards of a type a user holds (its "cards" row, created at 0). */
    static JsonObject holding(Store s, int user, int card) {
        for (JsonObject h : s.findAll("cards", "id_user", user)) if (num(h, "id_card") == card) return h;
        JsonObject h = new JsonObject();
        h.addProperty("id_user", user);
        h.addProperty("id_card", card);
        h.addProperty("number", 0);
        return s.insert("cards", h);
    }

    /** Moves {card id: count} from one holder to another (from 0 = the admin, unlimited); an error text or null. */
    static String move(Store s, int from, int to, JsonObject items) {
        for (Map.Entry<String, JsonElement> e : items.entrySet()) {
            s.get("card_types", e.getKey());
            if (e.getValue().getAsInt() < 1) return "Choose at least one card";
            if (from != 0 && num(holding(s, from, Integer.parseInt(e.getKey())), "number") < e.getValue().getAsInt())
                return "Not enough cards";
        }
        for (Map.Entry<String, JsonElement> e : items.entrySet()) {
            int card = Integer.parseInt(e.getKey()), n = e.getValue().getAsInt();
            if (from != 0) holding(s, from, card).addProperty("number", num(holding(s, from, card), "number") - n);
            holding(s, to, card).addProperty("number", num(holding(s, to, card), "number") + n);
        }
        return null;
    }

    /** A card movement: purchase (from the admin), request (sub-agent asks its agent) or transfer. */
    static JsonObject record(Store s, String kind, int from, int to, JsonObject items, int status, int payment) {
        JsonObject m = new JsonObject();
        m.addProperty("kind", kind);
        m.addProperty("id_sender", from);
        m.addProperty("id_receiver", to);
        m.add("items", items);
        m.addProperty("status", status);
        m.addProperty("date", ClientRoutes.today());
        m.addProperty("payment", payment);
        return s.insert("card_moves", m);
    }

    /** Items from the checkout's "[1, 2]" / "[3, 5]" (or single values). */
    static JsonObject items(String ids, String counts) {
        String[] i = ids.replaceAll("[\\[\\] ]", "").split(","), n = counts.replaceAll("[\\[\\] ]", "").split(",");
        if (i.length != n.length) throw new Backend.HttpError(400, "ids and counts differ");
        JsonObject o = new JsonObject();
        try {
            for (int k = 0; k < i.length; k++) o.addProperty(String.valueOf(Integer.parseInt(i[k])), Integer.parseInt(n[k]));
        } catch (NumberFormatException e) {
            throw new Backend.HttpError(400, "bad card list");
        }
        return o;
    }

    /** A card movement as model.CardTransferHistory reads it (counts per card name, sum at unit prices). */
    static JsonObject history(Store s, JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("id_hist", num(m, "id"));
        o.addProperty("date", str(m, "date"));
        o.addProperty("id_sender", num(m, "id_sender"));
        o.addProperty("id_receiver", num(m, "id_receiver"));
        int count = 0;
        double sum = 0;
        for (Map.Entry<String, JsonElement> e : m.getAsJsonObject("items").entrySet()) {
            JsonObject t = s.get("card_types", e.getKey());
            o.addProperty(str(t, "name_card"), e.getValue().getAsInt());
            count += e.getValue().getAsInt();
            sum += e.getValue().getAsInt() * t.get("unit_price").getAsDouble();
        }
        o.addProperty("cards_count", count);
        o.addProperty("total_sum", (int) sum);
        o.addProperty("type", num(m, "status") == 0 ? "pending" : num(m, "status") == 1 ? "accepted" : "declined");
        o.addProperty("type_transfert", num(m, "payment"));
        return o;
    }

    /** The user's card counts as model.CardCounts reads them. */
    static JsonObject counts(Store s, int user) {
        JsonObject o = new JsonObject();
        for (JsonObject t : s.rows("card_types")) o.addProperty(str(t, "name_card"), num(holding(s, user, num(t, "id")), "number"));
        return o;
    }

    /** model.UserStats of an agent or sub-agent, from its holdings, network and sales. */
    static JsonObject stats(Store s, JsonObject u) {
        int id = num(u, "id"), number = 0;
        double unit = 0;
        for (JsonObject h : s.findAll("cards", "id_user", id)) {
            number += num(h, "number");
            unit += num(h, "number") * s.get("card_types", num(h, "id_card")).get("unit_price").getAsDouble();
        }
        JsonObject st = new JsonObject(), stacks = new JsonObject(), bonus = new JsonObject();
        stacks.addProperty("number", number);
        stacks.addProperty("unit", unit);
        bonus.addProperty("packs", s.where("card_moves", m -> num(m, "id_receiver") == id && num(m, "status") == 1).size());
        int seats = 0;
        for (JsonObject sale : s.findAll("sales", "id_seller", id)) seats += num(sale, "number");
        bonus.addProperty("seats", seats);
        st.add("stacks", stacks);
        st.add("bonus", bonus);
        st.addProperty("ranking", num(u, "ranking"));
        st.addProperty("points", num(u, "points"));
        st.addProperty("sub_agent", s.where("users", x -> num(x, "id_agent") == id && num(x, "isSubAgent") == 1).size());
        st.addProperty("providers", s.findAll("service_providers", "id_agent", id).size());
        return ok("stats", st, "partners", s.rows("partners").size(), "countries", s.rows("countries").size());
    }

    static JsonObject myProvider(Backend b, Store s, Backend.Request r, int id) {
        JsonObject u = b.user(r);
        JsonObject sp = s.get("service_providers", id);
        if (num(sp, "id_agent") != num(u, "id")) throw new Backend.HttpError(404, "service provider not found");
        return sp;
    }

    static void register(Backend b) {
        Store s = b.store();

        b.route("GET", "api/card_types/", r -> {
            b.user(r);
            return ok("cards", Store.copy(s.rows("card_types"), "id", "coupons", "coupons_big_prize"));
        });
        b.route("GET", "api/my_cards/", r -> ok("cards", counts(s, num(b.user(r), "id"))));
        b.route("GET", "agent/stats/", r -> stats(s, agent(b, r)));
        b.route("GET", "agent/getDomains/", r -> {
            agent(b, r);
            return ok("domains", Store.copy(s.findAll("domains", "id_agent", r.reqInt("id_agent"))));
        });
        // cards sold to clients by the agent's sub-agents, per domain of the sub-agent
        b.route("GET", "api/sales/", r -> {
            JsonObject u = agent(b, r);
            JsonArray out = new JsonArray();
            for (JsonObject d : s.findAll("domains", "id_agent", num(u, "id"))) {
                JsonObject o = new JsonObject();
                o.addProperty("name_domain", str(d, "name_domain"));
                for (JsonObject t : s.rows("card_types")) o.addProperty(str(t, "name_card"), 0);
                for (JsonObject sub : s.where("users", x -> num(x, "id_agent") == num(u, "id") && num(x, "id_domain") == num(d, "id")))
                    for (JsonObject sale : s.findAll("sales", "id_seller", num(sub, "id"))) {
                        String name = str(s.get("card_types", num(sale, "id_card")), "name_card");
                        o.addProperty(name, num(o, name) + num(sale, "number"));
                    }
                out.add(o);
            }
            return ok("sales", out);
        });

        // ---- purchases from the admin: confirmed at once (the admin's side is not part of the app) ----
        b.route("GET", "agent/purchases/", r -> {
            JsonObject u = agent(b, r);
            boolean pending = "pending".equals(r.req("type"));
            List<JsonObject> rows = s.where("card_moves", m -> "purchase".equals(str(m, "kind"))
                    && num(m, "id_receiver") == num(u, "id") && (num(m, "status") == 0) == pending);
            JsonArray out = new JsonArray();
            for (JsonObject m : Backend.page(rows, r)) out.add(history(s, m));
            return ok("purchases", out);
        });
        b.route("POST", "agent/purchases/", r -> {
            JsonObject u = agent(b, r);
            JsonObject items = items(r.req("id_type_purchase"), r.req("nombre"));
            String err = move(s, 0, num(u, "id"), items);
            if (err != null) return fail(err);
            record(s, "purchase", 0, num(u, "id"), items, 1, r.intOr("type", 0));
            return ok();
        });
        b.route("POST", "agent/transfer/", r -> {
            JsonObject u = agent(b, r);
            JsonObject sub = s.get("users", r.reqInt("receiver"));
            if (num(sub, "id_agent") != num(u, "id") || num(sub, "isSubAgent") != 1) return fail("Not one of your sub-agents");
            JsonObject items = new JsonObject();
            items.addProperty(String.valueOf(r.reqInt("type")), r.reqInt("number"));
            String err = move(s, num(u, "id"), num(sub, "id"), items);
            if (err != null) return fail(err);
            JsonObject m = record(s, "transfer", num(u, "id"), num(sub, "id"), items, 1, 0);
            AccountRoutes.notify(s, num(sub, "id"), "sub_agent", "receive_card_from_agent", "Cards received",
                    str(u, "first_name") + " sent you " + r.param("number") + " cards.", u, num(m, "id"));
            return ok();
        });
        // the agent's sales to its sub-agents (transfers and answered requests)
        b.route("GET", "agent/sales_sub/", r -> {
            JsonObject u = agent(b, r);
            JsonArray out = new JsonArray();
            for (JsonObject m : s.where("card_moves", m -> num(m, "id_sender") == num(u, "id") && num(m, "status") == 1)) {
                JsonObject h = history(s, m), sub = s.byId("users", num(m, "id_receiver")), o = new JsonObject();
                o.addProperty("id_sales", num(m, "id"));
                o.addProperty("id_sub", num(m, "id_receiver"));
                o.addProperty("sub_agent", sub == null ? "" : str(sub, "first_name") + " " + str(sub, "last_name"));
                o.addProperty("avatar", sub == null ? "" : str(sub, "avatar"));
                o.addProperty("date", str(m, "date"));
                o.addProperty("cards_count", num(h, "cards_count"));
                o.addProperty("total_sum", num(h, "total_sum"));
                out.add(o);
            }
            return ok("sales", out);
        });
        b.route("GET", "agent/sales_sub_details/", r -> {
            JsonObject u = agent(b, r);
            JsonObject m = s.get("card_moves", r.reqInt("id_sale"));
            if (num(m, "id_sender") != num(u, "id")) throw new Backend.HttpError(404, "sale not found");
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonElement> e : m.getAsJsonObject("items").entrySet()) {
                JsonObject t = s.get("card_types", e.getKey()), o = new JsonObject();
                o.addProperty("name", str(t, "name_card"));
                o.addProperty("number", e.getValue().getAsInt());
                o.addProperty("price", t.get("unit_price").getAsDouble());
                out.add(o);
            }
            return ok("details", out);
        });

        // ---- sub-agents ----
        b.route("GET", "agent/sub_agent/", r -> {
            JsonObject u = agent(b, r);
            List<JsonObject> subs = s.where("users", x -> num(x, "id_agent") == num(u, "id") && num(x, "isSubAgent") == 1);
            if (Boolean.parseBoolean(r.param("recent"))) {
                java.util.Collections.reverse(subs);
                subs = subs.subList(0, Math.min(5, subs.size()));
            }
            JsonArray out = new JsonArray();
            for (JsonObject x : subs) {
                JsonObject o = new JsonObject();
                o.addProperty("id", num(x, "id"));
                o.addProperty("name", str(x, "first_name") + " " + str(x, "last_name"));
                o.addProperty("city", str(x, "city"));
                o.addProperty("avatar", str(x, "avatar"));
                out.add(o);
            }
            return ok("result", out);
        });
        b.route("DELETE", "agent/sub_agent/{id_sub_agent}", r -> {
            JsonObject u = agent(b, r);
            JsonObject sub = s.get("users", r.pathInt("id_sub_agent"));
            if (num(sub, "id_agent") != num(u, "id")) throw new Backend.HttpError(404, "sub-agent not found");
            sub.addProperty("isSubAgent", 0);
            sub.remove("id_agent");
            if ("sub_agent".equals(str(sub, "role"))) sub.addProperty("role", "client");
            return ok();
        });
        // invites a client to become a sub-agent; the client answers through api/request/
        b.route("POST", "agent/add_subagent/", r -> {
            JsonObject u = agent(b, r);
            JsonObject c = AccountRoutes.byLogin(s, r.req("emailOrPhone"));
            s.get("domains", r.reqInt("id_domain"));
            if (c == null) return fail("No user with this e-mail or phone");
            if (num(c, "isSubAgent") == 1 || num(c, "isAgent") == 1) return fail("This user is already an agent");
            c.addProperty("id_domain", r.reqInt("id_domain"));
            AccountRoutes.notify(s, num(c, "id"), "client", "agent_invites_client", "Become a sub-agent",
                    str(u, "first_name") + " " + str(u, "last_name") + " invites you to become his sub-agent.", u, 0);
            return ok();
        });

        // ---- service providers ----
        b.route("GET", "agent/getAllServiceProvider/", r -> {
            JsonObject u = agent(b, r);
            List<JsonObject> rows = s.findAll("service_providers", "id_agent", num(u, "id"));
            if (Boolean.parseBoolean(r.param("recent"))) {
                java.util.Collections.reverse(rows);
                rows = rows.subList(0, Math.min(5, rows.size()));
            }
            return ok("data", Store.copy(rows));
        });
        b.route("DELETE", "agent/service_provider/{id_service_provider}", r -> {
            s.rows("service_providers").remove(myProvider(b, s, r, r.pathInt("id_service_provider")));
            return ok();
        });
        b.route("POST", "agent/verify_service_provider/", r -> {
            agent(b, r);
            String who = r.req("emailOrPhone");
            JsonObject c = AccountRoutes.byLogin(s, who);
            if (c == null) return fail("No user with this e-mail or phone");
            if (num(c, "isProvider") == 1) return fail("This user is already a service provider");
            JsonObject o = ok("step1", true, "emailOrPhone", who);
            o.addProperty("token", AccountRoutes.newCode(s, "provider", who, num(c, "id")));
            return o;
        });
        String[][] kinds = {{"new_add_service_provider/", "1"}, {"add_service_provider_hotel/", "2"},
                {"add_service_provider_restaurant/", "3"}, {"add_service_provider_teahouse/", "4"}};
        for (String[] k : kinds)
            b.route("POST", "agent/" + k[0], r -> {
                JsonObject u = agent(b, r);
                JsonObject c = AccountRoutes.code(s, "provider", r.req("token"));
                if (c == null) return fail("Verify the service provider first");
                JsonObject sp = fields(r);
                for (String f : new String[]{"institution", "owner", "address", "email", "phone"}) r.req(f);
                sp.remove("token");
                sp.addProperty("id_agent", num(u, "id"));
                sp.addProperty("id_user", num(c, "id_user"));
                sp.addProperty("type", Integer.parseInt(k[1]));
                sp.addProperty("status", 0);
                sp.addProperty("date", ClientRoutes.today());
                if (sp.has("id_domain")) sp.addProperty("name_domain", str(s.get("domains", num(sp, "id_domain")), "name_domain"));
                if (!r.files.isEmpty()) sp.addProperty("avatar", "sp/" + r.files.values().iterator().next());
                s.insert("service_providers", sp);
                JsonObject user = s.get("users", num(c, "id_user"));
                user.addProperty("isProvider", 1);
                s.rows("codes").remove(c);
                JsonObject o = ok();
                o.addProperty("id", num(sp, "id"));
                return o;
            });
        for (String p : new String[]{"", "_hotel", "_restaurant", "_teahouse"})
            b.route("POST", "agent/update_service_provider" + p, r -> {
                JsonObject sp = myProvider(b, s, r, r.reqInt("id"));
                if (r.json != null) for (Map.Entry<String, JsonElement> e : r.json.entrySet())
                    if (!e.getKey().equals("id") && !e.getValue().isJsonNull()) sp.add(e.getKey(), e.getValue());
                if (!r.files.isEmpty()) sp.addProperty("avatar", "sp/" + r.files.values().iterator().next());
                return ok();
            });
        b.route("POST", "agent/add_documents", r -> doc(b, s, r, "id_centre_formation", true));
        b.route("POST", "agent/delete_documents", r -> doc(b, s, r, "id_centre_formation", false));
        b.route("POST", "agent/add_documents_services", r -> doc(b, s, r, "id_service", true));
        b.route("POST", "agent/delete_documents_services", r -> doc(b, s, r, "id_service", false));
        // the partners' files: strategic agents, sub-agents and service providers read them
        b.route("GET", "api/mySpecialBooks/", r -> {
            JsonObject u = b.user(r);
            if (num(u, "isAgent") + num(u, "isSubAgent") + num(u, "isProvider") == 0)
                throw new Backend.HttpError(401, "Not a partner");
            return ok("books", Store.copy(s.rows("special_books")));
        });
    }

    /** The caller, if it is a strategic agent; else 401. */
    static JsonObject agent(Backend b, Backend.Request r) {
        JsonObject u = b.user(r);
        if (num(u, "isAgent") != 1) throw new Backend.HttpError(401, "Not a strategic agent");
        return u;
    }

    /** Text params and JSON body fields of a request, as one row. */
    static JsonObject fields(Backend.Request r) {
        JsonObject o = r.json == null ? new JsonObject() : r.json.deepCopy();
        for (Map.Entry<String, String> e : r.params.entrySet())
            if (e.getValue().matches("-?\\d+")) o.addProperty(e.getKey(), Long.parseLong(e.getValue()));
            else o.addProperty(e.getKey(), e.getValue());
        return o;
    }

    /** A service provider's document of a type (CNI, RC, C1...): added from the file part, or deleted. */
    static JsonObject doc(Backend b, Store s, Backend.Request r, String idKey, boolean add) {
        JsonObject sp = myProvider(b, s, r, r.reqInt(idKey));
        int type = r.reqInt("type");
        String owner = idKey.equals("id_service") ? "service" : "centre";
        if (!add) return ClientRoutes.deleteDocument(s, owner, num(sp, "id"), type);
        if (r.files.isEmpty()) throw new Backend.HttpError(400, "missing document");
        return ClientRoutes.addDocument(s, owner, num(sp, "id"), type, r.files.values().iterator().next());
    }
}
