package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static stubserver.Json.obj;

/** The app's start (splash advert, config switches, sandbox check, start report) and main screen. */
final class StartRoutes {
    private StartRoutes() {
    }

    static void register(Router r) {
        // layout pages (splash advert zksyPeacockPage, exit advert zksyExitPage, home pages)
        r.get("api/layout/pages/{pageCode}", StartRoutes::layoutPage);
        // config switches: {key: {key, value (URL-encoded)}} for each known key asked for
        r.get("api/public/v1/config/list-by-keys", q -> {
            JsonObject configs = q.store.object("configs");
            JsonObject out = new JsonObject();
            for (String key : q.required("keys").split(",")) {
                key = key.trim();
                if (configs.has(key)) out.add(key, config(key, configs.get(key)));
            }
            return out;
        });
        r.get("api/public/v1/config/key", q -> {
            String key = q.required("key");
            JsonElement value = q.store.object("configs").get(key);
            return value == null ? null : config(key, value);
        });
        // a device is in the sandbox blacklist when every field of one entry equals its parameter
        r.get("api/platform/v1/sandbox-blacklist/check", q -> {
            boolean listed = false;
            for (JsonElement e : q.store.list("sandboxBlacklist")) {
                boolean all = true;
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    if (!f.getValue().getAsString().equals(q.param(f.getKey()))) {
                        all = false;
                        break;
                    }
                }
                listed |= all;
            }
            return obj("checkBool", listed);
        });
        r.post("api/temporary/v1/start-app/report", q -> report(q, "startReports"));
    }

    /** A layout page by its code; the templates keep only the entries whose time window holds now. */
    static JsonObject layoutPage(Request q) {
        String code = q.param("pageCode");
        JsonObject page = q.store.first("layoutPages", p -> code.equals(Store.str(p, "code")));
        if (page == null) throw new ApiError(404, "页面不存在: " + code);
        JsonObject out = Json.copy(page);
        long now = System.currentTimeMillis() / 1000;
        JsonArray templates = new JsonArray();
        for (JsonElement t : out.getAsJsonArray("templates")) {
            JsonObject template = t.getAsJsonObject();
            if (template.has("appIds")) {
                // a template of games lists their ids; its entries are the games as the app reads them
                JsonArray games = new JsonArray();
                for (JsonElement id : template.remove("appIds").getAsJsonArray()) {
                    JsonObject game = q.store.byId("games", id.getAsString());
                    if (game == null) continue;
                    JsonObject entry = GameRoutes.entity(game);
                    entry.add("dataId", template.get("dataId"));
                    entry.add("name", game.getAsJsonObject("app").get("name"));
                    entry.add("jumpUrl", game.getAsJsonObject("app").get("jumpUrl"));
                    games.add(entry);
                }
                template.add("data", games);
            }
            if (template.has("data")) {
                JsonArray live = new JsonArray();
                for (JsonElement d : template.getAsJsonArray("data")) {
                    JsonObject item = d.getAsJsonObject();
                    long start = item.has("startTime") ? item.get("startTime").getAsLong() : 0;
                    long end = item.has("endTime") ? item.get("endTime").getAsLong() : Long.MAX_VALUE;
                    if (start <= now && now <= end) live.add(item);
                }
                template.add("data", live);
            }
            templates.add(template);
        }
        // pages of templates, when the caller pages them (the game library does)
        out.add("templates", q.param("pageNum") == null ? templates : Json.page(templates, q));
        return out;
    }

    /** A config entry as the app reads it: the value URL-encoded. */
    static JsonObject config(String key, JsonElement value) {
        String raw = value.isJsonPrimitive() ? value.getAsString() : value.toString();
        // {host} stays readable in the encoded value, so that the server fills it in as elsewhere
        return obj("key", key, "value", URLEncoder.encode(raw, StandardCharsets.UTF_8).replace("%7Bhost%7D", "{host}"),
                "serverCurrentTimeMillis", System.currentTimeMillis());
    }

    /** Stores the reported parameters in the collection; answers the new record's id. */
    static String report(Request q, String collection) {
        JsonObject record = new JsonObject();
        q.params.forEach(record::addProperty);
        record.addProperty("reportedAt", System.currentTimeMillis());
        return Store.str(q.store.add(collection, record), "id");
    }
}
