/*
 * Part of the backend stand-in (see CrmServer): small builders for the JSON answers.
 */
package crmserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Json {
    private Json() {
    }

    /** {"data": value} */
    public static JsonObject data(Object value) {
        JsonObject answer = new JsonObject();
        answer.add("data", tree(value));
        return answer;
    }

    /** {"message": message, "status_code": status} */
    public static JsonObject error(String message, int status) {
        return obj("message", message, "status_code", status);
    }

    /** An object from key, value pairs. */
    public static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) o.add(String.valueOf(keyValues[i]), tree(keyValues[i + 1]));
        return o;
    }

    public static JsonElement tree(Object value) {
        return value instanceof JsonElement ? (JsonElement) value : CrmServer.GSON.toJsonTree(value);
    }

    public static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    public static int integer(JsonObject o, String key, int fallback) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? fallback : v.getAsInt();
    }
}
