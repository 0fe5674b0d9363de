// Stand-in for the app's REST backend server (not the real one): service provider routes (stats, events,
// courses/trainings, instructors, currencies, bookings and accepting/declining them). Used by the start and
// the tests.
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

final class ProviderRoutes {

    private ProviderRoutes() {
    }

    /** The caller, if it is a service provider; else 401. */
    static JsonObject provider(Backend b, Backend.Request r) {
        JsonObject u = b.user(r);
        if (num(u, "isProvider") != 1) throw new Backend.HttpError(401, "Not a service provider");
        return u;
    }

    static List<JsonObject> mine(Store s, JsonObject u, String kind) {
        return s.where("trainings", t -> num(t, "id_provider") == num(u, "id") && (kind == null || kind.equals(str(t, "kind"))));
    }

    static JsonObject own(Store s, String table, JsonObject u, int id) {
        JsonObject row = s.get(table, id);
        if (num(row, "id_provider") != num(u, "id")) throw new Backend.HttpError(404, table + " " + id + " not found");
        return row;
    }

    /** A booking as model.PaymentRecord reads it. */
    static JsonObject payment(Store s, JsonObject bk) {
        JsonObject t = s.byId("trainings", num(bk, "id_training")), c = s.byId("users", num(bk, "id_user"));
        JsonObject o = new JsonObject();
        o.addProperty("id_reservation", num(bk, "id"));
        o.addProperty("id_user", num(bk, "id_user"));
        o.addProperty("date", str(bk, "date"));
        o.addProperty("event", t == null ? "" : str(t, "title"));
        o.addProperty("currency", t == null ? "" : str(t, "currency"));
        o.addProperty("price", t == null ? 0 : num(t, "price") * num(bk, "places"));
        o.addProperty("status", num(bk, "status"));
        o.addProperty("type_payement", num(bk, "type_payement"));
        o.addProperty("user_full_name", c == null ? "" : str(c, "first_name") + " " + str(c, "last_name"));
        o.addProperty("user_email", c == null ? "" : str(c, "email"));
        o.addProperty("user_phone", c == null ? "" : str(c, "tel"));
        o.addProperty("user_avatar", c == null ? "" : str(c, "avatar"));
        return o;
    }

    /** A booking of one of the provider's trainings; else 404. */
    static JsonObject booking(Store s, JsonObject u, int id) {
        JsonObject bk = s.get("bookings", id);
        JsonObject t = s.byId("trainings", num(bk, "id_training"));
        if (t == null || num(t, "id_provider") != num(u, "id")) throw new Backend.HttpError(404, "booking not found");
        return bk;
    }

    /** Copies the given fields (params, then the JSON body) into a row. */
    static void put(JsonObject row, Backend.Request r) {
        for (Map.Entry<String, JsonElement> e : AgentRoutes.fields(r).entrySet())
            if (!e.getValue().isJsonNull() && !e.getKey().equals("id") && !e.getKey().equals("id_provider"))
                row.add(e.getKey(), e.getValue());
    }

    static void register(Backend b) {
        Store s = b.store();

        b.route("GET", "provider/get_stats/", r -> {
            JsonObject u = provider(b, r);
            JsonObject st = new JsonObject();
            int students = 0, fresh = 0;
            for (JsonObject t : mine(s, u, null))
                for (JsonObject bk : s.findAll("bookings", "id_training", num(t, "id"))) {
                    if (num(bk, "status") == 1) students += num(bk, "places");
                    if (num(bk, "status") == 0) fresh++;
                }
            st.addProperty("total_courses", mine(s, u, "course").size());
            st.addProperty("total_events", mine(s, u, "event").size());
            st.addProperty("total_instructors", s.findAll("instructors", "id_provider", num(u, "id")).size());
            st.addProperty("total_students", students);
            st.addProperty("new_bookings", fresh);
            return ok("stats", st);
        });
        b.route("GET", "provider/courses/", r -> ok("data", ClientRoutes.trainings(s, mine(s, provider(b, r), "course"))));
        b.route("GET", "api/getTrainingsProvider/", r -> ok("data", ClientRoutes.trainings(s, mine(s, provider(b, r), "course"))));
        b.route("GET", "provider/events/", r -> ok("data", ClientRoutes.trainings(s, mine(s, provider(b, r), "event"))));
        b.route("GET", "api/getCurrencies/", r -> {
            b.user(r);
            return ok("data", Store.copy(s.rows("currencies"), "id"));
        });

        // ---- bookings of the provider's trainings: "pending" (status 0) or "history" (1 accepted, 2 declined) ----
        b.route("GET", "provider/bookings/", r -> {
            JsonObject u = provider(b, r);
            boolean pending = "pending".equals(r.req("type"));
            JsonArray out = new JsonArray();
            for (JsonObject t : mine(s, u, null))
                for (JsonObject bk : s.findAll("bookings", "id_training", num(t, "id")))
                    if ((num(bk, "status") == 0) == pending) out.add(payment(s, bk));
            return ok("bookings", out);
        });
        b.route("GET", "provider/training_booking/", r -> {
            JsonObject u = provider(b, r);
            return ok("bookings", List.of(payment(s, booking(s, u, r.reqInt("id_booking")))));
        });
        b.route("POST", "api/accept_booking/", r -> {
            JsonObject u = provider(b, r);
            JsonObject bk = booking(s, u, r.reqInt("id"));
            if (num(bk, "status") != 0) return fail("This booking was already answered");
            boolean accept = Boolean.parseBoolean(r.req("accept"));
            bk.addProperty("status", accept ? 1 : 2);
            bk.addProperty("date_confirmed", ClientRoutes.today());
            JsonObject t = s.get("trainings", num(bk, "id_training"));
            if (!accept) t.addProperty("remaining_places", num(t, "remaining_places") + num(bk, "places"));
            s.rows("notifications").removeIf(n -> num(n, "id_receiver") == num(u, "id") && num(n, "id_booking") == num(bk, "id")
                    && "booking".equals(str(n, "type")));
            AccountRoutes.notify(s, num(bk, "id_user"), "client", accept ? "booking_accepted" : "booking_declined",
                    accept ? "Booking accepted" : "Booking declined", str(t, "title"), u, num(bk, "id"));
            return ok();
        });

        // ---- instructors ----
        b.route("GET", "provider/instructors/", r -> {
            JsonObject u = provider(b, r);
            JsonArray out = new JsonArray();
            for (JsonObject i : s.findAll("instructors", "id_provider", num(u, "id"))) out.add(ClientRoutes.instructor(s, i));
            return ok("data", out);
        });
        b.route("GET", "provider/get_instructor_info/", r ->
                ok("instructor", ClientRoutes.instructor(s, own(s, "instructors", provider(b, r), r.reqInt("id")))));
        b.route("POST", "provider/add_instructor", r -> {
            JsonObject u = provider(b, r);
            JsonObject i = new JsonObject();
            put(i, r);
            r.req("first_name");
            r.req("last_name");
            i.addProperty("id_provider", num(u, "id"));
            files(i, r);
            s.insert("instructors", i);
            return ok();
        });
        b.route("POST", "provider/update_instructor_info/", r -> {
            JsonObject u = provider(b, r);
            if (r.json == null || !r.json.has("id")) throw new Backend.HttpError(400, "missing field id");
            JsonObject i = own(s, "instructors", u, r.json.get("id").getAsInt());
            put(i, r);
            i.remove("params");
            files(i, r);
            return ok();
        });
        b.route("DELETE", "provider/delete_instructor/{id_instructor}", r -> {
            JsonObject u = provider(b, r);
            JsonObject i = own(s, "instructors", u, r.pathInt("id_instructor"));
            if (!s.findAll("trainings", "instructor_id", num(i, "id")).isEmpty()) return fail("This instructor still teaches");
            s.rows("instructors").remove(i);
            return ok();
        });

        // ---- courses (add_training: title, description, programme, days, hours, instructor, image) ----
        b.route("POST", "provider/add_training", r -> {
            JsonObject u = provider(b, r);
            own(s, "instructors", u, r.reqInt("id_instructor"));
            JsonObject t = new JsonObject();
            t.addProperty("kind", "course");
            t.addProperty("id_provider", num(u, "id"));
            t.addProperty("title", r.req("title"));
            t.addProperty("description", r.req("description"));
            t.addProperty("program", r.param("programme"));
            t.addProperty("time", r.reqInt("duree_training_jour"));
            t.addProperty("time_heure", r.reqInt("duree_training_heure"));
            t.addProperty("instructor_id", r.reqInt("id_instructor"));
            t.addProperty("promo", false);
            t.addProperty("id_type_service", 1);
            t.addProperty("training_avatar", r.files.isEmpty() ? "" : r.files.values().iterator().next());
            s.insert("trainings", t);
            return ok();
        });
        b.route("POST", "provider/update_training", r -> {
            JsonObject u = provider(b, r);
            JsonObject t = own(s, "trainings", u, r.reqInt("id_training"));
            put(t, r);
            t.remove("params");
            t.remove("id_training");
            t.addProperty("time", r.reqInt("duree_training_jour"));
            t.addProperty("time_heure", r.reqInt("duree_training_heure"));
            if (!r.files.isEmpty()) t.addProperty("training_avatar", r.files.values().iterator().next());
            return ok();
        });
        b.route("DELETE", "provider/delete_training/{id_training}", r -> delete(b, s, r, "id_training"));
        b.route("DELETE", "provider/delete_event/{id_event}", r -> delete(b, s, r, "id_event"));

        // ---- events: a caller-built body (multipart form or JSON) with model.Training keys ----
        b.route("POST", "provider/add_event", r -> {
            JsonObject u = provider(b, r);
            JsonObject t = new JsonObject();
            put(t, r);
            r.req("title");
            t.addProperty("kind", "event");
            t.addProperty("id_provider", num(u, "id"));
            if (!t.has("promo")) t.addProperty("promo", false);
            if (!t.has("remaining_places")) t.addProperty("remaining_places", num(t, "number_places"));
            t.addProperty("id_type_service", 2);
            if (!r.files.isEmpty()) t.addProperty("training_avatar", r.files.values().iterator().next());
            s.insert("trainings", t);
            return ok();
        });
        b.route("POST", "provider/update_event", r -> {
            JsonObject u = provider(b, r);
            String id = r.has("id") ? r.param("id") : r.has("id_event") ? r.param("id_event") : r.jsonStr("id");
            if (id == null) throw new Backend.HttpError(400, "missing field id");
            JsonObject t = own(s, "trainings", u, Integer.parseInt(id.trim()));
            put(t, r);
            t.remove("id_event");
            if (!r.files.isEmpty()) t.addProperty("training_avatar", r.files.values().iterator().next());
            return ok();
        });
    }

    static void files(JsonObject i, Backend.Request r) {
        for (Map.Entry<String, String> f : r.files.entrySet())
            i.addProperty(f.getKey().contains("certif") || f.getKey().equals("file") ? "certificate" : "avatar",
                    "inst/" + f.getValue());
    }

    static JsonObject delete(Backend b, Store s, Backend.Request r, String key) {
        JsonObject u = provider(b, r);
        JsonObject t = own(s, "trainings", u, r.pathInt(key));
        for (JsonObject bk : s.findAll("bookings", "id_training", num(t, "id")))
            if (num(bk, "status") != 2) return fail("This training has bookings");
        s.rows("trainings").remove(t);
        return ok();
    }
}
