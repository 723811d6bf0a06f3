package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import java.time.LocalDate;

import static stubserver.Json.obj;

/** The home feed's side calls: float balls, sign-in state, activity and card state, reports. */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(Router r) {
        // the tabs of a multi-tab page (its code), in order
        r.get("api/layout/v1/data-multi-tab/get-by-code", q -> {
            String code = q.required("code");
            return q.store.where("multiTabs", t -> code.equals(Store.str(t, "code")));
        });
        // the tabs of the 0-yuan zone (type 2; 3 the VIP free one), as zeroYuanTabs holds them
        r.get("api/app-new/v1/app-data/get-tab-status", q -> {
            String type = q.required("type");
            JsonArray tabs = q.store.where("zeroYuanTabs", t -> type.equals(Store.str(t, "type")));
            return obj("showOrHide", tabs.size() > 0 ? 1 : 0, "dataList", tabs);
        });
        // the gift the signed-in user bought with a paid order (DalviVelGiftBagEntity): its game, its
        // code (issued on the first look), its content and the last day of use
        r.get("api/app-surround/v1/gift-bag/get-by-order", q -> {
            JsonObject user = q.requireUser();
            String userId = Store.str(user, "id");
            String bmbOrderNo = q.required("bmbOrderNo");
            JsonObject order = q.store.first("payOrders", o -> bmbOrderNo.equals(Store.str(o, "bmbOrderNo"))
                    && userId.equals(Store.str(o, "userId")));
            if (order == null) throw new ApiError(404, "订单不存在");
            if (Store.num(order, "payStatus") != 1) throw new ApiError(400, "订单未支付");
            JsonObject gift = q.store.byId("gifts", Store.str(order, "giftBagId"));
            if (gift == null) gift = q.store.byId("vipGifts", Store.str(order, "giftBagId"));
            if (gift == null) throw new ApiError(404, "礼包不存在");
            JsonObject receipt = DetailsRoutes.receipt(q, gift, userId);
            if (receipt == null) {
                String code = String.format("GB%s-%s-%04d", Store.str(gift, "id"), userId, q.store.list("giftReceipts").size() + 1);
                receipt = q.store.add("giftReceipts", obj("userId", user.get("id"), "giftId", gift.get("id"), "code", code,
                        "receivedAt", System.currentTimeMillis()));
            }
            JsonObject game = q.store.byId("games", Store.str(gift, "appId"));
            LocalDate lastDay = LocalDate.ofEpochDay(Store.num(receipt, "receivedAt") / 86_400_000L + 7);
            return obj("appInfo", game == null ? null : GameRoutes.entity(game), "name", Store.str(gift, "name"),
                    "cdk", Store.str(receipt, "code"), "introduction", Store.str(gift, "content"),
                    "remark", "领取后请在游戏内兑换，每个账号限领一次", "validEndTimeStr", lastDay.toString());
        });
        // a VIP gift for sale (GiftBagEntity, as its details page reads it): price, stock, rules, bought
        // (receive 1) once the signed-in user has a paid order for it, and the code it gave them
        r.get("api/app-surround/v1/gift-bag/vip-bag-detail", q -> {
            JsonObject gift = DetailsRoutes.gift(q);
            JsonObject user = q.user();
            JsonObject receipt = user == null ? null : DetailsRoutes.receipt(q, gift, Store.str(user, "id"));
            return obj("id", gift.get("id"), "appId", gift.get("appId"), "name", Store.str(gift, "name"),
                    "introduction", Store.str(gift, "content"), "type", gift.has("type") ? gift.get("type") : 2,
                    "price", Store.num(gift, "price"), "priceStr", String.format("%.2f", Store.num(gift, "price") / 100.0),
                    "remainNum", gift.get("remain"), "receive", user != null && paid(q, gift, Store.str(user, "id")) ? 1 : 0,
                    "remark", "VIP礼包每个账号限领一次", "validityStr", "购买后7天内有效",
                    "cdk", receipt == null ? null : Store.str(receipt, "code"));
        });
        // the activity centre: every activity, newest first, with its state now
        r.get("api/activity-new/v1/activity/list", q -> {
            long now = System.currentTimeMillis() / 1000;
            JsonArray all = new JsonArray();
            for (JsonElement e : q.store.list("activities")) {
                JsonObject a = e.getAsJsonObject();
                long start = Store.num(a, "startTime");
                long end = Store.num(a, "endTime");
                int status = now < start ? 2 : now > end ? 0 : 1;
                all.add(obj("name", Store.str(a, "code"), "title", Store.str(a, "name"), "icon", Store.str(a, "icon"),
                        "jumpUrl", Store.str(a, "jumpUrl"), "startTime", time(start), "endTime", time(end),
                        "status", status, "statusStr", status == 1 ? "进行中" : status == 2 ? "未开始" : "已结束"));
            }
            JsonArray newest = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) newest.add(all.get(i));
            return Json.page(newest, q);
        });
        // the signed-in user's bills, newest first, within startDate..endDate (yyyy-MM-dd) when given
        r.get("taurus/api/consume/bill", q -> {
            String userId = Store.str(q.requireUser(), "id");
            String from = q.param("startDate");
            String to = q.param("endDate");
            JsonArray mine = new JsonArray();
            for (JsonElement e : q.store.where("bills", b -> userId.equals(Store.str(b, "userId")))) {
                JsonObject b = e.getAsJsonObject();
                String day = Store.str(b, "createTime").substring(0, 10);
                if (from != null && !from.isEmpty() && day.compareTo(from) < 0) continue;
                if (to != null && !to.isEmpty() && day.compareTo(to) > 0) continue;
                mine.add(b);
            }
            JsonArray newest = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) newest.add(mine.get(i));
            return obj("content", Json.page(newest, q));
        });
        // the float ball of the activity running now, if any
        r.get("api/platform/v1/float-ball/get-info", q -> {
            JsonObject activity = running(q, null);
            return activity == null ? null : ball(activity);
        });
        // the newbie-welfare ball, for a user who has not yet claimed the gift bag
        r.get("api/activity-new/v1/new-user-welfare/float-ball", q -> {
            JsonObject user = q.user();
            String userId = user == null ? null : Store.str(user, "id");
            if (userId != null && q.store.first("giftBagReceipts", g -> userId.equals(Store.str(g, "userId"))) != null) {
                return null;
            }
            JsonObject activity = running(q, q.param("activityCode"));
            return activity == null ? null : ball(activity);
        });
        // read without the envelope: status 1 while the activity runs; isContent once the user took part
        r.get("api/activity/v1/user-record/received", q -> {
            String code = q.param("activityCode");
            JsonObject activity = running(q, code);
            JsonObject user = q.user();
            String userId = user == null ? null : Store.str(user, "id");
            boolean taken = userId != null && q.store.first("activityRecords",
                    a -> userId.equals(Store.str(a, "userId")) && String.valueOf(code).equals(Store.str(a, "activityCode"))) != null;
            return new Json.Raw(obj("status", activity == null ? 0 : 1, "msg", activity == null ? "活动未开启" : "成功",
                    "isContent", taken));
        });
        // points the user got by signing in today (0: not signed in yet)
        r.get("api/task/v1/sign-task/user-sign-info", q -> {
            String userId = Store.str(q.requireUser(), "id");
            String today = LocalDate.now().toString();
            boolean signed = q.store.first("signRecords",
                    s -> userId.equals(Store.str(s, "userId")) && today.equals(Store.str(s, "date"))) != null;
            JsonObject task = q.store.first("tasks", t -> "每日签到".equals(Store.str(t, "name")));
            return obj("pointAmount", signed && task != null ? Store.num(task, "reward") : 0,
                    "signDays", q.store.where("signRecords", s -> userId.equals(Store.str(s, "userId"))).size());
        });
        // whether the user has taken today's card (1) or not (0)
        r.get("api/activity-new/v1/card/get-receive-info", q -> {
            String userId = Store.str(q.requireUser(), "id");
            String today = LocalDate.now().toString();
            boolean taken = q.store.first("cardReceipts",
                    c -> userId.equals(Store.str(c, "userId")) && today.equals(Store.str(c, "date"))) != null;
            return obj("isReceive", taken ? 1 : 0);
        });
        r.post("api/app-new/v1/app/reportDownloadInfo", q -> StartRoutes.report(q, "downloadReports"));
        r.post("api/temporary/v1/user-game-uninstall/add", q -> StartRoutes.report(q, "uninstallReports"));
        r.post("api/platform/v1/report/user-report", q -> StartRoutes.report(q, "userReports"));
        // a web page shared (the app's 活动页面上报)
        r.post("api/activity-new/v2/activity/share-report", q -> StartRoutes.report(q, "shareReports"));
        r.post("api/app-new/v1/user/report-behavior", q -> {
            StartRoutes.report(q, "behaviorReports");
            // a signed-in user's look at a game (browse) goes to the top of the browsing history
            JsonObject user = q.user();
            if (user != null && "browse".equals(q.param("behavior"))) {
                String userId = Store.str(user, "id");
                String appId = q.required("appId");
                q.store.remove("browseHistory", b -> userId.equals(Store.str(b, "userId")) && appId.equals(Store.str(b, "appId")));
                q.store.add("browseHistory", obj("userId", userId, "appId", Long.parseLong(appId),
                        "createTime", time(System.currentTimeMillis() / 1000)));
            }
            return null;
        });
        // the game categories: one per category the games belong to (the web games' on the web-games page, online_play)
        r.get("api/app-new/v1/custom-category/list", q -> {
            JsonArray out = new JsonArray();
            Set<String> seen = new HashSet<>();
            boolean h5 = "online_play".equals(q.param("pageLocation"));
            for (JsonElement e : q.store.list("games")) {
                if (h5 && !e.getAsJsonObject().has("appPackageH5")) continue;
                JsonObject app = e.getAsJsonObject().getAsJsonObject("app");
                String id = Store.str(app, "categoryId");
                if (id != null && seen.add(id)) {
                    out.add(obj("id", Store.num(app, "categoryId"), "name", Store.str(app, "categoryName")));
                }
            }
            return out;
        });
        // the filters of a category (customCategoryId; all games without it): the tags its games
        // carry and the size ranges that hold some of its download games
        r.get("api/app-new/v1/game-tag/list", q -> {
            String category = q.param("customCategoryId");
            JsonArray tags = new JsonArray();
            Set<String> seen = new HashSet<>();
            long smallest = Long.MAX_VALUE;
            long largest = 0;
            for (JsonElement e : q.store.list("games")) {
                JsonObject game = e.getAsJsonObject();
                JsonObject app = game.getAsJsonObject("app");
                if (category != null && !category.isEmpty() && !"0".equals(category)
                        && !category.equals(Store.str(app, "categoryId"))) continue;
                for (JsonElement t : game.getAsJsonArray("tags")) {
                    JsonObject tag = t.getAsJsonObject();
                    if (seen.add(Store.str(tag, "id"))) {
                        tags.add(obj("id", Store.num(tag, "id"), "name", Store.str(tag, "name"), "rules", new JsonArray()));
                    }
                }
                if (!game.has("androidPackage")) continue;
                long size = Store.num(game.getAsJsonObject("androidPackage"), "size");
                smallest = Math.min(smallest, size);
                largest = Math.max(largest, size);
            }
            JsonArray sizes = new JsonArray();
            if (largest > 0) {
                long middle = (smallest + largest) / 2;
                sizes.add(obj("name", "全部", "minSize", 0, "maxSize", Long.MAX_VALUE));
                sizes.add(obj("name", "小于" + (middle >> 20) + "M", "minSize", 0, "maxSize", middle));
                sizes.add(obj("name", (middle >> 20) + "M以上", "minSize", middle, "maxSize", Long.MAX_VALUE));
            }
            // the features of the category (those bound to none belong to every category)
            JsonArray features = new JsonArray();
            for (JsonElement e : q.store.list("gameFeatures")) {
                String of = Store.str(e.getAsJsonObject(), "categoryId");
                if (of == null || category == null || category.isEmpty() || "0".equals(category) || category.equals(of)) {
                    features.add(obj("id", Store.num(e.getAsJsonObject(), "id"), "name", Store.str(e.getAsJsonObject(), "name")));
                }
            }
            return obj("gameTags", tags, "featureProperties", features, "filterSizes", sizes);
        });
        // book or cancel a new game's launch appointment for the signed-in user
        r.post("api/app-new/v2/new-game/subscription", q -> {
            String userId = Store.str(q.requireUser(), "id");
            String appId = q.required("appId");
            if (q.store.first("subscriptions", s -> userId.equals(Store.str(s, "userId")) && appId.equals(Store.str(s, "appId"))) == null) {
                q.store.add("subscriptions", obj("userId", Long.parseLong(userId), "appId", Long.parseLong(appId),
                        "subscribeTime", System.currentTimeMillis() / 1000));
            }
            return "预约成功";
        });
        // whether the user bound WeChat (a wechat thirdPartyBindings record) and follows the official
        // account of the package (that binding's officialPackages); 1 yes, 0 no (a guest: neither)
        r.get("api/user/v1/wechat/get-wechat-official", q -> {
            JsonObject user = q.user();
            String userId = user == null ? null : Store.str(user, "id");
            JsonObject wechat = userId == null ? null : q.store.first("thirdPartyBindings",
                    b -> "wechat".equals(Store.str(b, "type")) && userId.equals(Store.str(b, "userId")));
            boolean follows = wechat != null && GameRoutes.contains(wechat.getAsJsonArray("officialPackages"), q.param("packageName", ""));
            return obj("wechatState", wechat == null ? 0 : 1, "officialState", follows ? 1 : 0);
        });
        r.post("api/app-new/v1/new-game/subscription-cancel", q -> {
            String userId = Store.str(q.requireUser(), "id");
            String appId = q.required("appId");
            q.store.remove("subscriptions", s -> userId.equals(Store.str(s, "userId")) && appId.equals(Store.str(s, "appId")));
            return "已取消预约";
        });
    }

    /** Whether the user has a paid order (payOrders) for the gift. */
    static boolean paid(Request q, JsonObject gift, String userId) {
        return q.store.first("payOrders", o -> userId.equals(Store.str(o, "userId"))
                && Store.str(gift, "id").equals(Store.str(o, "giftBagId")) && Store.num(o, "payStatus") == 1) != null;
    }

    /** The activity (of the code, or any with a float ball) whose time window holds now. */
    private static String time(long seconds) {
        return java.time.LocalDateTime.ofEpochSecond(seconds, 0, java.time.ZoneOffset.ofHours(8))
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static JsonObject running(Request q, String code) {
        long now = System.currentTimeMillis() / 1000;
        return q.store.first("activities", a -> (code == null ? a.has("icon") : code.equals(Store.str(a, "code")))
                && Store.num(a, "startTime") <= now && now <= Store.num(a, "endTime"));
    }

    private static JsonObject ball(JsonObject activity) {
        return obj("icon", Store.str(activity, "icon"), "jumpUrl", Store.str(activity, "jumpUrl"),
                "countdown", Store.num(activity, "countdown"), "countdownUrl", Store.str(activity, "countdownUrl"));
    }
}
