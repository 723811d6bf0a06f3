package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * The stand-in's data: the collections of data.json, held in memory. What requests post is added
 * here and read back by later requests; nothing is written to the file.
 */
final class Store {
    private final JsonObject data;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store load(Path file) {
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(in).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    /** The collection called name (created empty when data.json has none). */
    synchronized JsonArray list(String name) {
        JsonElement e = data.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            data.add(name, e);
        }
        return e.getAsJsonArray();
    }

    /** The object called name in data.json (e.g. "configs"). */
    synchronized JsonObject object(String name) {
        JsonElement e = data.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            data.add(name, e);
        }
        return e.getAsJsonObject();
    }

    synchronized JsonObject byId(String name, String id) {
        return first(name, o -> id != null && id.equals(str(o, "id")));
    }

    synchronized JsonObject first(String name, Predicate<JsonObject> test) {
        for (JsonElement e : list(name)) {
            if (e.isJsonObject() && test.test(e.getAsJsonObject())) return e.getAsJsonObject();
        }
        return null;
    }

    synchronized JsonArray where(String name, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(name)) {
            if (e.isJsonObject() && test.test(e.getAsJsonObject())) out.add(e);
        }
        return out;
    }

    /** Adds o to the collection, giving it the next free numeric id when it has none. */
    synchronized JsonObject add(String name, JsonObject o) {
        if (!o.has("id")) {
            long max = 0;
            for (JsonElement e : list(name)) {
                try {
                    max = Math.max(max, Long.parseLong(str(e.getAsJsonObject(), "id")));
                } catch (RuntimeException ignored) {
                    // ids that are not numbers do not count
                }
            }
            o.addProperty("id", max + 1);
        }
        list(name).add(o);
        return o;
    }

    synchronized boolean remove(String name, Predicate<JsonObject> test) {
        JsonArray all = list(name);
        boolean removed = false;
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).isJsonObject() && test.test(all.get(i).getAsJsonObject())) {
                all.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    /** Hands out a new token for the user; later requests carry it. */
    String signIn(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "id"));
        return token;
    }

    void signOut(String token) {
        if (token != null) tokens.remove(token);
    }

    JsonObject userByToken(String token) {
        if (token == null) return null;
        String id = tokens.get(token);
        return id == null ? null : byId("users", id);
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String field) {
        String s = str(o, field);
        try {
            return s == null ? 0 : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
