// Stand-in for the app's REST backend server (not the real one): strategic agent routes (dashboard, domains, cards, purchases, sales, sub-agents, service providers).
// Used by the start and the tests.
package com.nordavio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.nordavio.backend.Backend.fail;
import static com.nordavio.backend.Backend.ok;
import static com.nordavio.backend.Store.num;
import static com.nordavio.backend.Store.str;

final class AgentRoutes {

    private AgentRoutes() {
    }

    /** The caller, who must be a strategic agent (else 403). */
    static JsonObject agent(Backend b, Backend.Request r) {
        JsonObject u = b.user(r);
        if (!"strategic_agent".equals(Store.str(u, "role"))) throw new Backend.HttpError(403, "not a strategic agent");
        return u;
    }

    /** The caller's stock row of a card type, created empty when missing. */
    static JsonObject stock(Store s, int user, int card) {
        for (JsonObject c : s.findAll("cards", "id_user", user))
            if (Store.num(c, "id_card") == card) return c;
        JsonObject c = new JsonObject();
        c.addProperty("id_user", user);
        c.addProperty("id_card", card);
        c.addProperty("number", 0);
        return s.insert("cards", c);
    }

    /** {"Silver_Card": n, ...} of a user's stock. */
    static JsonObject cardCounts(Store s, int user) {
        JsonObject o = new JsonObject();
        for (JsonObject t : s.rows("card_types"))
            o.addProperty(Store.str(t, "name_card"), Store.num(stock(s, user, Store.num(t, "id_card")), "number"));
        return o;
    }

    static List<JsonObject> subAgents(Store s, int agent) {
        return s.where("users", u -> "sub_agent".equals(Store.str(u, "role")) && String.valueOf(agent).equals(Store.str(u, "id_agent")));
    }

    /** "[1, 2]" → {1, 2}. */
    static int[] ints(String list) {
        String t = list.replace("[", "").replace("]", "").trim();
        if (t.isEmpty() || t.equals("null")) return new int[0];
        String[] parts = t.split(",");
        int[] out = new int[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) out[i] = Integer.parseInt(parts[i].trim());
        } catch (NumberFormatException e) {
            throw new Backend.HttpError(400, "bad list " + list);
        }
        return out;
    }

    /** Adds a provider of the given type (0 training centre, 1 hotel, 2 restaurant, 3 teahouse) from a verified contact. */
    static Object addProvider(Backend b, Backend.Request r, int type) {
        Store s = b.store();
        JsonObject me = agent(b, r);
        JsonObject v = s.find("provider_verifications", "token", r.req("token"));
        if (v == null) return fail("The e-mail or phone was not verified");
        JsonObject p = new JsonObject();
        p.addProperty("id_set", s.nextId("service_providers"));
        p.addProperty("id_agent", Store.num(me, "id"));
        p.addProperty("type", type);
        p.addProperty("status", 0);
        String[] keys = {"institution", "name", "owner", "address", "email", "phone", "description", "city", "country",
                "pay_in_place", "pay_visa", "epayment_url", "pay_ccp", "ccp", "cle_ccp"};
        for (String k : keys) if (r.has(k)) p.addProperty(k, r.param(k));
        if (type != 0) {
            p.addProperty("institution", r.req("name"));
            p.addProperty("nb_stars", r.intOr("nb_stars", 0));
            p.addProperty("latitude", Double.parseDouble(r.req("latitude")));
            p.addProperty("longitude", Double.parseDouble(r.req("longitude")));
        } else r.req("institution");
        int domain = r.intOr("id_domain", 0);
        JsonObject d = s.find("domains", "id_domain", domain);
        p.addProperty("id_domain", domain);
        p.addProperty("name_domain", d == null ? "" : Store.str(d, "name_domain"));
        p.addProperty("date", ClientRoutes.today());
        if (r.files.containsKey("avatar")) p.addProperty("avatar", r.files.get("avatar"));
        s.insert("service_providers", p);
        s.rows("provider_verifications").remove(v);
        JsonObject o = ok();
        o.addProperty("id", Store.num(p, "id"));
        return o;
    }

    static Object addDocument(Backend b, Backend.Request r, String key) {
        agent(b, r);
        JsonObject p = b.store().get("service_providers", r.reqInt(key));
        if (!r.files.containsKey("document")) return fail("No document");
        JsonObject doc = new JsonObject();
        doc.addProperty("id_provider", Store.num(p, "id"));
        doc.addProperty("type", r.reqInt("type"));
        doc.addProperty("file", r.files.get("document"));
        b.store().insert("provider_documents", doc);
        return ok("type", r.reqInt("type"));
    }

    static Object deleteDocument(Backend b, Backend.Request r, String key) {
        agent(b, r);
        int provider = r.reqInt(key), type = r.reqInt("type");
        boolean gone = b.store().rows("provider_documents").removeIf(d -> Store.num(d, "id_provider") == provider && Store.num(d, "type") == type);
        return gone ? ok("type", type) : fail("No such document");
    }

    static void register(Backend b) {
        Store s = b.store();

        b.route("GET", "api/card_types", r -> {
            b.user(r);
            return ok("cards", Store.copy(s.rows("card_types")));
        });
        b.route("GET", "api/my_cards", r -> ok("cards", cardCounts(s, Store.num(b.user(r), "id"))));
        b.route("GET", "api/mySpecialBooks", r -> { // the files meant for the caller's role
            JsonPrimitive role = new JsonPrimitive(Store.str(b.user(r), "role"));
            return ok("books", Store.copy(s.where("special_books", f -> f.getAsJsonArray("roles").contains(role))));
        });
        // Cards the agent's sub-agents sold, by domain.
        b.route("GET", "api/sales", r -> {
            int me = Store.num(agent(b, r), "id");
            JsonArray out = new JsonArray();
            for (JsonObject d : s.findAll("domains", "id_agent", me)) {
                JsonObject row = new JsonObject();
                row.addProperty("name_domain", Store.str(d, "name_domain"));
                for (JsonObject t : s.rows("card_types")) row.addProperty(Store.str(t, "name_card"), 0);
                for (JsonObject sale : s.findAll("agent_sales", "id_domain", Store.num(d, "id_domain")))
                    for (JsonObject t : s.rows("card_types")) {
                        String n = Store.str(t, "name_card");
                        if (sale.getAsJsonObject("cards").has(n))
                            row.addProperty(n, Store.num(row, n) + Store.num(sale.getAsJsonObject("cards"), n));
                    }
                out.add(row);
            }
            return ok("sales", out);
        });
        b.route("GET", "agent/stats", r -> {
            JsonObject me = agent(b, r);
            int id = Store.num(me, "id");
            JsonObject stats = new JsonObject();
            JsonObject stacks = new JsonObject();
            // the agent's card stock: how many cards, at their average unit price
            int number = 0;
            double value = 0;
            for (JsonObject c : s.findAll("cards", "id_user", id)) {
                number += Store.num(c, "number");
                value += Store.num(c, "number") * s.find("card_types", "id_card", Store.num(c, "id_card")).get("unit_price").getAsDouble();
            }
            stacks.addProperty("number", number);
            stacks.addProperty("unit", number == 0 ? 0 : Math.round(value / number));
            JsonObject bonus = new JsonObject();
            bonus.addProperty("packs", Store.num(me, "nb_coupon"));
            bonus.addProperty("seats", Store.num(me, "nb_coupon_big_prize"));
            stats.add("stacks", stacks);
            stats.add("bonus", bonus);
            stats.addProperty("ranking", Store.num(me, "ranking"));
            stats.addProperty("points", Store.num(me, "points"));
            stats.addProperty("sub_agent", subAgents(s, id).size());
            stats.addProperty("providers", s.findAll("service_providers", "id_agent", id).size());
            List<JsonObject> partners = s.findAll("service_providers", "id_agent", id);
            return ok("stats", stats, "partners", partners.size(), "countries", partners.stream().map(p -> Store.str(p, "country")).distinct().count());
        });
        b.route("GET", "agent/getDomains", r -> {
            agent(b, r);
            return ok("domains", Store.copy(s.findAll("domains", "id_agent", r.reqInt("id_agent"))));
        });

        // Purchases: ?type=pending or history (anything not pending).
        b.route("GET", "agent/purchases", r -> {
            int me = Store.num(agent(b, r), "id");
            if ("requests".equals(r.req("type"))) { // the sub-agents' card requests, as the request screen reads them
                JsonArray out = new JsonArray();
                for (JsonObject m : s.where("card_moves", m -> "request".equals(Store.str(m, "kind")) && Store.num(m, "id_sender") == me))
                    out.add(history(s, m));
                return ok("purchases", out);
            }
            boolean pending = "pending".equals(r.req("type"));
            return ok("purchases", Store.copy(s.where("agent_purchases", p -> Store.num(p, "id_receiver") == me
                    && "pending".equals(Store.str(p, "status")) == pending)));
        });
        b.route("POST", "agent/purchases", r -> {
            int me = Store.num(agent(b, r), "id");
            int[] ids = ints(r.req("id_type_purchase")), counts = ints(r.req("nombre"));
            if (ids.length == 0 || ids.length != counts.length) return fail("No cards chosen");
            JsonObject p = new JsonObject();
            p.addProperty("id_hist", s.nextId("agent_purchases"));
            p.addProperty("date", ClientRoutes.today());
            p.addProperty("id_sender", 0);
            p.addProperty("id_receiver", me);
            int total = 0, sum = 0;
            String tier = null;
            for (int i = 0; i < ids.length; i++) {
                JsonObject t = s.find("card_types", "id_card", ids[i]);
                if (t == null || counts[i] < 0) return fail("Unknown card type " + ids[i]);
                if (counts[i] == 0) continue;
                String name = Store.str(t, "name_card");
                p.addProperty(name, Store.num(p, name) + counts[i]);
                total += counts[i];
                sum += counts[i] * (int) t.get("unit_price").getAsDouble();
                if (tier == null) tier = name.substring(0, name.indexOf('_')).toLowerCase();
            }
            if (total == 0) return fail("No cards chosen");
            p.addProperty("cards_count", total);
            p.addProperty("total_sum", sum);
            p.addProperty("type", tier);
            p.addProperty("type_transfert", r.reqInt("type"));
            p.addProperty("status", "pending");
            s.insert("agent_purchases", p);
            return ok();
        });

        // Sales of the agent's sub-agents and one sale's cards.
        b.route("GET", "agent/sales_sub", r -> {
            int me = Store.num(agent(b, r), "id");
            JsonArray out = new JsonArray();
            for (JsonObject sale : s.findAll("agent_sales", "id_agent", me)) {
                JsonObject o = Store.copy(sale, "cards", "id_agent", "id_domain");
                JsonObject sub = s.byId("users", Store.num(sale, "id_sub"));
                o.addProperty("sub_agent", sub == null ? "" : Store.str(sub, "first_name") + " " + Store.str(sub, "last_name"));
                o.addProperty("avatar", sub == null ? "" : Store.str(sub, "avatar"));
                out.add(o);
            }
            return ok("sales", out);
        });
        b.route("GET", "agent/sales_sub_details", r -> {
            int me = Store.num(agent(b, r), "id");
            JsonObject sale = s.find("agent_sales", "id_sales", r.reqInt("id_sale"));
            if (sale == null || Store.num(sale, "id_agent") != me) throw new Backend.HttpError(404, "sale not found");
            JsonArray details = new JsonArray();
            for (JsonObject t : s.rows("card_types")) {
                int n = Store.num(sale.getAsJsonObject("cards"), Store.str(t, "name_card"));
                if (n == 0) continue;
                JsonObject item = new JsonObject();
                item.addProperty("name", Store.str(t, "name_card"));
                item.addProperty("number", n);
                item.addProperty("price", t.get("unit_price").getAsDouble());
                details.add(item);
            }
            return ok("details", details);
        });

        // Sub-agents.
        b.route("GET", "agent/sub_agent", r -> {
            int me = Store.num(agent(b, r), "id");
            JsonArray out = new JsonArray();
            for (JsonObject u : subAgents(s, me)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.num(u, "id"));
                o.addProperty("name", Store.str(u, "first_name") + " " + Store.str(u, "last_name"));
                o.addProperty("city", Store.str(u, "city"));
                o.addProperty("avatar", Store.str(u, "avatar"));
                out.add(o);
            }
            return ok("result", out);
        });
        b.route("DELETE", "agent/sub_agent/{id}", r -> {
            int me = Store.num(agent(b, r), "id");
            JsonObject u = s.get("users", r.pathInt("id"));
            if (!"sub_agent".equals(Store.str(u, "role")) || Store.num(u, "id_agent") != me) return fail("Not one of your sub-agents");
            u.remove("id_agent");
            return ok();
        });
        b.route("POST", "agent/add_subagent", r -> {
            int me = Store.num(agent(b, r), "id");
            String contact = r.req("emailOrPhone");
            int domain = r.reqInt("id_domain");
            JsonObject d = s.find("domains", "id_domain", domain);
            if (d == null || Store.num(d, "id_agent") != me) return fail("Choose one of your domains");
            JsonObject u = AccountRoutes.byLogin(s, contact);
            if (u != null && !"client".equals(Store.str(u, "role"))) return fail("This account cannot become a sub-agent");
            JsonObject inv = new JsonObject();
            inv.addProperty("id_agent", me);
            inv.addProperty("emailOrPhone", contact);
            inv.addProperty("id_domain", domain);
            s.insert("subagent_invitations", inv);
            return ok();
        });
        b.route("POST", "agent/transfer", r -> {
            int me = Store.num(agent(b, r), "id");
            int card = r.reqInt("type"), number = r.reqInt("number");
            JsonObject sub = s.get("users", r.reqInt("receiver"));
            if (Store.num(sub, "id_agent") != me) return fail("Not one of your sub-agents");
            if (number <= 0) return fail("Choose how many cards");
            JsonObject from = stock(s, me, card);
            if (Store.num(from, "number") < number) return fail("You do not have enough cards");
            JsonObject to = stock(s, Store.num(sub, "id"), card);
            from.addProperty("number", Store.num(from, "number") - number);
            to.addProperty("number", Store.num(to, "number") + number);
            return ok();
        });

        // Service providers.
        b.route("GET", "agent/getAllServiceProvider", r -> {
            int me = Store.num(agent(b, r), "id");
            return ok("data", Store.copy(s.findAll("service_providers", "id_agent", me)));
        });
        b.route("DELETE", "agent/service_provider/{id}", r -> {
            int me = Store.num(agent(b, r), "id");
            JsonObject p = s.find("service_providers", "id_set", r.pathInt("id"));
            if (p == null || Store.num(p, "id_agent") != me) throw new Backend.HttpError(404, "service provider not found");
            s.rows("service_providers").remove(p);
            return ok();
        });
        b.route("POST", "agent/verify_service_provider", r -> {
            agent(b, r);
            String contact = r.req("emailOrPhone");
            if (AccountRoutes.byLogin(s, contact) != null || s.find("service_providers", "email", contact) != null)
                return fail("This e-mail or phone is already registered");
            JsonObject v = new JsonObject();
            v.addProperty("emailOrPhone", contact);
            v.addProperty("token", "verify-" + s.nextId("provider_verifications"));
            s.insert("provider_verifications", v);
            return ok("token", Store.str(v, "token"), "emailOrPhone", contact, "step1", true);
        });
        b.route("POST", "agent/new_add_service_provider", r -> addProvider(b, r, 0));
        b.route("POST", "agent/add_service_provider_hotel", r -> addProvider(b, r, 1));
        b.route("POST", "agent/add_service_provider_restaurant", r -> addProvider(b, r, 2));
        b.route("POST", "agent/add_service_provider_teahouse", r -> addProvider(b, r, 3));
        b.route("POST", "agent/add_documents", r -> addDocument(b, r, "id_centre_formation"));
        b.route("POST", "agent/add_documents_services", r -> addDocument(b, r, "id_service"));
        b.route("POST", "agent/delete_documents", r -> deleteDocument(b, r, "id_centre_formation"));
        b.route("POST", "agent/delete_documents_services", r -> deleteDocument(b, r, "id_service"));
        for (String kind : new String[]{"", "_hotel", "_restaurant", "_teahouse"})
            b.route("POST", "agent/update_service_provider" + kind, r -> {
                int me = Store.num(agent(b, r), "id");
                JsonObject p = s.get("service_providers", r.reqInt("id"));
                if (Store.num(p, "id_agent") != me || r.json == null) return fail("Not one of your service providers");
                for (String k : new ArrayList<>(r.json.keySet()))
                    if (!k.equals("id") && !k.equals("id_set") && !r.json.get(k).isJsonNull()) p.add(k, r.json.get(k));
                return ok();
            });
    }

    // Card holdings and movements shared with SubAgentRoutes and AccountRoutes (requests answered by the agent).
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

    /** Text params and JSON body fields of a request, as one row. */
    static JsonObject fields(Backend.Request r) {
        JsonObject o = r.json == null ? new JsonObject() : r.json.deepCopy();
        for (Map.Entry<String, String> e : r.params.entrySet())
            if (e.getValue().matches("-?\\d+")) o.addProperty(e.getKey(), Long.parseLong(e.getValue()));
            else o.addProperty(e.getKey(), e.getValue());
        return o;
    }
}
