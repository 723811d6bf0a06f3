package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * A game's exclusive vouchers (vouchers of its appId, the game's taurusGameId) on the voucher
 * acquisition page: each with the signed-in user's state (0 can claim, 1 claimed and usable, 2 above
 * the user's VIP level) and the user's sub-accounts in the game (childUsers); claiming one or all
 * stores a voucherReceipt for the chosen sub-account and takes one from the voucher's remain.
 */
final class VoucherRoutes {
    private VoucherRoutes() {
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(Router r) {
        r.get("api/taurus/v6/voucher/app/exclusive-list", q -> list(q, q.requireUser()));
        r.get("api/taurus/v4/voucher/without-login/app/exclusive-list", q -> list(q, null));
        r.post("api/taurus/v3/voucher/app/receive", q -> {
            JsonObject user = q.requireUser();
            JsonObject voucher = q.store.byId("vouchers", q.required("voucherId"));
            if (voucher == null) throw new ApiError(404, "代金券不存在");
            claim(q, user, voucher, child(q, user, Store.str(voucher, "appId")));
            return "领取成功";
        });
        r.post("api/taurus/v4/voucher/app/receive-whole", q -> {
            JsonObject user = q.requireUser();
            String appId = q.required("appId");
            JsonObject child = child(q, user, appId);
            int claimed = 0;
            for (JsonElement e : q.store.where("vouchers", v -> appId.equals(Store.str(v, "appId")))) {
                if (status(q, user, e.getAsJsonObject()) == 0) {
                    claim(q, user, e.getAsJsonObject(), child);
                    claimed++;
                }
            }
            if (claimed == 0) throw new ApiError(400, "暂无可领取的代金券");
            return "领取成功";
        });
    }

    private static JsonObject list(Request q, JsonObject user) {
        String appId = q.required("appId");
        JsonObject game = q.store.byId("games", appId);
        JsonObject app = game == null ? null : game.getAsJsonObject("app");
        JsonArray exclusives = new JsonArray();
        for (JsonElement e : q.store.where("vouchers", v -> appId.equals(Store.str(v, "appId")))) {
            JsonObject v = e.getAsJsonObject();
            long vip = Store.num(v, "vipLevel");
            long perUser = Math.max(1, Store.num(v, "perUser"));
            exclusives.add(Json.obj("id", v.get("id"), "name", Store.str(v, "name"),
                    "icon", app == null ? "" : Store.str(app, "icon"),
                    "validityStr", "领取后" + Store.num(v, "validDays") + "天内有效",
                    "suitScopeStr", app == null ? "指定游戏可用" : "仅限《" + Store.str(app, "name") + "》使用",
                    "receiveConditionStr", vip > 0 ? "VIP" + vip + "及以上" : "",
                    "receiveTermStr", "满" + Store.num(v, "minAmount") + "减" + Store.num(v, "amount"),
                    "receiveCondition", vip > 0 ? 1 : 0,
                    "receiveStatus", user == null ? 0 : status(q, user, v),
                    "canReceiveNum", perUser - (user == null ? 0 : receipts(q, user, v).size()),
                    "userReceiveNum", perUser));
        }
        return Json.obj("appExclusives", exclusives, "appExclusiveChildUsers", childUsers(q, user, appId));
    }

    /** The user's sub-accounts in the game (appId) as the app's ChildUsersBean reads them; none for a guest. */
    static JsonArray childUsers(Request q, JsonObject user, String appId) {
        JsonArray children = new JsonArray();
        if (user != null) {
            String userId = Store.str(user, "id");
            for (JsonElement e : q.store.where("childUsers", c -> userId.equals(Store.str(c, "userId"))
                    && appId.equals(Store.str(c, "appId")))) {
                children.add(Json.obj("childUserId", e.getAsJsonObject().get("id"),
                        "childUserName", Store.str(e.getAsJsonObject(), "nickname")));
            }
        }
        return children;
    }

    /** 1 when the user holds a usable one, 2 when it needs a higher VIP level, else 0. */
    private static int status(Request q, JsonObject user, JsonObject voucher) {
        for (JsonElement e : receipts(q, user, voucher)) {
            if (Store.num(e.getAsJsonObject(), "state") == 1) return 1;
        }
        return Store.num(voucher, "vipLevel") > Store.num(user, "vipLevel") ? 2 : 0;
    }

    private static JsonArray receipts(Request q, JsonObject user, JsonObject voucher) {
        String userId = Store.str(user, "id");
        String voucherId = Store.str(voucher, "id");
        return q.store.where("voucherReceipts", o -> userId.equals(Store.str(o, "userId"))
                && voucherId.equals(Store.str(o, "voucherId")));
    }

    /** The user's sub-account in the game that childUserId names; a claim needs one. */
    private static JsonObject child(Request q, JsonObject user, String appId) {
        String userId = Store.str(user, "id");
        String childUserId = q.param("childUserId", "");
        JsonObject child = q.store.first("childUsers", c -> childUserId.equals(Store.str(c, "id"))
                && userId.equals(Store.str(c, "userId")) && appId.equals(Store.str(c, "appId")));
        if (child == null) throw new ApiError(400, "请先进入游戏创建小号");
        return child;
    }

    private static void claim(Request q, JsonObject user, JsonObject voucher, JsonObject child) {
        int status = status(q, user, voucher);
        if (status == 1) throw new ApiError(400, "您已领取过一张券，请先使用后或过期后再领取~");
        if (status == 2) throw new ApiError(400, "会员等级不足");
        if (Store.num(voucher, "remain") <= 0) throw new ApiError(400, "代金券已领完");
        voucher.addProperty("remain", Store.num(voucher, "remain") - 1);
        LocalDateTime now = LocalDateTime.now();
        q.store.add("voucherReceipts", Json.obj("userId", user.get("id"), "voucherId", voucher.get("id"),
                "childUserId", child.get("id"), "state", 1, "receiveTime", now.format(TIME),
                "expireTime", now.plusDays(Store.num(voucher, "validDays")).format(TIME)));
    }
}
