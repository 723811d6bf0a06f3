package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Rebates: the signed-in user's game-activity applications (rebateApplications), newest first,
 * each with the game's name and icon; applicationState 1 in process, 2 pending, 3 issued,
 * 4 failed, 5 rejected; the gift codes (cdks) and the rewards by day (rewards) an application of
 * the user's holds; and the rebate gift codes the user got (rebateGiftCodes).
 */
final class RebateRecordRoutes {
    private RebateRecordRoutes() {
    }

    static void register(Router r) {
        r.get("api/app-surround/v1/game-activity/application-record", q -> {
            String userId = Store.str(q.requireUser(), "id");
            JsonArray rows = q.store.where("rebateApplications", o -> userId.equals(Store.str(o, "userId")));
            JsonArray records = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonObject record = rows.get(i).getAsJsonObject().deepCopy();
                record.addProperty("applicationId", Store.num(record, "id"));
                JsonObject game = q.store.byId("games", Store.str(record, "appId"));
                if (game != null) {
                    JsonObject app = game.getAsJsonObject("app");
                    record.add("masterName", app.get("masterName"));
                    record.add("nameSuffix", app.get("nameSuffix"));
                    record.add("icon", app.get("icon"));
                }
                records.add(record);
            }
            return Json.page(records, q);
        });
        r.get("api/app-surround/v1/game-activity/list-gift-cdk", q -> {
            JsonElement cdks = application(q).get("cdks");
            return cdks != null ? cdks : new JsonArray();
        });
        // the rewards an application of the user's was granted, by day (its rewards)
        r.get("api/app-surround/v1/game-activity/list-application-reward", q -> {
            JsonElement rewards = application(q).get("rewards");
            return rewards != null ? rewards : new JsonArray();
        });
        // the rebate gift codes (props) the user got, newest first, each with its game's icon
        r.get("api/platform/v1/rebate-props/list-info", q -> Json.page(giftCodes(q), q));
    }

    /** The signed-in user's application of the request's applicationId. */
    private static JsonObject application(Request q) {
        String userId = Store.str(q.requireUser(), "id");
        JsonObject application = q.store.byId("rebateApplications", q.required("applicationId"));
        if (application == null || !userId.equals(Store.str(application, "userId"))) {
            throw new ApiError(404, "申请记录不存在");
        }
        return application;
    }

    /** The signed-in user's rebate gift codes (rebateGiftCodes), newest first. */
    static JsonArray giftCodes(Request q) {
        String userId = Store.str(q.requireUser(), "id");
        JsonArray rows = q.store.where("rebateGiftCodes", o -> userId.equals(Store.str(o, "userId")));
        JsonArray codes = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject code = rows.get(i).getAsJsonObject().deepCopy();
            JsonObject game = q.store.byId("games", Store.str(code, "appId"));
            if (game != null) code.add("icon", game.getAsJsonObject("app").get("icon"));
            codes.add(code);
        }
        return codes;
    }
}
