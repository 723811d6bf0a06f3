package stubserver;

import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A rebate gift's applications (gift type 3, applied for on the rebate web page): the signed-in
 * user's answers from giftApplications, grouped by the sub-account they were made for, and whether
 * the user may apply (1: has a sub-account in the game, 2: none).
 */
final class GiftApplications {

    private GiftApplications() {
    }

    static int availableState(Request q, JsonObject gift, JsonObject user) {
        if (user == null || Store.num(gift, "type") != 3) return 0;
        String userId = Store.str(user, "id");
        String appId = Store.str(gift, "appId");
        return q.store.first("childUsers", c -> userId.equals(Store.str(c, "userId"))
                && appId.equals(Store.str(c, "appId"))) != null ? 1 : 2;
    }

    static JsonArray records(Request q, JsonObject gift, JsonObject user) {
        JsonArray out = new JsonArray();
        if (user == null) return out;
        String userId = Store.str(user, "id");
        String giftId = Store.str(gift, "id");
        Map<String, JsonArray> byChild = new LinkedHashMap<>();
        for (JsonElement e : q.store.where("giftApplications", a -> userId.equals(Store.str(a, "userId"))
                && giftId.equals(Store.str(a, "giftId")))) {
            JsonObject a = e.getAsJsonObject();
            byChild.computeIfAbsent(Store.str(a, "childUserId"), k -> new JsonArray())
                    .add(obj("id", a.get("id"), "type", a.get("type"), "cdk", a.get("cdk"),
                            "createTime", a.get("createTime"), "promptingStr", a.get("promptingStr")));
        }
        for (Map.Entry<String, JsonArray> child : byChild.entrySet()) {
            JsonObject c = q.store.byId("childUsers", child.getKey());
            out.add(obj("childUserName", c == null ? "" : Store.str(c, "nickname"), "promptingList", child.getValue()));
        }
        return out;
    }
}
