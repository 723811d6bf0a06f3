/*
 * Serves the rebate-application endpoints from the in-memory store. The form-data and save
 * endpoints both go through openRecharges, so a saved rebateFormApplications entry drops its
 * recharge date from later form data, and saving that date again is refused. The can-apply list,
 * ignore-remind and the counts all go through applicable. Ignoring adds a rebateIgnores row for
 * each reminded activity, which moves it to the ignored list. A batch application adds a
 * rebateApplications row per listed activity, which takes that activity out of both lists. Ids
 * that are unknown or already applied for are skipped, and the request fails with 400 when none is
 * left.
 */
package stubserver;

import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Rebate applications (返利申请): a game's form data for the signed-in user — each of the user's
 * sub-accounts (childUsers) in the game with its recharge days (rebateRecharges) not yet applied
 * for — and saving an application for one of those days (kept in rebateFormApplications).
 * The can-apply tab: the game activities (gameActivities) the user has not applied for yet, grouped
 * by game, either those still reminded (remindState 1) or those the user chose to ignore
 * (rebateIgnores, remindState 0); ignoring the reminders; the role a sub-account last recharged
 * with; and a batch application, which adds one in-process record a chosen activity to the
 * records (rebateApplications).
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
        r.get("api/app-surround/v2/game-activity/group-application", q -> {
            String userId = Store.str(q.requireUser(), "id");
            boolean ignored = "0".equals(q.param("remindState", "1"));
            JsonArray apps = new JsonArray();
            for (JsonElement e : applicable(q, userId, ignored)) {
                JsonObject activity = e.getAsJsonObject();
                String appId = Store.str(activity, "appId");
                JsonObject group = null;
                for (JsonElement g : apps) {
                    if (appId.equals(Store.str(g.getAsJsonObject().getAsJsonObject("app"), "id"))) group = g.getAsJsonObject();
                }
                if (group == null) {
                    JsonObject game = GameRoutes.game(q, appId);
                    JsonObject child = q.store.first("childUsers", c -> userId.equals(Store.str(c, "userId"))
                            && appId.equals(Store.str(c, "appId")));
                    group = obj("app", game.get("app"), "appCornerMarks", new JsonArray(), "activities", new JsonArray(),
                            "batchApplyChildUserId", child == null ? 0 : child.get("id"), "batchApplyCompleteIds", new JsonArray());
                    apps.add(group);
                }
                boolean batch = activity.has("batchApply") && activity.get("batchApply").getAsBoolean();
                group.getAsJsonArray("activities").add(obj("gameActivityId", activity.get("id"), "name", Store.str(activity, "name"),
                        "type", activity.get("type"), "batchApply", batch));
                if (batch) group.getAsJsonArray("batchApplyCompleteIds").add(activity.get("id"));
            }
            return obj("apps", apps, "ignoreActivityNum", applicable(q, userId, true).size(),
                    "remindTotal", applicable(q, userId, false).size());
        });
        r.post("api/app-surround/v1/game-activity/ignore-remind", q -> {
            String userId = Store.str(q.requireUser(), "id");
            for (JsonElement e : applicable(q, userId, false)) {
                q.store.add("rebateIgnores", obj("userId", userId, "activityId", e.getAsJsonObject().get("id")));
            }
            return "操作成功";
        });
        // the role the sub-account last recharged with, and the user's contact
        r.get("api/app-surround/v1/game-activity/get-apply-game-role", q -> {
            JsonObject user = q.requireUser();
            String childUserId = q.param("childUserId", "");
            JsonArray days = q.store.where("rebateRecharges", d -> childUserId.equals(Store.str(d, "childUserId")));
            JsonObject last = days.size() == 0 ? new JsonObject() : days.get(days.size() - 1).getAsJsonObject();
            return obj("roleName", Store.str(last, "gameRoleName"), "roleId", "", "serviceName", Store.str(last, "gameServiceName"),
                    "contactInformation", Store.str(user, "contact"));
        });
        // completeIds[0], completeIds[1] ... name the activities applied for together
        r.post("api/app-surround/v1/game-activity/batch-apply-reward", q -> {
            String userId = Store.str(q.requireUser(), "id");
            q.required("roleName");
            int count = 0;
            for (int i = 0; q.param("completeIds[" + i + "]") != null; i++) {
                String id = q.param("completeIds[" + i + "]");
                JsonObject activity = q.store.first("gameActivities", a -> id.equals(Store.str(a, "id")));
                if (activity == null || q.store.first("rebateApplications", x -> userId.equals(Store.str(x, "userId"))
                        && id.equals(Store.str(x, "activityId"))) != null) continue;
                q.store.add("rebateApplications", obj("userId", Long.parseLong(userId), "appId", activity.get("appId"), "type", activity.get("type"),
                        "activityId", activity.get("id"), "activityName", Store.str(activity, "name"), "activityScope", 1,
                        "applicationState", 1, "existCdkStatus", 0, "failReason", "", "childUserId", q.param("childUserId", "0"),
                        "applicationTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())));
                count++;
            }
            if (count == 0) throw new ApiError(400, "没有可申请的活动");
            return "申请已提交";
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

    /** The user's activities not applied for yet: ignored ones (ignored true) or the others. */
    private static JsonArray applicable(Request q, String userId, boolean ignored) {
        return q.store.where("gameActivities", a -> {
            String id = Store.str(a, "id");
            boolean applied = q.store.first("rebateApplications", x -> userId.equals(Store.str(x, "userId"))
                    && id.equals(Store.str(x, "activityId"))) != null;
            boolean isIgnored = q.store.first("rebateIgnores", x -> userId.equals(Store.str(x, "userId"))
                    && id.equals(Store.str(x, "activityId"))) != null;
            return !applied && isIgnored == ignored;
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
