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
        // a video shared to a platform (type): kept, and counted on the video
        r.get("video/sharing_report", Json.stateEnvelope(q -> {
            String videoId = q.required("video_id");
            JsonObject v = q.store.byId("videos", videoId);
            if (v == null) throw new ApiError(404, "视频不存在");
            q.store.add("videoShares", obj("videoId", videoId, "platform", q.param("type")));
            v.addProperty("shareCount", Store.num(v, "shareCount") + 1);
            return null;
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
        // the recommended feed: the videos the posted user_behaviour ({"list": [ids]}) has not yet seen, page_max of them
        // (10 unless asked), and the behaviour to send with the next request (the seen ids and these)
        r.post("video/video_home", Json.stateEnvelope(q -> {
            JsonArray seen = new JsonArray();
            String behaviour = q.param("user_behaviour");
            if (behaviour != null && !behaviour.isEmpty()) {
                JsonElement b = com.google.gson.JsonParser.parseString(behaviour);
                if (b.isJsonObject() && b.getAsJsonObject().has("list") && b.getAsJsonObject().get("list").isJsonArray()) {
                    seen = b.getAsJsonObject().getAsJsonArray("list");
                }
            }
            java.util.Set<Long> seenIds = new java.util.HashSet<>();
            for (JsonElement e : seen) seenIds.add((long) e.getAsDouble());
            JsonObject me = q.user();
            String myId = me == null ? null : Store.str(me, "id");
            int max = Math.max(1, q.intParam("page_max", 10));
            JsonArray out = new JsonArray();
            JsonArray nowSeen = seen.deepCopy();
            for (JsonElement e : q.store.list("videos")) {
                JsonObject v = e.getAsJsonObject();
                if (seenIds.contains(Store.num(v, "id")) || out.size() >= max) continue;
                out.add(homeRow(q, myId, v));
                nowSeen.add(Store.num(v, "id"));
            }
            return obj("list", out, "user_behaviour", obj("list", nowSeen));
        }));
        // whether the signed-in user passed the publishing quiz: refused until the quiz is passed
        r.get("video/is_exam", Json.stateEnvelope(q -> {
            String uid = Store.str(q.requireUser(), "id");
            if (q.store.first("videoExamPassed", x -> uid.equals(Store.str(x, "userId"))) == null) throw new ApiError(400, "未通过答题");
            return null;
        }));
        // the signed-in user passed the publishing quiz
        r.get("video/pass_the_exam", Json.stateEnvelope(q -> {
            String uid = Store.str(q.requireUser(), "id");
            if (q.store.first("videoExamPassed", x -> uid.equals(Store.str(x, "userId"))) == null) {
                q.store.add("videoExamPassed", obj("userId", uid));
            }
            return null;
        }));
        // the signed-in user marks video_id as not interesting: it is left out of their lists
        r.get("video/uninterested", Json.stateEnvelope(q -> {
            String uid = Store.str(q.requireUser(), "id");
            String videoId = q.required("video_id");
            if (q.store.byId("videos", videoId) == null) throw new ApiError(404, "视频不存在");
            q.store.add("videoUninterested", obj("userId", uid, "videoId", videoId));
            return null;
        }));
        // how long a video was watched (play_time, seconds), kept for the video's play count
        r.get("api/data-report/v1/play-log", Json.stateEnvelope(q -> {
            String videoId = q.required("video_id");
            if (q.store.byId("videos", videoId) == null) throw new ApiError(404, "视频不存在");
            q.store.add("videoPlayLogs", obj("videoId", videoId, "playTime", q.intParam("play_time", 0)));
            return null;
        }));
        // the videos user_id released (else the signed-in user's), newest first; paged by page_start/page_max
        r.get("video/user_release_list", Json.stateEnvelope(q -> {
            String userId = q.param("user_id");
            if (userId == null || userId.isEmpty()) userId = Store.str(q.requireUser(), "id");
            String uid = userId;
            return Json.page(videoRows(q, q.store.where("videos", v -> uid.equals(Store.str(v, "userId")))), q);
        }));
        // the videos the signed-in user liked, latest like first; paged
        r.get("video/user_like_list", Json.stateEnvelope(q -> {
            String uid = Store.str(q.requireUser(), "id");
            JsonArray likes = q.store.where("videoLikes", l -> uid.equals(Store.str(l, "userId")));
            JsonArray videos = new JsonArray();
            for (int i = likes.size() - 1; i >= 0; i--) {
                JsonObject v = q.store.byId("videos", Store.str(likes.get(i).getAsJsonObject(), "videoId"));
                if (v != null) videos.add(v);
            }
            JsonArray rows = videoRows(q, videos);
            JsonArray inOrder = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) inOrder.add(rows.get(i));
            return Json.page(inOrder, q);
        }));
        // the videos of the users the signed-in user follows, newest first; paged
        r.get("video/follow_list", Json.stateEnvelope(q -> {
            String uid = Store.str(q.requireUser(), "id");
            return Json.page(videoRows(q, q.store.where("videos", v -> follows(q, uid, Store.str(v, "userId")))), q);
        }));
        // the replies under comment_id, oldest first, with their count; paged by page_start/page_max
        r.get("video/reply_list", Json.stateEnvelope(q -> {
            String commentId = q.required("comment_id");
            JsonArray all = q.store.where("videoCommentReplies", x -> commentId.equals(Store.str(x, "commentId")));
            JsonArray out = new JsonArray();
            for (JsonElement e : all) {
                JsonObject x = e.getAsJsonObject();
                JsonObject user = q.store.byId("users", Store.str(x, "userId"));
                out.add(obj("id", Store.str(x, "id"), "user_id", Store.str(x, "userId"), "user_nick", Store.str(user, "nickname"),
                        "head_url", Store.str(user, "avatar"), "content", Store.str(x, "content"), "create_time", Store.str(x, "createTime")));
            }
            return obj("count", all.size(), "list", Json.page(out, q));
        }));
        // the signed-in user replies to comment_id
        r.get("video/reply", Json.stateEnvelope(q -> {
            String uid = Store.str(q.requireUser(), "id");
            JsonObject c = q.store.byId("videoComments", q.required("comment_id"));
            if (c == null) throw new ApiError(404, "评论不存在");
            String content = q.required("content").trim();
            if (content.isEmpty()) throw new ApiError(400, "请输入回复内容");
            q.store.add("videoCommentReplies", obj("commentId", Store.num(c, "id"), "userId", Long.parseLong(uid), "content", content,
                    "createTime", System.currentTimeMillis() / 1000));
            return null;
        }));
        // the tipping panel of video_id: the signed-in user's beans, the amounts to choose, what the video has had
        r.get("video/give_bamen_dou_ui.action", Json.stateEnvelope(q -> {
            String uid = Store.str(q.requireUser(), "id");
            String videoId = q.required("video_id");
            if (q.store.byId("videos", videoId) == null) throw new ApiError(404, "视频不存在");
            JsonArray tips = q.store.where("videoTips", t -> videoId.equals(Store.str(t, "videoId")));
            java.util.Set<String> tippers = new java.util.HashSet<>();
            for (JsonElement e : tips) tippers.add(Store.str(e.getAsJsonObject(), "userId"));
            return obj("bamen_dou", balance(q, uid), "amounts", new int[] {1, 5, 10, 50},
                    "reward_num", tipped(q, videoId), "reward_user_num", tippers.size());
        }));
        // the signed-in user tips video_id num of their beans (to the uploader); refused when they have fewer or tip their own video
        r.get("video/give_bamen_dou.action", Json.stateEnvelope(q -> {
            JsonObject me = q.requireUser();
            String uid = Store.str(me, "id");
            JsonObject v = q.store.byId("videos", q.required("video_id"));
            if (v == null) throw new ApiError(404, "视频不存在");
            if (uid.equals(Store.str(v, "userId"))) throw new ApiError(400, "不能打赏自己的视频");
            int num = q.intParam("num", 0);
            if (num <= 0) throw new ApiError(400, "请选择打赏数目");
            if (balance(q, uid) < num) throw new ApiError(400, "八门豆不足");
            TaskRoutes.credit(q, me, -num, "视频打赏");
            JsonObject uploader = q.store.byId("users", Store.str(v, "userId"));
            if (uploader != null) TaskRoutes.credit(q, uploader, num, "收到视频打赏");
            q.store.add("videoTips", obj("videoId", Store.num(v, "id"), "userId", Long.parseLong(uid), "num", num,
                    "createTime", System.currentTimeMillis() / 1000));
            return null;
        }));
        // the tips of video_id, newest first; paged
        r.get("video/reward_record_list.action", Json.stateEnvelope(q -> {
            String videoId = q.required("video_id");
            JsonArray tips = q.store.where("videoTips", t -> videoId.equals(Store.str(t, "videoId")));
            JsonArray out = new JsonArray();
            for (int i = tips.size() - 1; i >= 0; i--) {
                JsonObject t = tips.get(i).getAsJsonObject();
                JsonObject user = q.store.byId("users", Store.str(t, "userId"));
                out.add(obj("user_id", Store.str(t, "userId"), "user_nick", Store.str(user, "nickname"), "head_url", Store.str(user, "avatar"),
                        "num", Store.num(t, "num"), "create_time", Store.str(t, "createTime")));
            }
            return Json.page(out, q);
        }));
        // the homepage header of user_id: nickname, head, how many videos, likes, fans and follows, and whether the signed-in user follows them
        r.get("video/user_interface", Json.stateEnvelope(q -> {
            String userId = q.required("user_id");
            JsonObject user = q.store.byId("users", userId);
            if (user == null) throw new ApiError(404, "用户不存在");
            JsonArray videos = q.store.where("videos", v -> userId.equals(Store.str(v, "userId")));
            long likes = 0;
            for (JsonElement e : videos) likes += Store.num(e.getAsJsonObject(), "likeCount");
            JsonObject me = q.user();
            return obj("user_id", userId, "user_nick", Store.str(user, "nickname"), "head_url", Store.str(user, "avatar"),
                    "video_num", videos.size(), "like_num", likes,
                    "fans_num", q.store.where("follows", f -> userId.equals(Store.str(f, "followUserId"))).size(),
                    "follow_num", q.store.where("follows", f -> userId.equals(Store.str(f, "userId"))).size(),
                    "is_follow", me != null && follows(q, Store.str(me, "id"), userId) ? "1" : "0");
        }));
        // the reasons a video can be reported for
        // the hot search words the video search shows before a search
        r.get("video/hot_search_word_list", Json.stateEnvelope(q -> q.store.list("videoHotSearchWords")));
        r.get("video/reporting_options", Json.stateEnvelope(q -> q.store.list("videoReportOptions")));
        // the signed-in user reports a video (state "1", the default), a forum post ("2") or a forum
        // comment ("3") for one of the reasons, with an optional description
        r.get("video/report", Json.stateEnvelope(q -> {
            String uid = Store.str(q.requireUser(), "id");
            String videoId = q.required("video_id");
            String state = q.param("state", "1");
            String kind = "3".equals(state) ? "forumReplies" : "2".equals(state) ? "forumPosts" : "videos";
            if (q.store.byId(kind, videoId) == null) throw new ApiError(404, "videos".equals(kind) ? "视频不存在" : "举报对象不存在");
            if (q.store.byId("videoReportOptions", q.required("reporting_id")) == null) throw new ApiError(400, "请选择举报原因");
            q.store.add("videoReports", obj("userId", uid, "videoId", videoId, "state", state, "reportingId", q.param("reporting_id"),
                    "content", q.param("content")));
            return null;
        }));
    }

    /** A video as the feeds' rows show it, with what the user myId did (liked it, follows its uploader). */
    static JsonObject homeRow(Request q, String myId, JsonObject v) {
        String uploader = Store.str(v, "userId");
        JsonObject user = q.store.byId("users", uploader);
        return obj("id", Store.num(v, "id"), "title", Store.str(v, "title"), "video_url", Store.str(v, "videoUrl"),
                "video_cover_img", Store.str(v, "cover"), "width", Store.str(v, "width"), "height", Store.str(v, "height"),
                "create_time", Store.str(v, "createTime"), "video_user_id", uploader, "video_user_nick", Store.str(user, "nickname"),
                "video_head_url", Store.str(user, "avatar"), "like_num", Store.num(v, "likeCount"), "comment_num", Store.num(v, "commentCount"),
                "bm_dou_num", tipped(q, Store.str(v, "id")), "share_num", Store.str(v, "shareCount"),
                "is_praise", liked(q, myId, Store.str(v, "id")) ? "1" : "0", "is_follow", follows(q, myId, uploader) ? "1" : "0",
                "app_id", Store.str(v, "appId"));
    }

    /** Video rows of the list pages, newest first, with the game to download and what the signed-in user did. */
    private static JsonArray videoRows(Request q, JsonArray videos) {
        JsonObject me = q.user();
        String myId = me == null ? null : Store.str(me, "id");
        JsonArray out = new JsonArray();
        for (int i = videos.size() - 1; i >= 0; i--) {
            JsonObject v = videos.get(i).getAsJsonObject();
            if (myId != null && q.store.first("videoUninterested",
                    x -> myId.equals(Store.str(x, "userId")) && Store.str(v, "id").equals(Store.str(x, "videoId"))) != null) continue;
            String uploader = Store.str(v, "userId");
            JsonObject user = q.store.byId("users", uploader);
            JsonObject game = q.store.byId("games", Store.str(v, "appId"));
            JsonObject app = game == null ? null : game.getAsJsonObject("app");
            JsonObject pkg = game == null ? null : game.getAsJsonObject("androidPackage");
            out.add(obj("id", Store.num(v, "id"), "title", Store.str(v, "title"), "video_url", Store.str(v, "videoUrl"),
                    "video_cover_img", Store.str(v, "cover"), "width", Store.str(v, "width"), "height", Store.str(v, "height"),
                    "create_time", Store.str(v, "createTime"), "user_id", uploader, "user_nick", Store.str(user, "nickname"),
                    "head_url", Store.str(user, "avatar"), "like_num", Store.num(v, "likeCount"), "comment_num", Store.num(v, "commentCount"),
                    "bm_dou_num", tipped(q, Store.str(v, "id")), "share_num", Store.str(v, "shareCount"),
                    "is_like", liked(q, myId, Store.str(v, "id")) ? "1" : "0", "app_id", Store.str(v, "appId"),
                    "app_name", app == null ? null : Store.str(app, "name"), "app_icon", app == null ? null : Store.str(app, "icon"),
                    "package_name", pkg == null ? null : Store.str(pkg, "packageName"),
                    "download_url", pkg == null ? null : Store.str(pkg, "downloadUrl"),
                    "version_code", pkg == null ? null : Store.str(pkg, "versionCode")));
        }
        return out;
    }

    /** The beans (八门豆) of a user: their one balance, users[].points. */
    private static long balance(Request q, String userId) {
        JsonObject user = q.store.byId("users", userId);
        return user == null ? 0 : Store.num(user, "points");
    }

    /** The coins tipped to a video. */
    private static long tipped(Request q, String videoId) {
        long sum = 0;
        for (JsonElement e : q.store.where("videoTips", t -> videoId.equals(Store.str(t, "videoId")))) sum += Store.num(e.getAsJsonObject(), "num");
        return sum;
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
