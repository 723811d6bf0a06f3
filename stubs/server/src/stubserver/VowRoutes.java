package stubserver;

import static stubserver.Json.obj;

/**
 * The wish page (BmVowActivity): a signed-in user who passed the wish exam names a game to wish
 * for; each wish is stored in vows, a game wished for twice by one user is refused.
 */
final class VowRoutes {
    private VowRoutes() {
    }

    static void register(Router r) {
        r.post("video/vow", Json.stateEnvelope(q -> {
            String uid = Store.str(q.requireUser(), "id");
            String gameName = q.required("game_name").trim();
            if (gameName.isEmpty()) throw new ApiError(400, "请输入游戏名称");
            if (q.store.first("vows", v -> uid.equals(Store.str(v, "userId"))
                    && gameName.equals(Store.str(v, "gameName"))) != null) {
                throw new ApiError(400, "你已许过这个愿望了");
            }
            q.store.add("vows", obj("userId", uid, "gameName", gameName, "content", q.param("content", ""),
                    "createTime", System.currentTimeMillis() / 1000));
            return null;
        }));
    }
}
