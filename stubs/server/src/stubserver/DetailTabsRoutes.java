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
 * its community tab: the game's board (the forumBoards record of its appId) with its pinned posts.
 */
final class DetailTabsRoutes {
    private DetailTabsRoutes() {
    }

    static void register(Router r) {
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

        // a board (forum_id, or with is_game "1" the board of the game forum_id): name, icon,
        // introduction, post count and pinned posts; state 0 when there is none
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
            return new Json.Raw(obj("state", 1, "msg", "成功", "data", obj("b_forum", obj("id", boardId,
                    "forum_name", Store.str(board, "name"), "head_img_url", Store.str(board, "icon"),
                    "forum_introduction", Store.str(board, "description"), "forum_all_speak_num", String.valueOf(posts.size()),
                    "list_top_post", pinned))));
        });
    }

    /** The board a request names: forum_id, or with is_game "1" the board of the game forum_id (null when none). */
    static String boardId(Request q) {
        String forumId = q.param("forum_id");
        if (forumId == null || forumId.isEmpty() || !"1".equals(q.param("is_game"))) return forumId;
        JsonObject board = q.store.first("forumBoards", b -> forumId.equals(Store.str(b, "appId")));
        return board == null ? null : Store.str(board, "id");
    }
}
