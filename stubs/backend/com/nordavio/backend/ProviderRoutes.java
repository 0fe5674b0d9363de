// Stand-in for the app's REST backend server (not the real one): service provider routes (stats, events, courses, instructors, bookings).
// Used by the start and the tests.
package com.nordavio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static com.nordavio.backend.Backend.fail;
import static com.nordavio.backend.Backend.ok;
import static com.nordavio.backend.Store.num;
import static com.nordavio.backend.Store.str;

final class ProviderRoutes {

    private ProviderRoutes() {
    }

    /** A booking of one of the provider's trainings, as model.PaymentRecord reads it. */
    private static JsonObject payment(Store s, JsonObject bk) {
        JsonObject t = s.byId("trainings", num(bk, "id_training"));
        JsonObject u = s.byId("users", num(bk, "id_user"));
        JsonObject o = new JsonObject();
        o.addProperty("id_reservation", num(bk, "id"));
        o.addProperty("id_user", num(bk, "id_user"));
        o.addProperty("event", t == null ? null : str(t, "title"));
        o.addProperty("price", t == null ? 0 : num(t, "price") * Math.max(1, num(bk, "places")));
        o.addProperty("currency", t == null ? null : str(t, "currency"));
        o.addProperty("type_payement", num(bk, "type_payement"));
        o.addProperty("status", num(bk, "status"));
        o.addProperty("date", str(bk, "date"));
        o.addProperty("user_full_name", u == null ? null : str(u, "first_name") + " " + str(u, "last_name"));
        o.addProperty("user_email", u == null ? null : str(u, "email"));
        o.addProperty("user_phone", u == null ? null : str(u, "tel"));
        o.addProperty("user_avatar", u == null ? null : str(u, "avatar"));
        return o;
    }

    /** The provider's row of a table (id from the path), or a 404. */
    private static JsonObject own(Store s, String table, int id, JsonObject user) {
        JsonObject row = s.get(table, id);
        if (num(row, "id_provider") != num(user, "id")) throw new Backend.HttpError(404, table + " " + id + " not found");
        return row;
    }

    /** Copies the fields of an instructor form (JSON "params" part) into a row. */
    private static void instructorFields(JsonObject row, Backend.Request r) {
        for (String k : new String[]{"first_name", "last_name", "email", "phone", "activity", "description"}) {
            String v = r.jsonStr(k);
            if (v != null) row.addProperty(k, v);
        }
        if (r.files.containsKey("avatar")) row.addProperty("avatar", r.files.get("avatar"));
        if (r.files.containsKey("certificate")) row.addProperty("certificate", r.files.get("certificate"));
    }

    /** Copies the fields of an event form (multipart text parts) into a row. */
    private static void eventFields(JsonObject row, Backend.Request r) {
        for (String k : new String[]{"title", "currency", "description", "program", "start_event", "end_event",
                "address_name", "city", "country"})
            if (r.param(k) != null) row.addProperty(k, r.param(k));
        for (String k : new String[]{"price", "discount", "transport", "accommodation", "restauration", "number_places",
                "time", "time_heure", "instructor_id"})
            if (r.has(k)) row.addProperty(k, r.intOr(k, 0));
        for (String k : new String[]{"address_latitude", "address_longitude"})
            if (r.has(k)) row.addProperty(k, Double.parseDouble(r.param(k)));
        if (r.files.containsKey("image")) row.addProperty("training_avatar", r.files.get("image"));
    }

    static void register(Backend b) {
        Store s = b.store();

        b.route("GET", "provider/get_stats/", r -> {
            JsonObject u = b.user(r);
            List<JsonObject> mine = s.findAll("trainings", "id_provider", num(u, "id"));
            int students = 0, pending = 0;
            for (JsonObject bk : s.where("bookings", bk -> mine.contains(s.byId("trainings", num(bk, "id_training"))))) {
                if (num(bk, "status") == 0) pending++;
                if (num(bk, "status") == 1) students += num(bk, "places");
            }
            JsonObject stats = new JsonObject();
            stats.addProperty("total_courses", mine.stream().filter(t -> "course".equals(str(t, "kind"))).count());
            stats.addProperty("total_events", mine.stream().filter(t -> "event".equals(str(t, "kind"))).count());
            stats.addProperty("total_instructors", s.findAll("instructors", "id_provider", num(u, "id")).size());
            stats.addProperty("total_students", students);
            stats.addProperty("new_bookings", pending);
            return ok("stats", stats);
        });

        // bookings of the provider's trainings: "pending" (status 0) or "history" (accepted 1, declined 2)
        b.route("GET", "provider/bookings/", r -> {
            JsonObject u = b.user(r);
            boolean pending = "pending".equals(r.req("type"));
            JsonArray out = new JsonArray();
            for (JsonObject bk : s.rows("bookings")) {
                JsonObject t = s.byId("trainings", num(bk, "id_training"));
                if (t != null && num(t, "id_provider") == num(u, "id") && (num(bk, "status") == 0) == pending)
                    out.add(payment(s, bk));
            }
            return ok("bookings", out);
        });
        b.route("GET", "provider/training_booking/", r -> {
            JsonObject u = b.user(r);
            JsonObject bk = s.get("bookings", r.reqInt("id_booking"));
            own(s, "trainings", num(bk, "id_training"), u);
            JsonArray out = new JsonArray();
            out.add(payment(s, bk));
            return ok("bookings", out);
        });
        // accept_booking (api/accept_booking/) is in AccountRoutes, beside the notifications it clears

        b.route("GET", "provider/events/", r -> ok("data", ClientRoutes.trainings(s,
                s.where("trainings", t -> num(t, "id_provider") == num(b.user(r), "id") && "event".equals(str(t, "kind"))))));
        b.route("GET", "provider/courses/", r -> ok("data", ClientRoutes.trainings(s,
                s.where("trainings", t -> num(t, "id_provider") == num(b.user(r), "id") && "course".equals(str(t, "kind"))))));

        // courses: multipart title, description, programme, durations, instructor and cover
        b.route("POST", "provider/add_training", r -> {
            JsonObject u = b.user(r);
            JsonObject t = new JsonObject();
            t.addProperty("kind", "course");
            t.addProperty("id_type_service", 2);
            t.addProperty("id_provider", num(u, "id"));
            t.addProperty("title", r.req("title"));
            t.addProperty("description", r.param("description"));
            t.addProperty("program", r.param("programme"));
            t.addProperty("time", r.reqInt("duree_training_jour"));
            t.addProperty("time_heure", r.reqInt("duree_training_heure"));
            t.addProperty("instructor_id", own(s, "instructors", r.reqInt("id_instructor"), u).get("id").getAsInt());
            if (r.files.containsKey("image")) t.addProperty("training_avatar", r.files.get("image"));
            s.insert("trainings", t);
            return ok();
        });
        b.route("POST", "provider/update_training", r -> {
            JsonObject t = own(s, "trainings", r.reqInt("id_training"), b.user(r));
            t.addProperty("time", r.reqInt("duree_training_jour"));
            t.addProperty("time_heure", r.reqInt("duree_training_heure"));
            for (String k : new String[]{"title", "description", "program"})
                if (r.jsonStr(k) != null) t.addProperty(k, r.jsonStr(k));
            if (r.jsonStr("instructor_id") != null) t.addProperty("instructor_id", Integer.parseInt(r.jsonStr("instructor_id")));
            if (r.files.containsKey("image")) t.addProperty("training_avatar", r.files.get("image"));
            return ok();
        });
        b.route("DELETE", "provider/delete_training/{id_training}", r -> {
            s.delete("trainings", num(own(s, "trainings", r.pathInt("id_training"), b.user(r)), "id"));
            return ok();
        });

        // events: a multipart form of the model.Training field names
        b.route("POST", "provider/add_event", r -> {
            JsonObject u = b.user(r);
            JsonObject t = new JsonObject();
            t.addProperty("kind", "event");
            t.addProperty("id_type_service", 1);
            t.addProperty("id_provider", num(u, "id"));
            r.req("title");
            eventFields(t, r);
            t.addProperty("remaining_places", num(t, "number_places"));
            s.insert("trainings", t);
            return ok();
        });
        b.route("POST", "provider/update_event", r -> {
            eventFields(own(s, "trainings", r.reqInt("id"), b.user(r)), r);
            return ok();
        });
        b.route("DELETE", "provider/delete_event/{id_event}", r -> {
            s.delete("trainings", num(own(s, "trainings", r.pathInt("id_event"), b.user(r)), "id"));
            return ok();
        });
        b.route("GET", "api/getCurrencies/", r -> {
            b.user(r);
            return ok("data", Store.copy(s.rows("currencies")));
        });

        // instructors
        b.route("GET", "provider/instructors/", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject i : s.findAll("instructors", "id_provider", num(b.user(r), "id"))) out.add(ClientRoutes.instructor(s, i));
            return ok("data", out);
        });
        b.route("GET", "provider/get_instructor_info/", r ->
                ok("instructor", ClientRoutes.instructor(s, own(s, "instructors", r.reqInt("id"), b.user(r)))));
        b.route("POST", "provider/add_instructor", r -> {
            JsonObject u = b.user(r);
            if (r.jsonStr("first_name") == null || r.jsonStr("first_name").isEmpty()) return fail("The first name is required");
            JsonObject i = new JsonObject();
            i.addProperty("id_provider", num(u, "id"));
            instructorFields(i, r);
            s.insert("instructors", i);
            return ok();
        });
        b.route("POST", "provider/update_instructor_info", r -> {
            JsonObject u = b.user(r);
            instructorFields(own(s, "instructors", Integer.parseInt(r.json == null ? "0" : r.jsonStr("id")), u), r);
            return ok();
        });
        b.route("DELETE", "provider/delete_instructor/{id_instructor}", r -> {
            s.delete("instructors", num(own(s, "instructors", r.pathInt("id_instructor"), b.user(r)), "id"));
            return ok();
        });
    }
}
