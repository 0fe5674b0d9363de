// Stand-in for the app's REST backend server (not the real one): account routes (login, sign-up, forgot
// password, profile, privileges, user types, firebase token, contact, upgrade, notifications). Used by the
// start and the tests.
package com.nordavio.backend;

import com.google.gson.JsonObject;

import java.util.List;

import static com.nordavio.backend.Backend.fail;
import static com.nordavio.backend.Backend.ok;
import static com.nordavio.backend.Store.num;
import static com.nordavio.backend.Store.str;

final class AccountRoutes {

    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();
    static final String[] GROUPS = {"client", "service_provider", "sub_agent", "strategic_agent"};

    private AccountRoutes() {
    }

    /** The user as model.User reads it (no password/token). */
    static JsonObject userJson(JsonObject u) {
        return Store.copy(u, "password", "token", "firebase_token");
    }

    static JsonObject byLogin(Store s, String emailOrPhone) {
        JsonObject u = s.find("users", "email", emailOrPhone);
        return u != null ? u : s.find("users", "tel", emailOrPhone);
    }

    static JsonObject login(JsonObject u, String fcm) {
        if (str(u, "token") == null) u.addProperty("token", "tok-" + str(u, "id") + "-" + System.nanoTime());
        if (fcm != null) u.addProperty("firebase_token", fcm);
        return ok("access_token", str(u, "token"), "refresh_token", "refresh-" + str(u, "token"), "user", userJson(u));
    }

    /** Adds a notification for a user, in the group of the role it is meant for. */
    static JsonObject notify(Store s, int receiver, String group, String type, String title, String body,
                             JsonObject sender, int idBooking) {
        JsonObject n = new JsonObject();
        n.addProperty("id_receiver", receiver);
        n.addProperty("group", group);
        n.addProperty("title", title);
        n.addProperty("body", body);
        n.addProperty("date", ClientRoutes.today());
        n.addProperty("type", type);
        n.addProperty("id_sender", sender == null ? 0 : num(sender, "id"));
        n.addProperty("id_transmitter", sender == null ? 0 : num(sender, "id"));
        n.addProperty("avatar", sender == null ? "" : str(sender, "avatar"));
        n.addProperty("id_booking", idBooking);
        n.addProperty("opened", 0);
        return s.insert("notifications", n);
    }

    /** A one-time code row for a sign-up, a reset or a change of e-mail, with a new code; returns its token. */
    static String newCode(Store s, String purpose, String emailOrPhone, int idUser) {
        JsonObject c = new JsonObject();
        c.addProperty("purpose", purpose);
        c.addProperty("emailOrPhone", emailOrPhone);
        c.addProperty("code", String.format("%04d", RANDOM.nextInt(10000)));
        c.addProperty("token", purpose + "-" + s.nextId("codes"));
        c.addProperty("id_user", idUser);
        c.addProperty("verified", false);
        return str(s.insert("codes", c), "token");
    }

    /** A user's "dd/MM/yyyy" date as the privileges screen reads it, "MM/yy"; null stays null. */
    static String monthYear(String date) {
        return date == null ? null : date.substring(3, 6) + date.substring(8);
    }

    static JsonObject code(Store s, String purpose, String token) {
        JsonObject c = token == null ? null : s.find("codes", "token", token);
        return c != null && purpose.equals(str(c, "purpose")) ? c : null;
    }

    static void register(Backend b) {
        Store s = b.store();

        b.route("POST", "api/authLogin", r -> {
            JsonObject u = byLogin(s, r.req("username"));
            if (u == null || !r.req("password").equals(str(u, "password")))
                return fail("Wrong e-mail or password");
            return login(u, r.jsonStr("fcm_token"));
        });
        Backend.Handler social = r -> {
            String email = r.req("email");
            r.req("token");
            JsonObject u = s.find("users", "email", email);
            if (u == null) {
                u = new JsonObject();
                u.addProperty("role", "client");
                u.addProperty("email", email);
                u.addProperty("first_name", r.jsonStr("first_name"));
                u.addProperty("last_name", r.jsonStr("last_name"));
                u.addProperty("inscription_date", ClientRoutes.today());
                for (String f : new String[]{"isAgent", "isProvider", "isSubAgent", "id_card", "nb_coupon",
                        "nb_coupon_big_prize", "gender", "badge"}) u.addProperty(f, 0);
                u.add("social", new JsonObject());
                s.insert("users", u);
            }
            u.getAsJsonObject("social").addProperty(r.path.contains("google") ? "authGoogle" : "authFacebook", true);
            return login(u, r.jsonStr("fcm_token"));
        };
        b.route("POST", "api/social_auth/", social);
        b.route("POST", "api/social_auth_google/", social);

        b.route("POST", "api/contact/", r -> {
            JsonObject c = new JsonObject();
            for (String f : new String[]{"name", "email", "message"}) c.addProperty(f, r.req(f));
            s.insert("contacts", c);
            return ok("msg", "Your message has been sent");
        });
        b.route("POST", "api/firebase_token/", r -> {
            JsonObject u = b.user(r);
            u.addProperty("firebase_token", r.req("firebaseToken"));
            u.addProperty("device_type", r.intOr("type", 0));
            return ok();
        });
        b.route("DELETE", "api/logout/", r -> {
            JsonObject u = b.user(r);
            u.remove("token");
            u.remove("firebase_token");
            return ok();
        });

        // ---- sign-up: account → verify mail (code) or phone → submit form ----
        b.route("POST", "api/signup/account/", r -> {
            String who = r.req("emailOrPhone");
            if (byLogin(s, who) != null) return fail("This account already exists");
            JsonObject o = ok("step1", true, "emailOrPhone", who);
            o.addProperty("token", newCode(s, "signup", who, 0));
            return o;
        });
        b.route("POST", "api/signup/verify_mail/", r -> {
            JsonObject c = code(s, "signup", r.req("token"));
            if (c == null || !str(c, "emailOrPhone").equals(r.req("email"))) return fail("Unknown request");
            if (!str(c, "code").equals(r.req("code"))) return fail("Wrong code");
            c.addProperty("verified", true);
            return ok("token", str(c, "token"));
        });
        b.route("POST", "api/signup/verify_tel/", r -> {
            JsonObject c = code(s, "signup", r.req("token"));
            if (c == null || !str(c, "emailOrPhone").endsWith(r.req("phone"))) return fail("Unknown request");
            c.addProperty("verified", true);
            c.addProperty("countryCode", r.param("countryCode"));
            return ok("token", str(c, "token"));
        });
        b.route("POST", "api/signup/submit_form/", r -> {
            JsonObject c = code(s, "signup", r.req("token"));
            if (c == null || !c.get("verified").getAsBoolean()) return fail("Account not verified");
            if (!r.req("password").equals(r.req("confirm_password"))) return fail("Passwords do not match");
            String who = str(c, "emailOrPhone");
            if (byLogin(s, who) != null) return fail("This account already exists");
            JsonObject u = new JsonObject();
            u.addProperty("role", "client");
            u.addProperty(who.contains("@") ? "email" : "tel", who);
            u.addProperty("password", r.req("password"));
            for (String f : new String[]{"first_name", "last_name", "birth_date", "country", "referent"})
                u.addProperty(f, r.jsonStr(f));
            u.addProperty("gender", r.json.has("gender") ? r.json.get("gender").getAsInt() : 0);
            u.addProperty("inscription_date", ClientRoutes.today());
            for (String f : new String[]{"isAgent", "isProvider", "isSubAgent", "id_card", "nb_coupon",
                    "nb_coupon_big_prize", "badge"}) u.addProperty(f, 0);
            u.add("social", new JsonObject());
            s.insert("users", u);
            s.rows("codes").remove(c);
            return ok();
        });

        // ---- forgot password: account → verify mail → submit password ----
        b.route("POST", "api/forgot/account/", r -> {
            String who = r.req("emailOrPhone");
            JsonObject u = byLogin(s, who);
            if (u == null) return fail("No account with this e-mail or phone");
            JsonObject o = ok("step1", true, "emailOrPhone", who);
            o.addProperty("token", newCode(s, "forgot", who, num(u, "id")));
            return o;
        });
        b.route("POST", "api/forgot/verify_mail/", r -> {
            JsonObject c = code(s, "forgot", r.req("token"));
            if (c == null || !str(c, "emailOrPhone").equals(r.req("email"))) return fail("Unknown request");
            if (!str(c, "code").equals(r.req("code"))) return fail("Wrong code");
            c.addProperty("verified", true);
            return ok("token", str(c, "token"));
        });
        b.route("POST", "api/forgot/submit_password/", r -> {
            JsonObject c = code(s, "forgot", r.req("token"));
            if (c == null || !c.get("verified").getAsBoolean() || !str(c, "emailOrPhone").equals(r.req("emailOrPhone")))
                return fail("Unknown request");
            if (!r.req("password").equals(r.req("confirm_password"))) return fail("Passwords do not match");
            s.get("users", num(c, "id_user")).addProperty("password", r.req("password"));
            s.rows("codes").remove(c);
            return ok();
        });

        // ---- profile ----
        b.route("GET", "api/my_privileges/", r -> {
            JsonObject u = b.user(r);
            JsonObject p = new JsonObject();
            p.addProperty("activation_date", monthYear(str(u, "activation_date")));
            p.addProperty("expiration_date", monthYear(str(u, "card_date")));
            p.addProperty("coupons", num(u, "nb_coupon"));
            p.addProperty("coupons_big_prize", num(u, "nb_coupon_big_prize"));
            p.addProperty("id_card", num(u, "id_card"));
            return ok("privileges", p);
        });
        b.route("GET", "api/type_user/", r -> {
            JsonObject u = b.user(r);
            JsonObject t = new JsonObject();
            for (String f : new String[]{"isAgent", "isProvider", "isSubAgent"}) t.addProperty(f, num(u, f));
            t.addProperty("name_type", str(u, "role"));
            JsonObject sp = s.find("service_providers", "id_user", str(u, "id"));
            t.addProperty("type_provider", sp == null ? 0 : num(sp, "type"));
            return ok("data", t);
        });
        b.route("POST", "api/change_password/", r -> {
            JsonObject u = b.user(r);
            if (!r.req("current_password").equals(str(u, "password"))) return fail("Wrong current password");
            if (!r.req("new_password").equals(r.req("confirm_new_password"))) return fail("Passwords do not match");
            u.addProperty("password", r.req("new_password"));
            return ok();
        });
        b.route("POST", "api/change_infos/", r -> {
            JsonObject u = b.user(r);
            for (String f : new String[]{"first_name", "last_name"}) u.addProperty(f, r.req(f));
            for (String f : new String[]{"birth_date", "country"}) if (r.has(f)) u.addProperty(f, r.param(f));
            u.addProperty("gender", r.intOr("gender", num(u, "gender")));
            return ok();
        });
        b.route("POST", "api/change_avatar/", r -> {
            JsonObject u = b.user(r);
            if (r.files.isEmpty()) throw new Backend.HttpError(400, "missing avatar");
            u.addProperty("avatar", "avatars/" + str(u, "id") + "/" + r.files.values().iterator().next());
            return ok();
        });
        b.route("POST", "api/updatePhone/", r -> {
            JsonObject u = b.user(r);
            String tel = r.req("phone");
            JsonObject other = s.find("users", "tel", tel);
            if (other != null && other != u) return fail("This phone number is already used");
            u.addProperty("tel", tel);
            u.addProperty("dial_code", r.param("dialCode"));
            return ok();
        });
        // a new e-mail: updateMail sends a code, patchMail checks it and sets the e-mail
        b.route("POST", "api/updateMail/", r -> {
            JsonObject u = b.user(r);
            String email = r.req("email");
            if (s.find("users", "email", email) != null) return fail("This e-mail is already used");
            newCode(s, "mail", email, num(u, "id"));
            return ok();
        });
        b.route("PATCH", "api/patchMail/", r -> {
            JsonObject u = b.user(r);
            String email = r.req("email");
            List<JsonObject> codes = s.where("codes", c -> "mail".equals(str(c, "purpose"))
                    && email.equals(str(c, "emailOrPhone")) && num(c, "id_user") == num(u, "id"));
            if (codes.isEmpty() || !str(codes.get(codes.size() - 1), "code").equals(r.req("code"))) return fail("Wrong code");
            u.addProperty("email", email);
            s.rows("codes").removeAll(codes);
            return ok();
        });

        // ---- upgrade to another role: the request, then its documents (msg carries the upgrade token) ----
        b.route("POST", "api/upgrade_user/", r -> {
            JsonObject u = b.user(r);
            JsonObject up = new JsonObject();
            up.addProperty("id_user", num(u, "id"));
            up.addProperty("type", r.reqInt("type"));
            for (String f : new String[]{"first_name", "last_name", "email", "country", "city"}) up.addProperty(f, r.req(f));
            up.addProperty("status", 0);
            up.addProperty("token", "upgrade-" + s.nextId("upgrades"));
            s.insert("upgrades", up);
            JsonObject o = ok();
            o.addProperty("msg", str(up, "token"));
            return o;
        });
        b.route("POST", "api/add_documents", r -> {
            b.user(r);
            JsonObject up = s.find("upgrades", "token", r.req("upgradeToken"));
            if (up == null) return fail("Unknown upgrade request");
            if (r.files.isEmpty()) throw new Backend.HttpError(400, "missing document");
            return ClientRoutes.addDocument(s, "upgrade", num(up, "id"), r.reqInt("type"), r.files.values().iterator().next());
        });
        b.route("POST", "api/delete_documents", r -> {
            b.user(r);
            JsonObject up = s.find("upgrades", "token", r.req("upgradeToken"));
            if (up == null) return fail("Unknown upgrade request");
            return ClientRoutes.deleteDocument(s, "upgrade", num(up, "id"), r.reqInt("type"));
        });

        // ---- notifications: the user's own, grouped by the role they concern, paged by offset ----
        b.route("GET", "api/notifications/", r -> {
            JsonObject u = b.user(r);
            JsonObject groups = new JsonObject();
            for (String g : GROUPS) {
                List<JsonObject> rows = s.where("notifications", n -> num(n, "id_receiver") == num(u, "id")
                        && g.equals(str(n, "group")));
                java.util.Collections.reverse(rows);
                groups.add(g, Store.copy(Backend.page(rows, r)));
            }
            return ok("notifications", groups);
        });
        b.route("POST", "api/read_notification/", r -> {
            JsonObject n = own(b, s, r);
            n.addProperty("opened", 1);
            return ok();
        });
        b.route("POST", "api/read_badge/", r -> {
            JsonObject u = b.user(r);
            int unread = s.where("notifications", n -> num(n, "id_receiver") == num(u, "id") && num(n, "opened") == 0).size();
            u.addProperty("badge", 0);
            return ok("count", unread);
        });
        // a provider answers a booking (from its notification): status 1 accepted, 2 declined; the client is told
        b.route("POST", "api/accept_booking/", r -> {
            JsonObject u = b.user(r);
            JsonObject booking = s.get("bookings", r.reqInt("id"));
            if (num(booking, "status") != 0) return fail("This booking was already answered");
            boolean accept = Boolean.parseBoolean(r.req("accept"));
            booking.addProperty("status", accept ? 1 : 2);
            s.rows("notifications").removeIf(n -> num(n, "id_receiver") == num(u, "id")
                    && "service_provider".equals(str(n, "group")) && num(n, "id_booking") == num(booking, "id"));
            notify(s, num(booking, "id_user"), "client", accept ? "booking_accepted" : "booking_declined", "Booking",
                    accept ? "Your booking was accepted" : "Your booking was declined", u, num(booking, "id"));
            return ok("msg", accept ? "Booking accepted" : "Booking declined");
        });
        // answers a request notification: an agent's invitation to a client, or a sub-agent's card request
        b.route("POST", "api/request/", r -> {
            JsonObject u = b.user(r);
            JsonObject n = own(b, s, r);
            boolean accept = Boolean.parseBoolean(r.req("accept"));
            JsonObject sender = s.get("users", r.reqInt("id_sender"));
            String type = str(n, "type");
            if ("agent_invites_client".equals(type)) {
                if (accept) {
                    u.addProperty("isSubAgent", 1);
                    u.addProperty("id_agent", num(sender, "id"));
                }
                notify(s, num(sender, "id"), "strategic_agent", accept ? "client_accept_to_become_subagent_as"
                        : "client_refuse_to_become_subagent_as", "Sub-agent", str(u, "first_name")
                        + (accept ? " accepted" : " refused"), u, 0);
            } else if ("subagent_requests_cards_as".equals(type)) {
                JsonObject move = s.get("card_moves", num(n, "id_booking"));
                if (num(move, "status") != 0) return fail("This request was already answered");
                if (accept) {
                    String err = AgentRoutes.move(s, num(u, "id"), num(sender, "id"), move.getAsJsonObject("items"));
                    if (err != null) return fail(err);
                }
                move.addProperty("status", accept ? 1 : 2);
            } else {
                return fail("Nothing to answer");
            }
            s.rows("notifications").remove(n);
            return ok();
        });
    }

    /** The notification named by id_notification, if it is the user's; else 404. */
    static JsonObject own(Backend b, Store s, Backend.Request r) {
        JsonObject u = b.user(r);
        JsonObject n = s.get("notifications", r.reqInt("id_notification"));
        if (num(n, "id_receiver") != num(u, "id")) throw new Backend.HttpError(404, "notification not found");
        return n;
    }
}
