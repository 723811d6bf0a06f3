package stubserver;

import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The detail page's info tab: asking for an update of a game (upgradingDemands), and tipping the sharer of a game (a game whose biuApp names its sharer) with 八门豆 (a user's points):
 * the preset amounts with their suggested comments and the limit of one tip (shareRewardAmounts,
 * shareRewardLimits), the game's tips so far (shareRewards), the comment for an amount, and a tip,
 * which moves the beans from the tipper to the sharer. Sharing a game from the device: whether a
 * package may be shared, a shared game (kept in review, appShares) and a new package of one's shared
 * game (kept as its upgrade record).
 */
final class ShareDetailsRoutes {
    private ShareDetailsRoutes() {
    }

    static void register(Router r) {
        // the signed-in user asks for a newer version of a game than the one it has; once a game and user
        r.post("api/app-surround/v1/user-upgrading-demand/accept", q -> {
            JsonObject me = q.requireUser();
            String appId = q.required("appId");
            GameRoutes.game(q, appId);
            String userId = Store.str(me, "id");
            if (q.store.first("upgradingDemands", d -> appId.equals(Store.str(d, "appId")) && userId.equals(Store.str(d, "userId"))) != null) {
                throw new ApiError(400, "您已提交过求更新");
            }
            q.store.add("upgradingDemands", obj("appId", Long.parseLong(appId), "userId", Store.num(me, "id"),
                    "currentVersion", q.param("currentVersion", ""), "createTime", System.currentTimeMillis() / 1000));
            return "提交成功";
        });
        // the tipper's beans, the preset amounts, the limit, how often the game was tipped and its latest tips
        r.get("api/bmd-mall/v1/reward/get-reward-info", q -> {
            String targetId = q.required("targetId");
            JsonObject me = q.user();
            JsonArray amounts = new JsonArray();
            for (JsonElement e : q.store.list("shareRewardAmounts")) amounts.add(obj("amount", Store.num(e.getAsJsonObject(), "amount")));
            JsonArray tips = q.store.where("shareRewards", t -> targetId.equals(Store.str(t, "targetId")));
            JsonArray records = new JsonArray();
            for (int i = tips.size() - 1; i >= 0; i--) {
                JsonObject t = tips.get(i).getAsJsonObject();
                JsonObject user = q.store.byId("users", Store.str(t, "userId"));
                records.add(obj("nickname", Store.str(user, "nickname"), "headUrl", Store.str(user, "avatar"),
                        "comment", Store.str(t, "comment"), "amount", Store.str(t, "amount")));
            }
            JsonObject first = q.store.first("shareRewardAmounts", a -> true);
            return obj("userBmdAmount", me == null ? 0 : Store.num(me, "points"), "maxAmount", maxAmount(q),
                    "rewardTimes", tips.size(), "comment", first == null ? "" : Store.str(first, "comment"),
                    "rewardAmounts", amounts, "rewardRecords", records);
        });
        // the suggested comment of the largest preset amount not above the one asked for
        r.get("api/bmd-mall/v1/reward/get-reward-comment", q -> {
            long amount = q.intParam("amount", 0);
            String comment = "";
            for (JsonElement e : q.store.list("shareRewardAmounts")) {
                JsonObject a = e.getAsJsonObject();
                if (Store.num(a, "amount") <= amount || comment.isEmpty()) comment = Store.str(a, "comment");
            }
            return obj("comment", comment);
        });
        // the signed-in user tips the game's sharer: within the limit and the user's beans, never oneself
        r.post("api/bmd-mall/v1/reward/user-reward", q -> {
            JsonObject me = q.requireUser();
            String targetId = q.required("targetId");
            JsonObject game = q.store.byId("games", targetId);
            JsonObject biu = game == null ? null : game.getAsJsonObject("biuApp");
            if (biu == null) throw new ApiError(404, "分享不存在");
            JsonObject sharer = q.store.byId("users", Store.str(biu, "userId"));
            if (sharer == null || !Store.str(sharer, "id").equals(q.param("targetUserId"))) throw new ApiError(400, "打赏对象有误");
            if (sharer == me) throw new ApiError(400, "不能打赏您自己！");
            long amount = q.intParam("amount", 0);
            if (amount <= 0) throw new ApiError(400, "请选择或输入八门豆！");
            if (amount > maxAmount(q)) throw new ApiError(400, "单笔打赏不能超过" + maxAmount(q) + "八门豆");
            if (Store.num(me, "points") < amount) throw new ApiError(400, "您没有那么多的八门豆！");
            TaskRoutes.credit(q, me, -amount, "打赏分享者");
            TaskRoutes.credit(q, sharer, amount, "收到分享打赏");
            q.store.add("shareRewards", obj("targetId", Long.parseLong(targetId), "userId", Store.num(me, "id"),
                    "amount", String.valueOf(amount), "comment", q.param("comment", ""),
                    "createTime", System.currentTimeMillis() / 1000));
            return "打赏成功";
        });
        // sharing a game from the device: a package (packageName) may be shared unless another
        // user's shared game is that package (the app asks with its public parameters: the user, if any, by token)
        r.get("api/app-new/v1/share/shareableApp", q -> {
            String userId = DetailsRoutes.userId0(q.user());
            String packageName = q.required("packageName");
            for (JsonElement e : q.store.list("games")) {
                JsonObject biu = e.getAsJsonObject().getAsJsonObject("biuApp");
                JsonObject pack = e.getAsJsonObject().getAsJsonObject("androidPackage");
                if (biu != null && pack != null && packageName.equals(Store.str(pack, "packageName"))
                        && !userId.isEmpty() && !userId.equals(Store.str(biu, "userId"))) {
                    throw new ApiError(400, "该游戏已被其他玩家分享");
                }
            }
            return "可以分享";
        });
        // a game shared from the device (its uploaded package, downloadUrl): kept in review for the signed-in user
        r.post("api/app-new/v1/share/shareApp", q -> {
            JsonObject me = q.requireUser();
            JsonObject share = q.store.add("appShares", obj("userId", me.get("id"), "name", q.required("name"),
                    "packageName", q.required("packageName"), "version", q.param("version", ""),
                    "versionCode", q.param("versionCode", ""), "size", Long.parseLong(q.param("size", "0")),
                    "downloadUrl", q.required("downloadUrl"), "icon", q.param("icon", ""),
                    "features", q.param("features", ""), "introduction", q.param("introduction", ""),
                    "identification", q.param("identification", ""), "state", 1, "stateStr", "审核中",
                    "createTime", System.currentTimeMillis() / 1000));
            return obj("appId", Store.str(share, "id"));
        });
        // a newer package of the user's shared game (appId): kept, newest first, as its upgrade record in review
        r.post("api/app-new/v1/share/upgradeApp", q -> {
            String userId = Store.str(q.requireUser(), "id");
            JsonObject game = GameRoutes.game(q, q.required("appId"));
            JsonObject biu = game.getAsJsonObject("biuApp");
            if (biu == null || !userId.equals(Store.str(biu, "userId"))) throw new ApiError(403, "只能更新自己分享的游戏");
            JsonArray records = new JsonArray();
            records.add(obj("appId", game.get("id"), "name", q.param("name", ""), "icon", q.param("icon", ""),
                    "packageName", q.required("packageName"), "version", q.param("version", ""),
                    "versionCode", q.param("versionCode", ""), "size", Long.parseLong(q.param("size", "0")),
                    "downloadUrl", q.param("downloadUrl", ""), "signature", q.param("signature", ""),
                    "introduction", q.param("introduction", ""), "features", q.param("features", ""),
                    "updateContent", q.required("updateContent"), "stateStr", "审核中",
                    "createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
            if (game.has("biuAppUpgradeRecords")) records.addAll(game.getAsJsonArray("biuAppUpgradeRecords"));
            game.add("biuAppUpgradeRecords", records);
            return obj("appId", Store.str(game, "id"));
        });
    }

    private static long maxAmount(Request q) {
        JsonObject limit = q.store.first("shareRewardLimits", l -> "APP_SHARE".equals(Store.str(l, "systemModule")));
        return limit == null ? 0 : Store.num(limit, "maxAmount");
    }
}
