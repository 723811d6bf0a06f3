package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Games: lists, details. A game in data.json has the shape the app reads (AppInfoEntity). */
final class GameRoutes {
    private GameRoutes() {
    }

    static void register(Router r) {
        // a column of games (dataId names the column), or all games; paged
        r.get("api/app-new/v1/app-data/list", q -> Json.page(games(q), q));
        r.get("api/app-new/v1/app/getById", q -> entity(game(q, q.param("appId", q.param("id")))));
        // games by rule (tag, category) and by keyword; paged
        r.get("api/app-new/v1/app/list-by-rule", q -> Json.page(games(q), q));
        r.get("api/app-new/v1/app/searchByKeyword", q -> {
            q.required("keyword");
            return Json.page(games(q), q);
        });
    }

    /** The games of the column the request names (dataId), filtered by category, tag, keyword and package size (bytes). */
    static JsonArray games(Request q) {
        String dataId = q.param("dataId");
        String category = q.param("categoryId", q.param("customCategoryId"));
        if ("0".equals(category)) category = null; // 0: every category
        String tag = q.param("tagId", q.param("gameTagId"));
        if ("0".equals(tag)) tag = null;
        // a tag's list (tagDataLists, from a tag's page) holds the games with that tag
        JsonObject tagList = dataId == null ? null : q.store.byId("tagDataLists", dataId);
        if (tagList != null) {
            tag = Store.str(tagList, "tagId");
            dataId = null;
        }
        // a feature (featurePropertyId; 0 or below: any) holds the games it names
        String feature = q.param("featurePropertyId");
        boolean anyFeature = feature == null || feature.isEmpty() || feature.startsWith("-") || "0".equals(feature);
        JsonObject featured = anyFeature ? null : q.store.byId("gameFeatures", feature);
        String keyword = q.param("keyword");
        long sizeFrom = Long.parseLong(q.param("packageSizeStart", "0"));
        long sizeTo = Long.parseLong(q.param("packageSizeEnd", String.valueOf(Long.MAX_VALUE)));
        JsonArray out = new JsonArray();
        for (JsonElement e : q.store.list("games")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject app = g.getAsJsonObject("app");
            if (dataId != null && !dataId.isEmpty() && !contains(g.getAsJsonArray("dataIds"), dataId)) continue;
            if (category != null && !category.isEmpty() && !category.equals(Store.str(app, "categoryId"))) continue;
            if (keyword != null && !keyword.isEmpty() && !String.valueOf(Store.str(app, "name")).contains(keyword)) continue;
            if (tag != null && !tag.isEmpty() && !hasTag(g, tag)) continue;
            if (!anyFeature && (featured == null || !contains(featured.getAsJsonArray("appIds"), Store.str(app, "id")))) continue;
            long size = g.has("androidPackage") ? Store.num(g.getAsJsonObject("androidPackage"), "size") : 0;
            if (size < sizeFrom || size > sizeTo) continue;
            out.add(entity(g));
        }
        return out;
    }

    static JsonObject game(Request q, String id) {
        if (id == null || id.isEmpty()) throw new ApiError(400, "缺少参数: appId");
        JsonObject g = q.store.byId("games", id);
        if (g == null) throw new ApiError(404, "游戏不存在");
        return g;
    }

    /** The game as the app reads it (AppInfoEntity): app, androidPackage, appDetail, tags ... */
    static JsonObject entity(JsonObject game) {
        JsonObject out = Json.copy(game);
        out.remove("dataIds");
        out.remove("identification");
        return out;
    }

    static boolean hasTag(JsonObject game, String tagId) {
        for (JsonElement t : game.getAsJsonArray("tags")) {
            if (tagId.equals(Store.str(t.getAsJsonObject(), "id"))) return true;
        }
        return false;
    }

    static boolean contains(JsonArray values, String value) {
        if (values == null) return false;
        for (JsonElement v : values) {
            if (value.equals(v.getAsString())) return true;
        }
        return false;
    }
}
