// Stand-in for the app's REST backend server (not the real one): client routes (library, media, classrooms, partners, trainings, reservations, news, ads).
// Used by the start and the tests.
package com.nordavio.backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static com.nordavio.backend.Backend.fail;
import static com.nordavio.backend.Backend.ok;

final class ClientRoutes {

    private ClientRoutes() {
    }

    static void register(Backend b) {
        Store s = b.store();

        // news in the asked language (all when none is given), newest first
        b.route("GET", "api/news/", r -> {
            String lang = r.param("language");
            List<JsonObject> rows = s.where("news", n -> lang == null || lang.isEmpty() || lang.equals(Store.str(n, "lang")));
            rows.sort(Comparator.comparing((JsonObject n) -> Store.str(n, "id")).reversed());
            return ok("news", Store.copy(rows));
        });
        b.route("GET", "api/details_news/{id_news}", r ->
                ok("news", Store.copy(List.of(s.get("news", r.pathInt("id_news"))))));
        b.route("GET", "api/ads/", r -> ok("ads", Store.copy(s.findAll("ads", "type", r.intOr("type", 0)))));
    }
}
