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

    /**
     * The games of the column the request names (dataId), filtered by category, tag, keyword and package size
     * (bytes); terminal h5 keeps the web games (an H5 package), any other the download games (an Android package),
     * filterRule 1 the MOD games (MOD features),
     * filterUserPlayed 1 the games the user played. A game carries its gifts and vouchers, as the gift and
     * voucher zones read them.
     */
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
        String keyword = q.param("keyword", q.param("searchKeyword"));
        long sizeFrom = Long.parseLong(q.param("packageSizeStart", "0"));
        long sizeTo = Long.parseLong(q.param("packageSizeEnd", String.valueOf(Long.MAX_VALUE)));
        boolean h5 = "h5".equals(q.param("terminal"));
        boolean mod = "1".equals(q.param("filterRule"));
        String player = "1".equals(q.param("filterUserPlayed")) && q.user() != null ? Store.str(q.user(), "id") : null;
        JsonArray out = new JsonArray();
        for (JsonElement e : q.store.list("games")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject app = g.getAsJsonObject("app");
            if (dataId != null && !dataId.isEmpty() && !contains(g.getAsJsonArray("dataIds"), dataId)) continue;
            if (category != null && !category.isEmpty() && !category.equals(Store.str(app, "categoryId"))) continue;
            if (keyword != null && !keyword.isEmpty() && !String.valueOf(Store.str(app, "name")).contains(keyword)) continue;
            if (tag != null && !tag.isEmpty() && !hasTag(g, tag)) continue;
            if (!g.has(h5 ? "appPackageH5" : "androidPackage") || mod && !g.has("modFeatureKeywords")) continue;
            if (player != null && q.store.first("playedGames", p -> player.equals(Store.str(p, "userId"))
                    && Store.str(app, "id").equals(Store.str(p, "appId"))) == null) continue;
            if (!anyFeature && (featured == null || !contains(featured.getAsJsonArray("appIds"), Store.str(app, "id")))) continue;
            long size = g.has("androidPackage") ? Store.num(g.getAsJsonObject("androidPackage"), "size") : 0;
            if (size < sizeFrom || size > sizeTo) continue;
            out.add(zones(q, entity(g)));
        }
        return out;
    }

    /**
     * The game's gifts (vipGiftBags, but rebate gifts) and vouchers with the signed-in user's VIP level and claims;
     * in the column of the one-yuan zone (a multiTabs one-gift-region) its VIP gifts for sale instead, with whether
     * the user's VIP level may buy them (condition 1) and has bought them (receiveStatus 1).
     */
    private static JsonObject zones(Request q, JsonObject entity) {
        String appId = Store.str(entity.getAsJsonObject("app"), "id");
        JsonObject user = q.user();
        String userId = user == null ? "" : Store.str(user, "id");
        long level = user == null ? 0 : Store.num(user, "vipLevel");
        String dataId = q.param("dataId", "");
        boolean forSale = q.store.first("multiTabs", t -> "one-gift-region".equals(Store.str(t, "specialCode"))
                && dataId.equals(Store.str(t, "dataId"))) != null;
        JsonArray gifts = new JsonArray();
        for (JsonElement e : forSale ? q.store.where("vipGifts", g -> appId.equals(Store.str(g, "appId")) && Store.num(g, "price") > 0)
                : q.store.where("gifts", g -> appId.equals(Store.str(g, "appId")) && Store.num(g, "type") != 3)) {
            JsonObject g = e.getAsJsonObject();
            JsonObject gift = Json.obj("id", g.get("id"), "name", Store.str(g, "name"), "introduction", Store.str(g, "content"),
                    "restrictionVipLevel", Store.num(g, "vipLevel"), "userVipLevel", level,
                    "remainNum", Store.num(g, "remain"), "priceStr", g.has("price") ? String.format("%.2f", Store.num(g, "price") / 100.0) : null);
            if (forSale) {
                gift.addProperty("condition", level > 0 && level >= Store.num(g, "vipLevel") ? 1 : 0);
                gift.addProperty("receiveStatus", HomeRoutes.paid(q, g, userId) ? 1 : 0);
            }
            gifts.add(gift);
        }
        JsonArray vouchers = new JsonArray();
        for (JsonElement e : q.store.where("vouchers", v -> appId.equals(Store.str(v, "appId")))) {
            JsonObject v = e.getAsJsonObject();
            boolean claimed = q.store.first("voucherReceipts", r -> userId.equals(Store.str(r, "userId"))
                    && Store.str(v, "id").equals(Store.str(r, "voucherId"))) != null;
            vouchers.add(Json.obj("name", Store.str(v, "name"), "receiveStatus", claimed ? 1 : 0, "remainNum", Store.num(v, "remain"),
                    "totalNum", Store.num(v, "total"), "receiveTermStr", "满" + Store.num(v, "minAmount") + "元可用"));
        }
        if (gifts.size() > 0) entity.add("vipGiftBags", gifts);
        if (vouchers.size() > 0) entity.add("vouchers", vouchers);
        return entity;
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
