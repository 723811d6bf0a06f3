package stubserver;

import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * My earnings (bbs_four/reward_*, video/user_profit_list), in the forum's {state, msg, data}
 * envelope: the tips the signed-in user received and gave, on forum posts and replies
 * (`forumTips`) and on short videos (`videoTips`), newest first and paged by page_start/page_max;
 * and the beans their videos earned by day (UTC+8).
 */
final class EarningsRoutes {
    private EarningsRoutes() {
    }

    static void register(Router r) {
        // the tips received: state 0 a post, 1 a reply, 3 a video; the tipper's nick and head
        r.get("bbs_four/reward_income_list", Json.stateEnvelope(q -> {
            String uid = Store.str(q.requireUser(), "id");
            return Json.page(tips(q, uid, true), q);
        }));
        // the tips given: the nick of whom they went to
        r.get("bbs_four/reward_expenses_list", Json.stateEnvelope(q -> {
            String uid = Store.str(q.requireUser(), "id");
            return Json.page(tips(q, uid, false), q);
        }));
        // the totals of the beans received and given
        r.get("bbs_four/reward_income_data", Json.stateEnvelope(q -> {
            String uid = Store.str(q.requireUser(), "id");
            return obj("income", total(tips(q, uid, true)), "expenses", total(tips(q, uid, false)));
        }));
        // the beans the user's videos were tipped, a line a day, latest day first
        r.get("video/user_profit_list", Json.stateEnvelope(q -> {
            String uid = Store.str(q.requireUser(), "id");
            Map<String, Long> byDay = new LinkedHashMap<>();
            for (JsonElement e : tips(q, uid, true)) {
                JsonObject tip = e.getAsJsonObject();
                if ("3".equals(Store.str(tip, "state"))) byDay.merge(Store.str(tip, "create_time").substring(0, 10), Store.num(tip, "dou_num"), Long::sum);
            }
            JsonArray days = new JsonArray();
            byDay.forEach((day, beans) -> days.add(obj("create_time_str", day, "dou_num", beans)));
            return obj("list", Json.page(days, q));
        }));
    }

    /** received: tips on the user's posts, replies and videos; else the tips the user gave. Newest first. */
    private static JsonArray tips(Request q, String uid, boolean received) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : q.store.list("forumTips")) {
            JsonObject tip = e.getAsJsonObject();
            boolean reply = "2".equals(Store.str(tip, "targetType"));
            JsonObject target = q.store.byId(reply ? "forumReplies" : "forumPosts", Store.str(tip, "targetId"));
            if (target == null) continue;
            String title = reply ? Store.str(target, "content") : Store.str(target, "title");
            add(q, rows, tip, received, uid, Store.str(target, "userId"), reply ? "1" : "0", Store.str(tip, "targetId"), title, Store.num(tip, "beans"));
        }
        for (JsonElement e : q.store.list("videoTips")) {
            JsonObject tip = e.getAsJsonObject();
            JsonObject video = q.store.byId("videos", Store.str(tip, "videoId"));
            if (video == null) continue;
            add(q, rows, tip, received, uid, Store.str(video, "userId"), "3", Store.str(tip, "videoId"), Store.str(video, "title"), Store.num(tip, "num"));
        }
        rows.sort((a, b) -> Long.compare(Store.num(b, "time"), Store.num(a, "time")));
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            row.remove("time");
            out.add(row);
        }
        return out;
    }

    private static void add(Request q, List<JsonObject> rows, JsonObject tip, boolean received, String uid,
                            String ownerId, String state, String targetId, String title, long beans) {
        String giverId = Store.str(tip, "userId");
        if (!uid.equals(received ? ownerId : giverId)) return;
        JsonObject other = q.store.byId("users", received ? giverId : ownerId);
        long time = Store.num(tip, "createTime");
        rows.add(obj("state", state, "target_id", targetId,
                "user_nick", other == null ? null : Store.str(other, "nickname"),
                "user_icon", other == null ? null : Store.str(other, "avatar"),
                "title", title, "dou_num", beans, "create_time", date(time), "time", time));
    }

    private static long total(JsonArray rows) {
        long sum = 0;
        for (JsonElement e : rows) sum += Store.num(e.getAsJsonObject(), "dou_num");
        return sum;
    }

    private static String date(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(new Date(seconds * 1000));
    }
}
