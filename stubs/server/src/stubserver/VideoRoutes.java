package stubserver;

import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The short-video service (video/...), answering in its {state, msg, data} envelope: the comments
 * a user wrote, the signed-in user's videos in review, and reporting a video; a video's details and
 * comments, commenting, likes, follows and fans, publishing and sharing a video, the games to tag.
 */
final class VideoRoutes {
    private VideoRoutes() {
    }

    static void register(Router r) {
        // the comments of user_id (else of the signed-in user), newest first, each with the video it is under; paged by page_start/page_max
        r.get("video/user_comment_list", Json.stateEnvelope(q -> {
            String userId = q.param("user_id");
            if (userId == null || userId.isEmpty()) userId = Store.str(q.requireUser(), "id");
            String uid = userId;
            JsonArray all = q.store.where("videoComments", c -> uid.equals(Store.str(c, "userId")));
            JsonArray out = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject c = all.get(i).getAsJsonObject();
                JsonObject video = q.store.byId("videos", Store.str(c, "videoId"));
                out.add(obj("video_id", Store.str(c, "videoId"), "video_title", video == null ? null : Store.str(video, "title"),
                        "video_cover_img", video == null ? null : Store.str(video, "cover"), "content", Store.str(c, "content"),
                        "create_time", Store.str(c, "createTime")));
            }
            return Json.page(out, q);
        }));
        // the signed-in user's videos in review (sysState "1" in review, "2" rejected, "3" sent back), newest first; paged
        r.get("video/user_examine_list", Json.stateEnvelope(q -> {
            String uid = Store.str(q.requireUser(), "id");
            JsonArray all = q.store.where("videoExamines", v -> uid.equals(Store.str(v, "userId")));
            JsonArray out = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject v = all.get(i).getAsJsonObject();
                JsonObject game = q.store.byId("games", Store.str(v, "appId"));
                out.add(obj("title", Store.str(v, "title"),
                        "app_name", game == null ? null : Store.str(game.getAsJsonObject("app"), "name"),
                        "sys_state", Store.str(v, "sysState"), "sys_state_prompting", Store.str(v, "sysStatePrompting"),
                        "create_time", Store.str(v, "createTime"), "video_cover_img", Store.str(v, "cover")));
            }
            return Json.page(out, q);
        }));
        // one video by video_id, with whether the signed-in user liked it and follows its uploader
        r.get("video/video_details", Json.stateEnvelope(q -> {
            JsonObject v = q.store.byId("videos", q.required("video_id"));
            if (v == null) throw new ApiError(404, "视频不存在");
            JsonObject me = q.user();
            String myId = me == null ? null : Store.str(me, "id");
            String uploader = Store.str(v, "userId");
            JsonObject user = q.store.byId("users", uploader);
            JsonObject game = q.store.byId("games", Store.str(v, "appId"));
            return obj("id", Store.num(v, "id"), "title", Store.str(v, "title"), "video_url", Store.str(v, "videoUrl"),
                    "video_cover_img", Store.str(v, "cover"), "create_time", Store.str(v, "createTime"),
                    "video_user_id", uploader, "video_user_nick", Store.str(user, "nickname"), "video_head_url", Store.str(user, "avatar"),
                    "like_num", Store.num(v, "likeCount"), "comment_num", Store.num(v, "commentCount"), "share_num", Store.str(v, "shareCount"),
                    "is_praise", liked(q, myId, Store.str(v, "id")) ? "1" : "0", "is_follow", follows(q, myId, uploader) ? "1" : "0",
                    "app_id", Store.str(v, "appId"), "app_name", game == null ? null : Store.str(game.getAsJsonObject("app"), "name"));
        }));
        // the comments under video_id, newest first, with their count; paged by page_start/page_max
        r.get("video/comment_list", Json.stateEnvelope(q -> {
            String videoId = q.required("video_id");
            JsonArray all = q.store.where("videoComments", c -> videoId.equals(Store.str(c, "videoId")));
            JsonArray out = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject c = all.get(i).getAsJsonObject();
                JsonObject user = q.store.byId("users", Store.str(c, "userId"));
                String commentId = Store.str(c, "id");
                out.add(obj("id", commentId, "user_id", Store.str(c, "userId"), "user_nick", Store.str(user, "nickname"),
                        "head_url", Store.str(user, "avatar"), "content", Store.str(c, "content"), "create_time", Store.str(c, "createTime"),
                        "praise_num", Store.num(c, "likeCount"),
                        "reply_num", q.store.where("videoCommentReplies", x -> commentId.equals(Store.str(x, "commentId"))).size()));
            }
            return obj("count", all.size(), "list", Json.page(out, q));
        }));
        // the signed-in user comments on video_id; the video's comment count goes up
        r.get("video/comment", Json.stateEnvelope(q -> {
            String uid = Store.str(q.requireUser(), "id");
            JsonObject v = q.store.byId("videos", q.required("video_id"));
            if (v == null) throw new ApiError(404, "视频不存在");
            String content = q.required("content").trim();
            if (content.isEmpty()) throw new ApiError(400, "请输入评论内容");
            q.store.add("videoComments", obj("videoId", Store.num(v, "id"), "userId", Long.parseLong(uid), "content", content,
                    "createTime", System.currentTimeMillis() / 1000, "likeCount", 0));
            v.addProperty("commentCount", Store.num(v, "commentCount") + 1);
            return null;
        }));
        // the signed-in user likes (flag 1) or takes back the like (flag 2) of video_id
        r.get("video/like", Json.stateEnvelope(q -> {
            String uid = Store.str(q.requireUser(), "id");
            JsonObject v = q.store.byId("videos", q.required("video_id"));
            if (v == null) throw new ApiError(404, "视频不存在");
            String videoId = Store.str(v, "id");
            boolean like = !"2".equals(q.param("flag"));
            if (like == liked(q, uid, videoId)) return null;
            if (like) {
                q.store.add("videoLikes", obj("userId", uid, "videoId", videoId));
            } else {
                q.store.remove("videoLikes", l -> uid.equals(Store.str(l, "userId")) && videoId.equals(Store.str(l, "videoId")));
            }
            v.addProperty("likeCount", Math.max(0, Store.num(v, "likeCount") + (like ? 1 : -1)));
            return null;
        }));
        // the signed-in user follows (flag 1) or stops following (flag 2) by_user_id
        r.get("video/follow", Json.stateEnvelope(q -> {
            String uid = Store.str(q.requireUser(), "id");
            String other = q.required("by_user_id");
            if (q.store.byId("users", other) == null) throw new ApiError(404, "用户不存在");
            if (other.equals(uid)) throw new ApiError(400, "不能关注自己");
            if ("2".equals(q.param("flag"))) {
                q.store.remove("follows", f -> uid.equals(Store.str(f, "userId")) && other.equals(Store.str(f, "followUserId")));
            } else if (!follows(q, uid, other)) {
                q.store.add("follows", obj("userId", Long.parseLong(uid), "followUserId", Long.parseLong(other),
                        "createTime", System.currentTimeMillis() / 1000));
            }
            return null;
        }));
        // the signed-in user's fans, newest first: follow_state 2 when followed back, else 0; paged
        r.get("video/user_follow_list", Json.stateEnvelope(q -> {
            String uid = Store.str(q.requireUser(), "id");
            JsonArray all = q.store.where("follows", f -> uid.equals(Store.str(f, "followUserId")));
            JsonArray out = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                String fan = Store.str(all.get(i).getAsJsonObject(), "userId");
                JsonObject user = q.store.byId("users", fan);
                JsonArray videos = q.store.where("videos", v -> fan.equals(Store.str(v, "userId")));
                long likes = 0;
                for (int k = 0; k < videos.size(); k++) likes += Store.num(videos.get(k).getAsJsonObject(), "likeCount");
                out.add(obj("user_id", fan, "user_nick", Store.str(user, "nickname"), "head_url", Store.str(user, "avatar"),
                        "video_num", videos.size(), "like_num", likes, "follow_state", follows(q, uid, fan) ? "2" : "0"));
            }
            return Json.page(out, q);
        }));
        // the signed-in user publishes an uploaded video: it waits in review (sysState 1)
        r.post("video/release_video", Json.stateEnvelope(q -> {
            String uid = Store.str(q.requireUser(), "id");
            String title = q.required("title");
            String appId = q.required("app_id");
            if (q.store.byId("games", appId) == null) throw new ApiError(404, "游戏不存在");
            q.store.add("videoExamines", obj("userId", Long.parseLong(uid), "appId", Long.parseLong(appId), "title", title,
                    "videoUrl", q.required("video_url"), "cover", q.param("video_cover_img"), "sysState", "1",
                    "sysStatePrompting", "", "createTime", System.currentTimeMillis() / 1000));
            return null;
        }));
        // what a shared video shows: its title, uploader, cover and the page the link opens
        r.get("video/share_info", Json.stateEnvelope(q -> {
            JsonObject v = q.store.byId("videos", q.required("video_id"));
            if (v == null) throw new ApiError(404, "视频不存在");
            JsonObject user = q.store.byId("users", Store.str(v, "userId"));
            return obj("id", Store.str(v, "id"), "title", Store.str(v, "title"),
                    "content", "@" + Store.str(user, "nickname") + " 的游戏短视频", "image_url", Store.str(v, "cover"),
                    "share_url", "{host}/h5/video?id=" + Store.str(v, "id"));
        }));
        // the games whose name holds content (all for an empty one), for tagging a video; paged by page_start/page_max
        r.get("video/search_app", Json.stateEnvelope(q -> {
            String content = q.param("content", "");
            JsonArray out = new JsonArray();
            for (JsonElement e : q.store.list("games")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject app = g.getAsJsonObject("app");
                String name = Store.str(app, "name");
                if (name == null || !name.contains(content)) continue;
                JsonObject pkg = g.getAsJsonObject("androidPackage");
                out.add(obj("id", Store.str(g, "id"), "name", name, "icon", Store.str(app, "icon"), "summary", Store.str(app, "summary"),
                        "sizeName", pkg == null ? null : Store.str(pkg, "sizeStr")));
            }
            return Json.page(out, q);
        }));
        // the reasons a video can be reported for
        r.get("video/reporting_options", Json.stateEnvelope(q -> q.store.list("videoReportOptions")));
        // the signed-in user reports a video for one of the reasons, with an optional description
        r.get("video/report", Json.stateEnvelope(q -> {
            String uid = Store.str(q.requireUser(), "id");
            String videoId = q.required("video_id");
            if (q.store.byId("videos", videoId) == null) throw new ApiError(404, "视频不存在");
            if (q.store.byId("videoReportOptions", q.required("reporting_id")) == null) throw new ApiError(400, "请选择举报原因");
            q.store.add("videoReports", obj("userId", uid, "videoId", videoId, "reportingId", q.param("reporting_id"),
                    "content", q.param("content")));
            return null;
        }));
    }

    private static boolean liked(Request q, String userId, String videoId) {
        return userId != null && q.store.first("videoLikes",
                l -> userId.equals(Store.str(l, "userId")) && videoId.equals(Store.str(l, "videoId"))) != null;
    }

    private static boolean follows(Request q, String userId, String otherId) {
        return userId != null && otherId != null && q.store.first("follows",
                f -> userId.equals(Store.str(f, "userId")) && otherId.equals(Store.str(f, "followUserId"))) != null;
    }
}
