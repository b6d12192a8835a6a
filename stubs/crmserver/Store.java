/*
 * Part of the backend stand-in (see CrmServer): the in-memory data, tables of JSON rows with an
 * integer "id", seeded from the seed*.json files of a folder. Reads hand out copies; changes go
 * through insert, update and delete.
 */
package crmserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    static Store seeded(File dir) throws IOException {
        Store store = new Store();
        File[] files = dir.listFiles((d, name) -> name.startsWith("seed") && name.endsWith(".json"));
        if (files == null) throw new IOException("no seed files in " + dir.getAbsolutePath());
        Arrays.sort(files);
        for (File file : files) {
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                for (JsonElement row : table.getValue().getAsJsonArray()) store.insert(table.getKey(), row.getAsJsonObject());
            }
        }
        return store;
    }

    private List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private static boolean matches(JsonObject row, String field, Object value) {
        JsonElement v = row.get(field);
        if (v == null || v.isJsonNull()) return value == null;
        return value != null && (v.isJsonPrimitive() ? v.getAsString() : v.toString()).equals(String.valueOf(value));
    }

    public synchronized List<JsonObject> all(String table) {
        return select(table, row -> true);
    }

    public synchronized List<JsonObject> select(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) if (filter.test(row)) out.add(row.deepCopy());
        return out;
    }

    /** Rows whose field equals the value (compared as text). */
    public synchronized List<JsonObject> where(String table, String field, Object value) {
        return select(table, row -> matches(row, field, value));
    }

    public synchronized JsonObject first(String table, String field, Object value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized JsonObject find(String table, int id) {
        return first(table, "id", id);
    }

    /** Adds a row, giving it the next id when it has none; returns a copy of it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        JsonObject copy = row.deepCopy();
        if (!copy.has("id")) {
            int max = 0;
            for (JsonObject r : table(table)) max = Math.max(max, r.get("id").getAsInt());
            copy.addProperty("id", max + 1);
        }
        table(table).add(copy);
        return copy.deepCopy();
    }

    /** Sets the given fields on the row; returns a copy of it, or null when there is none. */
    public synchronized JsonObject update(String table, int id, JsonObject changes) {
        for (JsonObject row : table(table)) {
            if (matches(row, "id", id)) {
                for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
                    if (!e.getKey().equals("id")) row.add(e.getKey(), e.getValue().deepCopy());
                }
                return row.deepCopy();
            }
        }
        return null;
    }

    public synchronized boolean delete(String table, int id) {
        return table(table).removeIf(row -> matches(row, "id", id));
    }

    public synchronized int deleteWhere(String table, String field, Object value) {
        int before = table(table).size();
        table(table).removeIf(row -> matches(row, field, value));
        return before - table(table).size();
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) array.add(row);
        return array;
    }

}
