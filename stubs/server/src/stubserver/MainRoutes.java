package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.Json.obj;

/** The main screen's start-up calls: pop-ups and their rewards, update, channel package, subscriptions. */
final class MainRoutes {
    private MainRoutes() {
    }

    static void register(Router r) {
        // VIP upgrade: the user's upgrade not yet claimed, and claiming it (taurus domain)
        r.get("api/taurus/v1/vip/upgrade-data", q -> {
            String userId = Store.str(q.requireUser(), "id");
            return q.store.first("vipUpgrades",
                    u -> userId.equals(Store.str(u, "userId")) && !u.has("receivedAt"));
        });
        // the same unclaimed upgrade, as the message centre's VIP message
        r.get("api/new-message/v1/user-message/vip-upgrade", q -> {
            String userId = Store.str(q.requireUser(), "id");
            return q.store.first("vipUpgrades",
                    u -> userId.equals(Store.str(u, "userId")) && !u.has("receivedAt"));
        });
        r.post("api/taurus/v1/vip/receive-upgrade-reward", q -> {
            String userId = Store.str(q.requireUser(), "id");
            JsonObject upgrade = q.store.first("vipUpgrades",
                    u -> userId.equals(Store.str(u, "userId")) && !u.has("receivedAt"));
            if (upgrade == null) throw new ApiError(400, "没有可领取的升级奖励");
            upgrade.addProperty("receivedAt", System.currentTimeMillis());
            return "领取成功";
        });
        // the VIP customer service that serves the user's level (none below level 1)
        r.get("api/platform/v1/vip-system/get-customer-info", q -> {
            long level = Store.num(q.requireUser(), "vipLevel");
            JsonObject best = null;
            for (JsonElement e : q.store.list("vipCustomerServices")) {
                long min = Store.num(e.getAsJsonObject(), "minLevel");
                if (min <= level && (best == null || min > Store.num(best, "minLevel"))) best = e.getAsJsonObject();
            }
            return level > 0 ? best : null;
        });
        r.get("api/platform/v1/vip-system/get-status", q -> obj("state", Store.num(q.requireUser(), "vipLevel") > 0 ? 1 : 0));
        // lapsed users: those whose last visit lies longer ago than the campaign's absence (a user
        // with no earlier visit is none)
        // the four pop-up checks below are asked at every start, signed in or not: nothing for a guest
        // (this one is the user's visit: the next start counts from it)
        r.get("api/activity-new/v1/lost-user-feedback/info", q -> {
            JsonObject user = q.user();
            if (user == null) return null;
            JsonObject campaign = q.store.object("lostUserFeedback");
            long now = System.currentTimeMillis() / 1000;
            long days = user.has("lastVisitTime") ? (now - Store.num(user, "lastVisitTime")) / 86400 : 0;
            user.addProperty("lastVisitTime", now);
            if (days < Store.num(campaign, "absentDays")) return null;
            JsonObject out = Json.copy(campaign);
            out.addProperty("days", days);
            return out;
        });
        // newbie welfare (limited time): qualification, activation
        // state 2: activated (until it expires), 1: a new user who may activate it, 0: not for this user
        // (the app asks it for a guest too: a guest is a new user, who activates it on the device)
        r.get("api/activity-new/v2/new-user-welfare/qualification/get", q -> {
            JsonObject user = q.user();
            JsonObject welfare = Json.copy(q.store.object("newbieExpireWelfare"));
            JsonObject activation = welfareActivation(q, user);
            long now = System.currentTimeMillis();
            long from = activation == null ? now : Store.num(activation, "at");
            welfare.addProperty("currentTimestamp", now);
            welfare.addProperty("expireTimestamp", from + Store.num(welfare, "validHours") * 3600_000L);
            welfare.addProperty("state", activation != null ? (now < Store.num(welfare, "expireTimestamp") ? 2 : 0)
                    : user == null || user.has("newbie") && user.get("newbie").getAsBoolean() ? 1 : 0);
            return welfare;
        });
        r.post("api/activity-new/v2/new-user-welfare/qualification/activate", q -> {
            JsonObject user = q.user();
            JsonObject welfare = q.store.object("newbieExpireWelfare");
            boolean first = (user == null || user.has("newbie") && user.get("newbie").getAsBoolean())
                    && welfareActivation(q, user) == null;
            if (first) q.store.add("welfareActivations", user == null
                    ? obj("deviceCode", q.param("deviceCode", ""), "at", System.currentTimeMillis())
                    : obj("userId", Store.str(user, "id"), "at", System.currentTimeMillis()));
            // this call is read without the envelope: status 1 means activated now, until validHours on
            long now = System.currentTimeMillis();
            return new Json.Raw(obj("status", first ? 1 : 0, "msg", first ? "领取成功" : "不符合领取条件或已领取",
                    "content", first ? obj("jumpUrl", Store.str(welfare, "jumpUrl"), "floatImg", Store.str(welfare, "floatImg"),
                            "currentTimestamp", now, "expireTimestamp", now + Store.num(welfare, "validHours") * 3600_000L) : null));
        });
        // newbie welfare gift bag: can the user still claim it, what is in it, claim it
        r.get("api/activity-new/v1/new-user-welfare/check-receive", q -> {
            String userId = Store.str(q.requireUser(), "id");
            boolean received = q.store.first("giftBagReceipts", g -> userId.equals(Store.str(g, "userId"))) != null;
            return obj("receiveStatus", received ? 0 : 1);
        });
        r.get("api/activity-new/v2/new-user-welfare/reward-info", q -> q.store.object("newUserWelfare"));
        r.post("api/activity-new/v1/new-user-welfare/receive-gift-bag", q -> {
            String userId = Store.str(q.requireUser(), "id");
            if (q.store.first("giftBagReceipts", g -> userId.equals(Store.str(g, "userId"))) != null) {
                throw new ApiError(400, "新人礼包已领取");
            }
            JsonObject gift = q.store.byId("gifts", Store.str(q.store.object("newUserWelfare"), "giftId"));
            if (gift == null || Store.num(gift, "remain") <= 0) throw new ApiError(404, "礼包已领完");
            gift.addProperty("remain", Store.num(gift, "remain") - 1);
            JsonObject receipt = q.store.add("giftBagReceipts", obj("userId", userId, "giftId", gift.get("id"),
                    "code", "NEW" + userId + gift.get("id"), "receivedAt", System.currentTimeMillis()));
            return obj("name", Store.str(gift, "name"), "cdk", Store.str(receipt, "code"), "instructions", Store.str(gift, "content"));
        });
        // comments: the recommendation pop-up and the posting conditions
        r.get("api/comment/v1/comment/recommend-pop-up", q -> {
            String userId = Store.str(q.requireUser(), "id");
            for (JsonElement e : q.store.where("subscriptions", s -> userId.equals(Store.str(s, "userId")))) {
                String appId = Store.str(e.getAsJsonObject(), "appId");
                if (q.store.first("comments", c -> userId.equals(Store.str(c, "userId")) && appId.equals(Store.str(c, "appId"))) != null) {
                    continue;
                }
                JsonObject game = q.store.byId("games", appId);
                if (game == null) continue;
                JsonArray scores = q.store.where("comments", c -> appId.equals(Store.str(c, "appId")));
                double sum = 0;
                for (JsonElement c : scores) sum += Store.num(c.getAsJsonObject(), "score");
                String average = scores.size() == 0 ? "" : String.format("%.1f", sum * 2 / scores.size());
                return obj("text", Store.str(q.store.object("commentRecommendPopUp"), "text"),
                        "averageScore", average, "appInfo", GameRoutes.entity(game));
            }
            return null;
        });
        r.get("api/comment/v1/comment/commentLimitCondition", q -> {
            if (q.user() == null) return null;
            return obj("comment_authority_list", Store.str(q.store.object("configs"), "comment_authority_list"));
        });
        r.get("api/activity-new/v1/account-trans/get-config", q -> {
            JsonElement value = q.store.object("configs").get("account_transaction_return_bmd");
            return value == null ? null : StartRoutes.config("account_transaction_return_bmd", value);
        });
        // the system notice in force now, if any
        r.get("api/new-message/v1/system/error-info", q -> {
            long now = System.currentTimeMillis() / 1000;
            return q.store.first("systemNotices",
                    n -> Store.num(n, "startTime") <= now && now <= Store.num(n, "endTime"));
        });
        // comment rewards gathered by tasks, shown once and then claimed
        r.get("api/task/v1/task-info/accumulate-pop-up", q -> {
            if (q.user() == null) return null;
            long sum = pendingRewards(q, Store.str(q.user(), "id"));
            return sum == 0 ? null : obj("text", "您的优质评论累计获得" + sum + "八门豆，快去领取吧");
        });
        r.post("api/task/v1/task-info/accumulate-receive", q -> {
            String userId = Store.str(q.requireUser(), "id");
            long sum = pendingRewards(q, userId);
            if (sum == 0) throw new ApiError(400, "暂无可领取奖励");
            for (JsonElement e : q.store.where("taskRewards", t -> userId.equals(Store.str(t, "userId")))) {
                e.getAsJsonObject().addProperty("received", true);
            }
            JsonObject user = q.store.byId("users", userId);
            TaskRoutes.credit(q, user, sum, "优质评论奖励");
            return obj("amount", sum);
        });
        r.get("api/platform/v1/sandbox-blacklist/get-switch", q -> {
            JsonObject configs = q.store.object("configs");
            return obj("gameDownloadSwitch", Store.str(configs, "game_download_switch"),
                    "gameInstallSwitch", Store.str(configs, "game_install_switch"));
        });
        // the anti-addiction switches, with the signed-in user's real-name and adult state
        r.get("api/platform/v1/anti-indulgence/get-game-download-switch", q -> {
            JsonObject out = Json.copy(q.store.object("antiAddiction"));
            JsonObject user = q.user();
            if (user != null) {
                out.addProperty("commonRealNameStatus", user.has("realName") ? 1 : 0);
                out.addProperty("commonAdultStatus", UserRoutes.age(Store.str(user, "birthday")) >= 18 ? 1 : 0);
            }
            return out;
        });
        r.post("api/temporary/v1/ad/report", q -> StartRoutes.report(q, "adReports"));
        // the newest notice the user has not read
        r.get("api/new-message/v2/notice/last-unread", q -> {
            if (q.user() == null) return null;
            String userId = Store.str(q.user(), "id");
            JsonObject newest = null;
            for (JsonElement e : q.store.list("notices")) {
                JsonObject n = e.getAsJsonObject();
                // a notice is the notice message of the same id (type 2), read through read-by-id
                if (q.store.first("messageReads", x -> userId.equals(Store.str(x, "userId"))
                        && Store.str(n, "id").equals(Store.str(x, "messageId"))) != null) continue;
                if (newest == null || Store.num(n, "createTime") > Store.num(newest, "createTime")) newest = n;
            }
            return newest;
        });
        // app update: the newest version of the package on the channel above the caller's
        r.get("api/platform/v1/package-version/get", q -> {
            String pkg = q.required("packageName");
            long have = q.intParam("versionNo", 0);
            JsonObject newest = null;
            for (JsonElement e : q.store.list("packageVersions")) {
                JsonObject v = e.getAsJsonObject();
                if (!pkg.equals(Store.str(v, "packageName")) || Store.num(v, "versionNo") <= have) continue;
                String channel = Store.str(v, "channel");
                if (channel != null && !channel.equals(q.param("channel"))) continue;
                if (newest == null || Store.num(v, "versionNo") > Store.num(newest, "versionNo")) newest = v;
            }
            return newest;
        });
        r.post("api/temporary/v1/version-update/report", q -> StartRoutes.report(q, "versionUpdateReports"));
        // a channel package names its game by identification
        r.get("api/platform/v2/apk-identification/get-app-info", q -> {
            String id = q.required("identification");
            JsonObject game = q.store.first("games", g -> id.equals(Store.str(g, "identification")));
            if (game == null) throw new ApiError(404, "游戏不存在");
            return GameRoutes.entity(game);
        });
        // the user's subscribed games that can now be downloaded
        r.get("api/app-new/v1/app/get-user-game-subscript-download-list", q -> {
            String userId = Store.str(q.requireUser(), "id");
            JsonArray out = new JsonArray();
            for (JsonElement e : q.store.where("subscriptions", s -> userId.equals(Store.str(s, "userId")))) {
                JsonObject game = q.store.byId("games", Store.str(e.getAsJsonObject(), "appId"));
                if (game == null || !game.has("androidPackage")) continue;
                JsonObject pkg = game.getAsJsonObject("androidPackage");
                JsonObject app = game.getAsJsonObject("app");
                out.add(obj("appId", game.get("id"), "appName", Store.str(app, "name"), "icon", Store.str(app, "icon"),
                        "packageName", Store.str(pkg, "packageName"), "downloadUrl", Store.str(pkg, "downloadUrl"),
                        "versionCode", Store.num(pkg, "versionCode")));
            }
            return out;
        });
    }

    /** The newbie welfare's activation of the user, or for a guest of the asking device. */
    private static JsonObject welfareActivation(Request q, JsonObject user) {
        String userId = user == null ? null : Store.str(user, "id");
        String device = q.param("deviceCode", "");
        return q.store.first("welfareActivations", a -> userId != null ? userId.equals(Store.str(a, "userId"))
                : device.equals(Store.str(a, "deviceCode")));
    }

    private static long pendingRewards(Request q, String userId) {
        long sum = 0;
        for (JsonElement e : q.store.where("taskRewards", t -> userId.equals(Store.str(t, "userId")))) {
            if (!e.getAsJsonObject().has("received")) sum += Store.num(e.getAsJsonObject(), "amount");
        }
        return sum;
    }
}
