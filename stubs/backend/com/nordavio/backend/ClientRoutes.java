// Stand-in for the app's REST backend server (not the real one): client routes (library, book and video
// categories, classrooms, quote cards, partners by country and city, trainings/events/instructors,
// reservations, bookings, tracking, news, ads, recent media, explore data). Used by the start and the tests.
package com.nordavio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.nordavio.backend.Backend.fail;
import static com.nordavio.backend.Backend.ok;
import static com.nordavio.backend.Store.num;
import static com.nordavio.backend.Store.str;

final class ClientRoutes {

    private ClientRoutes() {
    }

    /** Dates travel as d/M/yyyy text, as the app's AppUtils parses them. */
    static String today() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
    }

    /** A "d/M/yyyy" date, or a classroom's "MMM dd, yyyy" one (as Explore's reminder parses it). */
    static Date parse(String date) throws ParseException {
        try {
            return new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            return new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).parse(date);
        }
    }

    static boolean isPast(String date) {
        try {
            return parse(date).before(new Date());
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    /** A "d/M/yyyy" date as the booking screens read it: "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" (as is when it does not parse). */
    static String iso(String date) {
        try {
            SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            return out.format(new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH).parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    static long time(String date) {
        try {
            return parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** A training/event row as model.Training reads it: with its instructor's name, avatar and job. */
    static JsonObject training(Store s, JsonObject t) {
        JsonObject o = Store.copy(t);
        JsonObject i = s.byId("instructors", num(t, "instructor_id"));
        if (i != null) {
            o.addProperty("insctructor_full_name", str(i, "first_name") + " " + str(i, "last_name"));
            o.addProperty("insctructor_avatar", str(i, "avatar"));
            o.addProperty("instructor_job_description", str(i, "activity"));
        }
        return o;
    }

    static JsonArray trainings(Store s, List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject t : rows) a.add(training(s, t));
        return a;
    }

    /** The instructor as model.Instructor reads it, with counts, courses and events. */
    static JsonObject instructor(Store s, JsonObject i) {
        JsonObject o = Store.copy(i);
        o.addProperty("name", str(i, "first_name") + " " + str(i, "last_name"));
        List<JsonObject> all = s.findAll("trainings", "instructor_id", num(i, "id"));
        int students = 0;
        for (JsonObject t : all)
            for (JsonObject bk : s.findAll("bookings", "id_training", num(t, "id")))
                if (num(bk, "status") != 2) students += num(bk, "places");
        o.addProperty("total_students", String.valueOf(students));
        o.addProperty("total_courses", String.valueOf(all.size()));
        o.add("courses", trainings(s, s.where("trainings", t -> all.contains(t) && "course".equals(str(t, "kind")))));
        o.add("event", trainings(s, s.where("trainings", t -> all.contains(t) && "event".equals(str(t, "kind")))));
        return o;
    }

    static JsonObject addDocument(Store s, String owner, int ownerId, int type, String file) {
        deleteDocument(s, owner, ownerId, type);
        JsonObject d = new JsonObject();
        d.addProperty("owner", owner);
        d.addProperty("id_owner", ownerId);
        d.addProperty("type", type);
        d.addProperty("file", "docs/" + owner + "/" + ownerId + "/" + file);
        s.insert("documents", d);
        return ok("type", type);
    }

    static JsonObject deleteDocument(Store s, String owner, int ownerId, int type) {
        s.rows("documents").removeIf(d -> owner.equals(str(d, "owner")) && num(d, "id_owner") == ownerId
                && num(d, "type") == type);
        return ok("type", type);
    }

    /** Book/video category type: anything naming videos selects "videos", else "books". */
    static String mediaType(String type) {
        return type != null && type.toLowerCase(Locale.ROOT).contains("vid") ? "videos" : "books";
    }

    static void register(Backend b) {
        Store s = b.store();

        // news in the asked language (all when none is given), newest first
        b.route("GET", "api/news/", r -> {
            String lang = r.param("language");
            List<JsonObject> rows = s.where("news", n -> lang == null || lang.isEmpty() || lang.equals(str(n, "lang")));
            rows.sort(Comparator.comparing((JsonObject n) -> num(n, "id")).reversed());
            return ok("news", Store.copy(rows));
        });
        b.route("GET", "api/details_news/{id_news}", r ->
                ok("news", Store.copy(List.of(s.get("news", r.pathInt("id_news"))))));
        b.route("GET", "api/ads/", r -> ok("ads", Store.copy(s.findAll("ads", "type", r.intOr("type", 0)))));

        // ---- media library ----
        b.route("GET", "api/media_categories/", r -> {
            b.user(r);
            List<JsonObject> cats = s.findAll("media_categories", "type", mediaType(r.param("type")));
            JsonArray out = new JsonArray();
            for (JsonObject c : cats) {
                JsonObject o = Store.copy(c);
                o.addProperty("count", s.findAll("videos".equals(str(c, "type")) ? "videos" : "books",
                        "id_category", num(c, "id")).size());
                out.add(o);
            }
            return ok("length", String.valueOf(out.size()), "categories", out);
        });
        b.route("GET", "api/books/", r -> {
            b.user(r);
            JsonObject cat = s.get("media_categories", r.reqInt("id_category"));
            JsonArray books = Store.copy(s.findAll("books", "id_category", num(cat, "id")));
            books.forEach(bk -> bk.getAsJsonObject().addProperty("category", str(cat, "name")));
            return ok("length", books.size(), "books", books);
        });
        b.route("GET", "api/playlist/", r -> {
            b.user(r);
            JsonObject cat = s.get("media_categories", r.reqInt("id_category"));
            return ok("playlist", Store.copy(s.findAll("videos", "id_category", num(cat, "id"))));
        });
        // the classrooms of a category (id 0: all), upcoming first
        b.route("GET", "api/classroom/{id}", r -> {
            b.user(r);
            int id = r.pathInt("id");
            List<JsonObject> rows = s.where("classrooms", c -> id == 0 || num(c, "id_category") == id);
            rows.sort(Comparator.comparing((JsonObject c) -> isPast(str(c, "date"))).thenComparing(c -> time(str(c, "date"))));
            return ok("classrooms", Store.copy(rows));
        });
        b.route("GET", "api/cards/", r -> {
            b.user(r);
            return ok("cards", Store.copy(s.rows("quotes")));
        });
        b.route("GET", "api/recent_media/", r -> {
            b.user(r);
            JsonObject m = new JsonObject();
            List<JsonObject> books = s.rows("books"), videos = s.rows("videos");
            JsonArray recentBooks = Store.copy(books.subList(Math.max(0, books.size() - 3), books.size()));
            recentBooks.forEach(bk -> bk.getAsJsonObject().addProperty("category",
                    str(s.get("media_categories", num(bk.getAsJsonObject(), "id_category")), "name")));
            m.add("books", recentBooks);
            m.add("videos", Store.copy(videos.subList(Math.max(0, videos.size() - 3), videos.size())));
            m.add("cards", Store.copy(s.rows("quotes")));
            JsonObject c = new JsonObject();
            c.add("new", Store.copy(s.where("classrooms", x -> !isPast(str(x, "date")))));
            c.add("old", Store.copy(s.where("classrooms", x -> isPast(str(x, "date")))));
            m.add("classrooms", c);
            return ok("recent", m);
        });

        // ---- partners by country and city (language header accepted, names are not translated) ----
        b.route("GET", "api/countries_partners/", r -> {
            JsonArray out = Store.copy(s.rows("countries"));
            out.forEach(c -> c.getAsJsonObject().addProperty("nb_partners",
                    s.findAll("partners", "country_code", str(c.getAsJsonObject(), "country_code")).size()));
            return ok("data", out);
        });
        b.route("GET", "api/cities_partners/", r -> {
            JsonArray out = Store.copy(s.findAll("cities", "country_code", r.req("code")));
            out.forEach(c -> c.getAsJsonObject().addProperty("nb_partners",
                    s.findAll("partners", "id_city", num(c.getAsJsonObject(), "id")).size()));
            return ok("data", out);
        });
        b.route("GET", "api/partners_infos/", r -> {
            String code = r.req("code");
            int city = r.intOr("id_city", 0);
            return ok("data", Store.copy(s.where("partners", p -> code.equals(str(p, "country_code"))
                    && (city == 0 || num(p, "id_city") == city))));
        });
        b.route("GET", "api/stats/", r -> ok("partners", s.rows("partners").size(), "countries", s.rows("countries").size()));

        // ---- explore: big prize, trainings ----
        b.route("GET", "api/imageBigPrize", r -> ok("img", str(s.rows("settings").get(0), "big_prize_image")));
        b.route("POST", "api/activateBigPrize/", r -> {
            JsonObject u = b.user(r);
            if (num(u, "nb_coupon_big_prize") <= 0) return fail("You have no big prize coupon");
            if (u.has("big_prize") && u.get("big_prize").getAsBoolean()) return fail("You are already in the draw");
            u.addProperty("big_prize", true);
            u.addProperty("nb_coupon_big_prize", num(u, "nb_coupon_big_prize") - 1);
            return ok("msg", "You are now in the big prize draw");
        });
        b.route("GET", "api/promo_training/", r -> {
            String country = r.header("country");
            List<JsonObject> rows = s.where("trainings", t -> t.get("promo").getAsBoolean() && !isPast(str(t, "start_event"))
                    && (country == null || country.isEmpty() || country.equalsIgnoreCase(str(t, "country"))));
            return rows.isEmpty() ? fail("No promotion") : ok("training", training(s, rows.get(0)));
        });
        b.route("GET", "api/event/{id_event}", r -> ok("training", training(s, s.get("trainings", r.pathInt("id_event")))));
        b.route("GET", "api/ALLTraining/", r -> ok("data", trainings(s, Backend.page(s.rows("trainings"), r))));
        b.route("GET", "api/getTrainingsDueSoon/", r -> {
            String country = r.header("country");
            List<JsonObject> rows = s.where("trainings", t -> !isPast(str(t, "start_event"))
                    && (country == null || country.isEmpty() || country.equalsIgnoreCase(str(t, "country"))));
            rows.sort(Comparator.comparing(t -> time(str(t, "start_event"))));
            return ok("data", trainings(s, rows.subList(0, Math.min(rows.size(), Backend.PAGE))));
        });
        b.route("GET", "api/recentTraining/", r -> {
            List<JsonObject> rows = s.where("trainings", t -> true);
            rows.sort(Comparator.comparing((JsonObject t) -> num(t, "id")).reversed());
            return ok("data", trainings(s, rows.subList(0, Math.min(rows.size(), Backend.PAGE))));
        });
        b.route("GET", "api/getInstructor", r -> ok("instructor", instructor(s, s.get("instructors", r.reqInt("id")))));

        // ---- reservations: status 1 = already reserved, 2 = not enough places ----
        b.route("POST", "api/saveReservation/", r -> {
            JsonObject u = b.user(r);
            JsonObject t = s.get("trainings", r.reqInt("id"));
            int places = r.reqInt("places");
            JsonObject res = new JsonObject();
            boolean taken = !s.where("bookings", bk -> num(bk, "id_user") == num(u, "id")
                    && num(bk, "id_training") == num(t, "id") && num(bk, "status") != 2).isEmpty();
            if (taken || places < 1 || places > num(t, "remaining_places")) {
                res.addProperty("status", taken ? 1 : 2);
                res.addProperty("success", false);
                res.addProperty("msg", taken ? "Already reserved" : "Not enough places");
                return res;
            }
            JsonObject bk = new JsonObject();
            bk.addProperty("id_user", num(u, "id"));
            bk.addProperty("id_training", num(t, "id"));
            bk.addProperty("places", places);
            bk.addProperty("status", 0);
            bk.addProperty("type_payement", r.intOr("type", 0));
            bk.addProperty("id_type_service", r.intOr("id_type_service", num(t, "id_type_service")));
            bk.addProperty("date", today());
            s.insert("bookings", bk);
            t.addProperty("remaining_places", num(t, "remaining_places") - places);
            AccountRoutes.notify(s, num(t, "id_provider"), "service_provider", "booking", "New booking",
                    str(u, "first_name") + " " + str(u, "last_name") + " booked " + places + " places.", u, num(bk, "id"));
            res.addProperty("status", 0);
            res.addProperty("success", true);
            res.addProperty("msg", "Reservation saved");
            res.addProperty("msg_print", "Booking #" + str(bk, "id"));
            return res;
        });
        // the user's bookings: "upcoming" (pending/accepted, not yet begun) or "history" (the rest)
        b.route("GET", "api/bookings/", r -> {
            JsonObject u = b.user(r);
            boolean upcoming = "upcoming".equals(r.req("type"));
            JsonArray out = new JsonArray();
            for (JsonObject bk : s.findAll("bookings", "id_user", num(u, "id"))) {
                JsonObject t = s.byId("trainings", num(bk, "id_training"));
                boolean open = num(bk, "status") != 2 && t != null && !isPast(str(t, "start_event"));
                if (open != upcoming) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", num(bk, "id"));
                o.addProperty("date", iso(str(bk, "date")));
                o.addProperty("status", num(bk, "status"));
                o.addProperty("service_name", t == null ? "" : str(t, "title"));
                o.addProperty("service_date", t == null ? "" : iso(str(t, "start_event")));
                o.addProperty("service_location", t == null ? "" : str(t, "address_name"));
                o.addProperty("epayment_url", t == null ? "" : str(t, "epayment_url"));
                out.add(o);
            }
            return ok("bookings", out);
        });
        b.route("GET", "api/tracking/", r -> {
            JsonObject u = b.user(r);
            JsonObject bk = s.get("bookings", r.reqInt("id"));
            if (num(bk, "id_user") != num(u, "id")) throw new Backend.HttpError(404, "booking not found");
            JsonObject t = s.byId("trainings", num(bk, "id_training"));
            JsonObject o = new JsonObject();
            o.addProperty("id", num(bk, "id"));
            o.addProperty("begin", num(bk, "status") == 2 ? 0 : 1); // a declined booking never began
            o.addProperty("price", t == null ? 0 : num(t, "price") * num(bk, "places"));
            o.addProperty("confirmed", num(bk, "status") == 1 ? 1 : 0);
            o.addProperty("received", num(bk, "status") == 1 && t != null && isPast(str(t, "start_event")) ? 1 : 0);
            o.addProperty("code_commande", "NV-" + str(bk, "id"));
            o.addProperty("date_confirmed", iso(str(bk, "date_confirmed")));
            o.addProperty("date_received", t == null ? null : iso(str(t, "start_event")));
            return ok("tracking", o);
        });
    }
}
