package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.Json.obj;

/**
 * The message centre: the user's messages by type (1 replies and likes, 2 notices, 3 system) and
 * sub-type, unread counts, marking read. Messages with no userId go to every user.
 */
final class MessageRoutes {
    private MessageRoutes() {
    }

    static void register(Router r) {
        r.get("api/new-message/v1/user-message/list", q -> {
            JsonArray mine = messages(q, q.requireUser(), q.param("type"), q.param("subType"));
            return obj("list", Json.page(mine, q), "total", mine.size(), "unreadNum", unread(mine));
        });
        r.get("api/new-message/v1/user-message/sub-list", q ->
                Json.page(messages(q, q.requireUser(), q.param("type"), q.param("subType")), q));
        r.get("api/new-message/v1/user-message/unread-total-num", q ->
                unread(messages(q, q.requireUser(), q.param("type"), null)));
        r.post("api/new-message/v1/user-message/read-by-type", q -> {
            JsonObject user = q.requireUser();
            for (JsonElement m : messages(q, user, q.param("type"), q.param("subType"))) markRead(q, user, m.getAsJsonObject());
            return null;
        });
        r.post("api/new-message/v1/user-message/read-by-id", q -> {
            JsonObject user = q.requireUser();
            String id = q.param("targetId", q.param("id"));
            JsonObject message = q.store.byId("messages", id);
            if (message == null) throw new ApiError(404, "消息不存在");
            markRead(q, user, message);
            return null;
        });
    }

    /** The user's messages of the type (and sub-type, unless 0), newest first, with readState. */
    static JsonArray messages(Request q, JsonObject user, String type, String subType) {
        String userId = Store.str(user, "id");
        JsonArray out = new JsonArray();
        for (JsonElement e : q.store.list("messages")) {
            JsonObject m = e.getAsJsonObject();
            String owner = Store.str(m, "userId");
            if (owner != null && !owner.equals(userId)) continue;
            if (type != null && !type.isEmpty() && !type.equals(Store.str(m, "type"))) continue;
            if (subType != null && !subType.isEmpty() && !"0".equals(subType) && !subType.equals(Store.str(m, "subType"))) continue;
            JsonObject item = Json.copy(m);
            item.remove("userId");
            item.addProperty("readState", isRead(q, userId, Store.str(m, "id")) ? 1 : 0);
            out.add(item);
        }
        JsonArray sorted = new JsonArray();
        out.asList().stream()
                .sorted((a, b) -> Long.compare(Store.num(b.getAsJsonObject(), "createTime"), Store.num(a.getAsJsonObject(), "createTime")))
                .forEach(sorted::add);
        return sorted;
    }

    static int unread(JsonArray messages) {
        int n = 0;
        for (JsonElement m : messages) {
            if (Store.num(m.getAsJsonObject(), "readState") == 0) n++;
        }
        return n;
    }

    private static boolean isRead(Request q, String userId, String messageId) {
        return q.store.first("messageReads",
                x -> userId.equals(Store.str(x, "userId")) && messageId.equals(Store.str(x, "messageId"))) != null;
    }

    private static void markRead(Request q, JsonObject user, JsonObject message) {
        String userId = Store.str(user, "id");
        String id = Store.str(message, "id");
        if (!isRead(q, userId, id)) q.store.add("messageReads", obj("userId", userId, "messageId", id));
    }
}
