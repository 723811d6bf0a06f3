package stubserver;

import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Comments on games and topics: posting (with their pictures), the comment list, and the activity banners of page positions. */
final class CommentRoutes {
    private CommentRoutes() {
    }

    static void register(Router r) {
        // a comment on a game (targetId = appId) or on a topic (targetId = specialId)
        r.post("api/comment/v2/comment/app", q -> post(q, "appId", GameRoutes.game(q, q.param("targetId")).get("id").getAsString()));
        r.post("api/comment/v2/comment/special-topic", q -> post(q, "specialId", q.required("targetId")));
        // a game's comments, newest first; paged
        r.get("api/comment/v1/comment/app/list", q -> {
            String appId = q.param("targetId", q.param("appId"));
            JsonArray out = new JsonArray();
            JsonArray all = q.store.where("comments", c -> appId != null && appId.equals(Store.str(c, "appId")));
            for (int i = all.size() - 1; i >= 0; i--) out.add(listItem(q, all.get(i).getAsJsonObject()));
            return Json.page(out, q);
        });
        // the activities shown at each position the request names: {code: [activity...]}
        r.get("api/activity-new/v1/activity/get-by-position-codes", q -> {
            JsonObject out = new JsonObject();
            for (String code : q.required("codes").split(",")) {
                String c = code.trim();
                JsonArray list = new JsonArray();
                for (JsonElement p : q.store.where("positionActivities", p -> c.equals(Store.str(p, "positionCode")))) {
                    JsonObject activity = q.store.byId("activities", Store.str(p.getAsJsonObject(), "activityId"));
                    if (activity != null) list.add(activity);
                }
                out.add(c, list);
            }
            return out;
        });
    }

    /** Stores the signed-in user's comment with its score and pictures (commentFileList[i].url) and answers the tip to show. */
    static JsonObject post(Request q, String targetField, String targetId) {
        JsonObject user = q.requireUser();
        String content = q.param("content", "").trim();
        JsonArray images = new JsonArray();
        for (int i = 0; q.param("commentFileList[" + i + "].url") != null; i++) {
            images.add(q.param("commentFileList[" + i + "].url"));
        }
        if (content.isEmpty() && images.size() == 0) throw new ApiError(400, "评论内容不能为空");
        int score = q.intParam("score", 0);
        if ("appId".equals(targetField) && (score < 1 || score > 5)) throw new ApiError(400, "请先为游戏评分");
        JsonObject comment = obj(targetField, Long.parseLong(targetId), "userId", user.get("id"), "content", content,
                "score", score, "images", images, "createTime", System.currentTimeMillis() / 1000, "likes", 0);
        q.store.add("comments", comment);
        return obj("tipsContent", images.size() > 0 ? "图文评论发表成功" : "评论发表成功");
    }

    /** A stored comment as the comment list reads it (CommentListInfo). */
    static JsonObject listItem(Request q, JsonObject c) {
        JsonObject user = q.store.byId("users", Store.str(c, "userId"));
        JsonArray files = new JsonArray();
        if (c.has("images")) {
            for (JsonElement url : c.getAsJsonArray("images")) files.add(obj("type", 1, "url", url.getAsString()));
        }
        return obj("id", c.get("id"), "userId", c.get("userId"), "targetId", c.get("appId"), "targetType", 1,
                "content", Store.str(c, "content"), "score", c.get("score"), "praise", c.get("likes"),
                "createTime", c.get("createTime"), "commentFileList", files,
                "userInfo", user == null ? null : obj("userName", Store.str(user, "nickname"), "headUrl", Store.str(user, "avatar"),
                        "vipLevel", user.get("vipLevel")));
    }
}
