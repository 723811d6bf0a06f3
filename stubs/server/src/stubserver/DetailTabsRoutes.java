package stubserver;

import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The detail page's strategy tab: a game's guides (strategies of appId), in their order, paged;
 * its community tab: the game's board (the forumBoards record of its appId) with its pinned posts,
 * and likes of its posts (postLikes); the info tab's tag pages; the page's tail (activities, rebate).
 */
final class DetailTabsRoutes {
    private DetailTabsRoutes() {
    }

    static void register(Router r) {
        // the detail page's tail: a game's activities (gameActivities of appId) and its recharge
        // rebate (rebateActivityDetails of appId; none when it has no rebate)
        r.get("api/app-surround/v2/game-activity/list-activity-by-appId", q -> {
            String appId = q.required("appId");
            JsonArray out = new JsonArray();
            for (JsonElement e : q.store.where("gameActivities", a -> appId.equals(Store.str(a, "appId")))) {
                out.add(obj("id", e.getAsJsonObject().get("id"), "name", Store.str(e.getAsJsonObject(), "name")));
            }
            return obj("gameActivityVos", out);
        });
        r.get("api/app-surround/v1/game-activity/rebate-activity/details", q -> {
            String appId = q.required("appId");
            return q.store.first("rebateActivityDetails", d -> appId.equals(Store.str(d, "appId")));
        });
        // a tag's page (id the tag): its lists by rule (tagDataLists), each a data id whose games carry the tag
        r.get("api/app-new/v1/data/list-by-tag-id", q -> {
            String tagId = q.required("id");
            JsonArray out = new JsonArray();
            for (JsonElement e : q.store.where("tagDataLists", t -> tagId.equals(Store.str(t, "tagId")))) {
                JsonObject t = e.getAsJsonObject();
                out.add(obj("id", t.get("id"), "dataId", t.get("id"), "name", Store.str(t, "name"), "rule", Store.str(t, "rule")));
            }
            return out;
        });
        r.get("api/app-surround/v1/app-strategy/list", q -> {
            String appId = q.required("appId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : q.store.where("strategies", s -> appId.equals(Store.str(s, "appId")))) {
                found.add(e.getAsJsonObject());
            }
            found.sort(Comparator.comparingLong(s -> Store.num(s, "sort")));
            JsonArray all = new JsonArray();
            for (JsonObject s : found) all.add(s);
            return Json.page(all, q);
        });

        // the signed-in user likes (type "1") or unlikes (type "0") a post (state "2", target_id), once a user
        r.get("bbs_four/data_praise", Json.stateEnvelope(q -> {
            String uid = Store.str(q.requireUser(), "id");
            String postId = q.required("target_id");
            if (!"2".equals(q.param("state", "2"))) throw new ApiError(400, "不支持的点赞对象");
            if (q.store.byId("forumPosts", postId) == null) throw new ApiError(404, "帖子不存在");
            q.store.remove("postLikes", l -> postId.equals(Store.str(l, "postId")) && uid.equals(Store.str(l, "userId")));
            if ("1".equals(q.param("type"))) q.store.add("postLikes", obj("postId", Long.parseLong(postId), "userId", Long.parseLong(uid)));
            return null;
        }));
        // a board (forum_id, or with is_game "1" the board of the game forum_id): name, icon,
        // introduction, post count and pinned posts (in the board and beside it, with the
        // board's moderators (forumModerators), as the board page's header reads them); state 0 when there is none
        r.get("bbs/forums_detail", q -> {
            String boardId = boardId(q);
            JsonObject board = boardId == null ? null : q.store.byId("forumBoards", boardId);
            if (board == null) {
                return new Json.Raw(obj("state", 0, "msg", "版块不存在", "data", null));
            }
            JsonArray posts = q.store.where("forumPosts", p -> boardId.equals(Store.str(p, "boardId")));
            JsonArray pinned = new JsonArray();
            for (JsonElement e : posts) {
                JsonObject p = e.getAsJsonObject();
                if ("true".equals(Store.str(p, "pinned"))) pinned.add(obj("id", Store.str(p, "id"), "post_name", Store.str(p, "title")));
            }
            JsonArray admins = new JsonArray();
            for (JsonElement m : q.store.where("forumModerators", m -> boardId.equals(Store.str(m, "boardId")))) {
                JsonObject user = q.store.byId("users", Store.str(m.getAsJsonObject(), "userId"));
                if (user != null) admins.add(obj("new_head_url", Store.str(user, "avatar")));
            }
            return new Json.Raw(obj("state", 1, "msg", "成功", "data", obj("b_forum", obj("id", boardId,
                    "forum_name", Store.str(board, "name"), "head_img_url", Store.str(board, "icon"),
                    "forum_introduction", Store.str(board, "description"), "forum_all_speak_num", String.valueOf(posts.size()),
                    "list_top_post", pinned), "list_top_post", pinned, "list_forum_admin", admins)));
        });
    }

    /** How many users liked the post (postLikes), beyond its likeCount. */
    static long postLikes(Request q, String postId) {
        return q.store.where("postLikes", l -> postId.equals(Store.str(l, "postId"))).size();
    }

    /** "1" when the signed-in user liked the post, else "0". */
    static String likedBy(Request q, String postId) {
        JsonObject me = q.user();
        if (me == null) return "0";
        String uid = Store.str(me, "id");
        return q.store.first("postLikes", l -> postId.equals(Store.str(l, "postId")) && uid.equals(Store.str(l, "userId"))) == null ? "0" : "1";
    }

    /** The board a request names: forum_id, or with is_game "1" the board of the game forum_id (null when none). */
    static String boardId(Request q) {
        String forumId = q.param("forum_id");
        if (forumId == null || forumId.isEmpty() || !"1".equals(q.param("is_game"))) return forumId;
        JsonObject board = q.store.first("forumBoards", b -> forumId.equals(Store.str(b, "appId")));
        return board == null ? null : Store.str(board, "id");
    }
}
