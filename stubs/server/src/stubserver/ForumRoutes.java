package stubserver;

import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The forum service (bbs/..., bbs_four/...), answering in its {state, msg, data} envelope: a
 * board's posts and the signed-in user's submissions waiting to be published.
 */
final class ForumRoutes {
    private ForumRoutes() {
    }

    static void register(Router r) {
        // a board's posts (forum_id): sort_type "1" by the last reply's time, "0" by posting time, newest first;
        // paged by page_start/page_max; size is the number of posts on this page
        r.get("bbs/post_list", q -> {
            String forumId = q.param("forum_id");
            if (forumId == null || forumId.isEmpty()) {
                return new Json.Raw(obj("state", 0, "msg", "版块不存在", "size", 0, "data", null));
            }
            boolean byReply = !"0".equals(q.param("sort_type"));
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement e : q.store.where("forumPosts", p -> forumId.equals(Store.str(p, "boardId")))) {
                posts.add(e.getAsJsonObject());
            }
            posts.sort(Comparator.comparingLong((JsonObject p) -> byReply ? lastActive(q, p) : Store.num(p, "createTime")).reversed());
            JsonArray all = new JsonArray();
            for (JsonObject p : posts) {
                String postId = Store.str(p, "id");
                JsonObject user = q.store.byId("users", Store.str(p, "userId"));
                JsonArray images = new JsonArray();
                if (p.has("images")) {
                    for (JsonElement img : p.getAsJsonArray("images")) images.add(obj("b_img_url", img.getAsString()));
                }
                all.add(obj("id", Store.num(p, "id"), "post_name", Store.str(p, "title"),
                        "post_content_introduction", Store.str(p, "content"), "bamen_user_id", Store.str(p, "userId"),
                        "user_nick", user == null ? null : Store.str(user, "nickname"),
                        "new_head_url", user == null ? null : Store.str(user, "avatar"),
                        "create_time", Store.str(p, "createTime"),
                        "comment_num", q.store.where("forumReplies", x -> postId.equals(Store.str(x, "postId"))).size(),
                        "upvote_num", Store.num(p, "likeCount"),
                        "top_state", "true".equals(Store.str(p, "pinned")) ? "1" : "0",
                        "essence_state", "true".equals(Store.str(p, "essence")) ? "1" : "0",
                        "list_b_img", images));
            }
            JsonArray page = Json.page(all, q);
            return new Json.Raw(obj("state", 1, "msg", "成功", "size", page.size(), "data", page));
        });
        // the head of a user's space (user_id, else the signed-in user): name, avatar, how many they follow and how
        // many follow them, and whether the signed-in user follows them (follow_state "0" no, "1" yes, "2" each other)
        r.get("bbs_four/user_header_data", Json.stateEnvelope(q -> {
            JsonObject me = q.user();
            String uid = q.param("user_id");
            if (uid == null || uid.isEmpty()) uid = Store.str(q.requireUser(), "id");
            JsonObject user = q.store.byId("users", uid);
            if (user == null) throw new ApiError(404, "用户不存在");
            String id = uid;
            String myId = me == null ? null : Store.str(me, "id");
            boolean iFollow = myId != null && !q.store.where("follows", f -> myId.equals(Store.str(f, "userId")) && id.equals(Store.str(f, "followUserId"))).isEmpty();
            boolean followsMe = myId != null && !q.store.where("follows", f -> id.equals(Store.str(f, "userId")) && myId.equals(Store.str(f, "followUserId"))).isEmpty();
            return obj("user_id", id, "user_nick", Store.str(user, "nickname"), "new_head_url", Store.str(user, "avatar"),
                    "follow_state", iFollow ? (followsMe ? "2" : "1") : "0",
                    "attention_num", q.store.where("follows", f -> id.equals(Store.str(f, "userId"))).size(),
                    "fans_num", q.store.where("follows", f -> id.equals(Store.str(f, "followUserId"))).size());
        }));
        // the signed-in user's posts and comments in review or refused (audit_state "0" in review, "2" refused), newest first, each with its board's name; paged
        r.get("bbs_four/ready_release_interface_list", Json.stateEnvelope(q -> {
            String uid = Store.str(q.requireUser(), "id");
            JsonArray all = q.store.where("forumAudits", a -> uid.equals(Store.str(a, "userId")));
            JsonArray out = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject a = all.get(i).getAsJsonObject();
                JsonObject board = q.store.byId("forumBoards", Store.str(a, "boardId"));
                String image = Store.str(a, "image");
                out.add(obj("title", Store.str(a, "title"), "forum_name", board == null ? null : Store.str(board, "name"),
                        "target_type", Store.str(a, "targetType"), "audit_state", Store.str(a, "auditState"),
                        "audit_tips", Store.str(a, "auditTips"), "audit_explain", Store.str(a, "auditExplain"),
                        "create_time", Store.str(a, "createTime"), "img_data", image == null ? null : obj("img_url", image)));
            }
            return Json.page(out, q);
        }));
    }

    /** When a post was last active: its newest reply's time, else its posting time. */
    private static long lastActive(Request q, JsonObject post) {
        String postId = Store.str(post, "id");
        long last = Store.num(post, "createTime");
        for (JsonElement e : q.store.where("forumReplies", x -> postId.equals(Store.str(x, "postId")))) {
            last = Math.max(last, Store.num(e.getAsJsonObject(), "createTime"));
        }
        return last;
    }
}
