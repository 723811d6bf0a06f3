package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.Json.obj;

/** Lists opened from the home page: new games to book, a notice's game push, time-limited tasks, browse history. */
final class HomeListRoutes {
    private HomeListRoutes() {
    }

    static void register(Router r) {
        // the games the signed-in user looked at (browseHistory), newest first; paged
        r.get("api/app-new/v1/app/browse-history", q -> {
            String userId = Store.str(q.requireUser(), "id");
            JsonArray rows = q.store.where("browseHistory", b -> userId.equals(Store.str(b, "userId")));
            JsonArray out = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonObject b = rows.get(i).getAsJsonObject();
                JsonObject game = q.store.byId("games", Store.str(b, "appId"));
                if (game != null) out.add(obj("createTime", Store.str(b, "createTime"), "app", GameRoutes.entity(game)));
            }
            return Json.page(out, q);
        });
        // the new games of a column (dataId; "0" or none: all), with the signed-in user's booking
        // state (1 booked, 2 not) and how many have booked each; paged
        r.get("api/app-new/v1/app-data/list-new-game", q -> {
            String dataId = q.param("dataId");
            boolean all = dataId == null || dataId.isEmpty() || "0".equals(dataId);
            JsonObject user = q.user();
            String userId = user == null ? null : Store.str(user, "id");
            JsonArray out = new JsonArray();
            for (JsonElement e : q.store.where("newGames", n -> all || dataId.equals(Store.str(n, "dataId")))) {
                JsonObject n = e.getAsJsonObject();
                String appId = Store.str(n, "appId");
                JsonObject game = q.store.byId("games", appId);
                if (game == null) continue;
                JsonObject entity = GameRoutes.entity(game);
                for (String field : new String[]{"functionType", "functionTypeStr", "showTime", "subscriptionDate", "hotSubscription"}) {
                    entity.add(field, n.get(field));
                }
                entity.add("newAppSubscription", subscription(q, appId, n, userId));
                out.add(entity);
            }
            return Json.page(out, q);
        });
        // open-server schedule (kaifu: appId, area, areaName, startTime in seconds): type 2 the
        // servers still to open, 1 those opened; the dates (UTC+8) that have any, the servers of
        // one date (none: all), today's servers under their opening times
        r.get("api/app-surround/v1/kaifu/date-tab", q -> {
            JsonArray out = new JsonArray();
            java.util.List<String> dates = new java.util.ArrayList<>();
            for (JsonElement e : kaifu(q, q.param("type"))) {
                String date = time(Store.num(e.getAsJsonObject(), "startTime")).substring(0, 10);
                if (!dates.contains(date)) dates.add(date);
            }
            for (String date : dates) out.add(obj("openServiceDate", date));
            return out;
        });
        r.get("api/app-surround/v1/kaifu/list", q -> {
            String date = q.param("date");
            JsonArray out = new JsonArray();
            for (JsonElement e : kaifu(q, q.param("type"))) {
                JsonObject k = e.getAsJsonObject();
                if (date != null && !date.isEmpty() && !time(Store.num(k, "startTime")).startsWith(date)) continue;
                JsonObject entity = kaifuEntity(q, k);
                if (entity != null) out.add(entity);
            }
            return Json.page(out, q);
        });
        r.get("api/app-surround/v1/kaifu/list/today", q -> {
            String today = time(System.currentTimeMillis() / 1000).substring(0, 10);
            JsonArray times = new JsonArray();
            java.util.List<String> seen = new java.util.ArrayList<>();
            JsonArray out = new JsonArray();
            for (JsonElement e : kaifu(q, null)) {
                JsonObject k = e.getAsJsonObject();
                String at = time(Store.num(k, "startTime"));
                JsonObject entity = at.startsWith(today) ? kaifuEntity(q, k) : null;
                if (entity == null) continue;
                entity.addProperty("openServiceDate", at.substring(11));
                out.add(entity);
                if (!seen.contains(at.substring(11))) {
                    seen.add(at.substring(11));
                    times.add(obj("openServiceDate", at.substring(11)));
                }
            }
            return obj("openTimeVoList", times, "openServiceVoList", out);
        });
        // a notice pushing games: its title, text and the column (dataId) of its games
        r.get("api/new-message/v1/notice/details", q -> {
            JsonObject notice = q.store.byId("noticeDetails", q.required("id"));
            if (notice == null) throw new ApiError(404, "通告不存在");
            return obj("dataId", Store.num(notice, "dataId"), "title", Store.str(notice, "title"),
                    "content", Store.str(notice, "content"));
        });
        // the time-limited tasks running now, each with its games and the signed-in user's progress in them
        r.get("api/task/v1/time-limit-task/info/list", q -> {
            long now = System.currentTimeMillis() / 1000;
            JsonObject user = q.user();
            String userId = user == null ? null : Store.str(user, "id");
            JsonArray out = new JsonArray();
            for (JsonElement e : q.store.where("limitTasks",
                    t -> Store.num(t, "startTime") <= now && now <= Store.num(t, "endTime"))) {
                JsonObject t = e.getAsJsonObject();
                String taskId = Store.str(t, "id");
                JsonArray apps = new JsonArray();
                for (JsonElement a : t.getAsJsonArray("appIds")) {
                    String appId = a.getAsString();
                    JsonObject game = q.store.byId("games", appId);
                    if (game == null) continue;
                    JsonObject app = game.getAsJsonObject("app");
                    JsonObject progress = userId == null ? null : q.store.first("limitTaskProgress",
                            p -> userId.equals(Store.str(p, "userId")) && taskId.equals(Store.str(p, "taskId"))
                                    && appId.equals(Store.str(p, "appId")));
                    apps.add(obj("appId", Store.num(app, "id"), "appName", Store.str(app, "name"), "icon", Store.str(app, "icon"),
                            "appCornerMarks", new JsonArray(), "taskStatus", Store.num(progress, "taskStatus"),
                            "userRechargeAmount", Store.num(progress, "rechargeAmount")));
                }
                out.add(obj("name", Store.str(t, "name"), "description", Store.str(t, "description"),
                        "classification", Store.str(t, "classification"), "startTime", time(Store.num(t, "startTime")),
                        "endTime", time(Store.num(t, "endTime")), "rechargeAmount", Store.num(t, "rechargeAmount"),
                        "taskReward", t.get("reward"), "taskRefAppList", apps));
            }
            return out;
        });
    }

    /** kaifu records of a type (2 to open, ascending; 1 opened, latest first; else all, ascending) */
    private static java.util.List<JsonElement> kaifu(Request q, String type) {
        long now = System.currentTimeMillis() / 1000;
        java.util.List<JsonElement> rows = new java.util.ArrayList<>();
        for (JsonElement e : q.store.where("kaifu", k -> !"2".equals(type) && !"1".equals(type)
                || "2".equals(type) == Store.num(k, "startTime") > now)) rows.add(e);
        rows.sort(java.util.Comparator.comparingLong(e -> Store.num(e.getAsJsonObject(), "startTime")));
        if ("1".equals(type)) java.util.Collections.reverse(rows);
        return rows;
    }

    /** a kaifu record as the game entity carrying it (kaifu.startTime in milliseconds) */
    private static JsonObject kaifuEntity(Request q, JsonObject k) {
        JsonObject game = q.store.byId("games", Store.str(k, "appId"));
        if (game == null) return null;
        JsonObject entity = GameRoutes.entity(game);
        long start = Store.num(k, "startTime");
        entity.add("kaifu", obj("area", Store.str(k, "area"), "areaName", Store.str(k, "areaName"),
                "openTime", time(start), "startTime", start * 1000));
        // 1: the server has opened, 2: still to open
        entity.addProperty("openServiceStatus", start <= System.currentTimeMillis() / 1000 ? 1 : 2);
        return entity;
    }

    private static String time(long seconds) {
        return java.time.LocalDateTime.ofEpochSecond(seconds, 0, java.time.ZoneOffset.ofHours(8))
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    /**
     * A game's booking as the new-game rows carry it: the user's state (1 booked, 2 not), how many
     * have booked it, and its new-game row's (n, may be null) online time.
     */
    static JsonObject subscription(Request q, String appId, JsonObject n, String userId) {
        JsonArray booked = q.store.where("subscriptions", s -> appId.equals(Store.str(s, "appId")));
        boolean mine = false;
        for (JsonElement s : booked) mine |= userId != null && userId.equals(Store.str(s.getAsJsonObject(), "userId"));
        return obj("state", mine ? 1 : 2, "subscriptionUsers", booked.size(),
                "subscriptionEndTime", Store.str(n, "subscriptionEndTime"));
    }
}
