package stubserver;

import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Rebate applications (返利申请): a game's form data for the signed-in user — each of the user's
 * sub-accounts (childUsers) in the game with its recharge days (rebateRecharges) not yet applied
 * for — and saving an application for one of those days (kept in rebateFormApplications).
 */
final class RebateApplyRoutes {
    private RebateApplyRoutes() {
    }

    static void register(Router r) {
        r.get("api/platform/v1/rebate-application/application-info", q -> {
            String userId = Store.str(q.requireUser(), "id");
            JsonObject game = GameRoutes.game(q, q.required("appId"));
            String appId = Store.str(game, "id");
            JsonArray infos = new JsonArray();
            for (JsonElement e : q.store.where("childUsers", c -> userId.equals(Store.str(c, "userId"))
                    && appId.equals(Store.str(c, "appId")))) {
                JsonObject child = e.getAsJsonObject();
                JsonArray days = new JsonArray();
                for (JsonElement d : openRecharges(q, Store.str(child, "id"))) {
                    JsonObject day = d.getAsJsonObject();
                    days.add(obj("rebateDate", Store.str(day, "date"), "rebateAmount", day.get("amount"),
                            "gameRoleName", Store.str(day, "gameRoleName"), "gameServiceName", Store.str(day, "gameServiceName")));
                }
                infos.add(obj("childUserInfo", obj("childUserId", child.get("id"), "nickname", Store.str(child, "nickname")),
                        "rebateApplications", days));
            }
            return obj("rebateDays", game.has("rebateDays") ? game.get("rebateDays") : 7,
                    "contactRequired", game.has("rebateContactRequired") && game.get("rebateContactRequired").getAsBoolean(),
                    "appDetail", obj("needRoleId", game.has("needRoleId") ? game.get("needRoleId") : 1),
                    "rebateInfos", infos);
        });
        r.post("api/platform/v1/rebate-application/save", q -> {
            JsonObject user = q.requireUser();
            String childUserId = q.required("childUserId");
            JsonObject child = q.store.byId("childUsers", childUserId);
            if (child == null || !Store.str(user, "id").equals(Store.str(child, "userId"))
                    || !q.required("appId").equals(Store.str(child, "appId"))) {
                throw new ApiError(400, "小号不存在");
            }
            String date = q.required("rebateDate");
            JsonObject recharge = null;
            for (JsonElement d : openRecharges(q, childUserId)) {
                if (date.equals(Store.str(d.getAsJsonObject(), "date"))) recharge = d.getAsJsonObject();
            }
            if (recharge == null) throw new ApiError(400, "当前日期无返利信息");
            JsonObject saved = q.store.add("rebateFormApplications", obj("userId", user.get("id"), "appId", child.get("appId"),
                    "childUserId", child.get("id"), "rebateDate", date, "rebateAmount", recharge.get("amount"),
                    "gameRoleName", q.required("gameRoleName"), "gameRoleId", q.param("gameRoleId", ""),
                    "gameServiceName", q.required("gameServiceName"), "contact", q.param("contact", ""),
                    "propReward", q.param("propReward", ""), "createTime", System.currentTimeMillis() / 1000));
            return obj("id", saved.get("id"));
        });
    }

    /** The sub-account's recharge days that no application has claimed yet, newest first. */
    private static JsonArray openRecharges(Request q, String childUserId) {
        JsonArray all = q.store.where("rebateRecharges", d -> childUserId.equals(Store.str(d, "childUserId"))
                && q.store.first("rebateFormApplications", a -> childUserId.equals(Store.str(a, "childUserId"))
                        && Store.str(d, "date").equals(Store.str(a, "rebateDate"))) == null);
        JsonArray newestFirst = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) newestFirst.add(all.get(i));
        return newestFirst;
    }
}
