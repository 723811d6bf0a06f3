package stubserver;

import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The short-video service (video/...), answering in its {state, msg, data} envelope: the comments
 * a user wrote, the signed-in user's videos in review, and reporting a video.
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
}
