package stubserver;

import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The forum service (bbs/..., bbs_four/...), answering in its {state, msg, data} envelope: the
 * signed-in user's submissions waiting to be published.
 */
final class ForumRoutes {
    private ForumRoutes() {
    }

    static void register(Router r) {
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
}
