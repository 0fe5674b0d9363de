// Stand-in for the app's REST backend server (not the real one): its in-memory store, seeded from
// stubs/backend/seed.json. Used by the start and the tests.
package com.nordavio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Tables of JSON rows (one per top-level array of seed.json), live: what a handler changes, tests see.
 * Values are compared as text, so find("users", "id", 3) matches an "id": 3 row.
 */
public final class Store {

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();

    Store() {
        load();
    }

    /** The seed file: stubs/backend/seed.json under the working directory or above the test classes. */
    static File seedFile() {
        File f = new File(System.getProperty("user.dir"), "stubs/backend/seed.json");
        if (f.isFile()) return f;
        try {
            File dir = new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParentFile()) {
                f = new File(dir, "stubs/backend/seed.json");
                if (f.isFile()) return f;
            }
        } catch (Exception ignored) {
            // fall through
        }
        throw new IllegalStateException("stubs/backend/seed.json not found");
    }

    /** (Re)loads every table from the seed file. */
    public synchronized void load() {
        try {
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile().toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            tables.clear();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (!e.getValue().isJsonArray()) continue;
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
                tables.put(e.getKey(), rows);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The live rows of a table (created empty when the seed has none). */
    public synchronized List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** Text of a row's value, or null. */
    public static String str(JsonObject row, String key) {
        JsonElement v = row.get(key);
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    /** A row's value as an int (0 when absent). */
    public static int num(JsonObject row, String key) {
        JsonElement v = row.get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }

    public synchronized JsonObject find(String table, String key, Object value) {
        for (JsonObject r : rows(table)) if (String.valueOf(value).equals(str(r, key))) return r;
        return null;
    }

    public synchronized List<JsonObject> findAll(String table, String key, Object value) {
        return where(table, r -> String.valueOf(value).equals(str(r, key)));
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows(table)) if (p.test(r)) out.add(r);
        return out;
    }

    public JsonObject byId(String table, Object id) {
        return find(table, "id", id);
    }

    /** The row with this id, or a 404 for the client. */
    public JsonObject get(String table, Object id) {
        JsonObject r = byId(table, id);
        if (r == null) throw new Backend.HttpError(404, table + " " + id + " not found");
        return r;
    }

    /** Adds a row, giving it the next "id" when it has none; returns it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", nextId(table));
        rows(table).add(row);
        return row;
    }

    public synchronized int nextId(String table) {
        int max = 0;
        for (JsonObject r : rows(table)) if (r.has("id")) max = Math.max(max, r.get("id").getAsInt());
        return max + 1;
    }

    public synchronized boolean delete(String table, Object id) {
        return rows(table).remove(byId(table, id));
    }

    /** A deep copy of rows (to answer with, without leaking private keys such as password/token). */
    public static JsonArray copy(List<JsonObject> rows, String... drop) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) out.add(copy(r, drop));
        return out;
    }

    public static JsonObject copy(JsonObject row, String... drop) {
        JsonObject o = row.deepCopy();
        for (String d : drop) o.remove(d);
        return o;
    }
}
