package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static stubserver.Json.obj;

/**
 * Account trading: the trading tab (official selection, accounts on sale and latest deals, the
 * start parameters, red dots, price-drop alerts) from the goods, orders and follows of data.json.
 * Goods prices are kept in yuan there and answered in cents (fen), as the app reads them.
 */
final class TradeRoutes {
    private TradeRoutes() {
    }

    static void register(Router r) {
        // a few accounts on sale with the most recharge
        r.get("api/account-trans/v1/goods-info/sale/official-selection", q -> {
            List<JsonObject> onSale = goods(q, g -> Store.num(g, "status") == 1);
            onSale.sort(Comparator.comparingLong((JsonObject g) -> Store.num(g, "rechargeAmount")).reversed());
            return Json.page(listings(q, onSale), q);
        });
        // sale: the accounts on sale; clinch: the accounts sold (latest deals); by game, sorted
        r.get("api/account-trans/v2/goods-info/{path}/latest", q -> {
            boolean clinch = "clinch".equals(q.param("path"));
            String gameId = q.param("gameId", "");
            List<JsonObject> found = goods(q, g -> (clinch ? order(q, g) != null : Store.num(g, "status") == 1)
                    && (gameId.isEmpty() || gameId.equals(Store.str(g, "appId"))));
            int sortType = q.intParam("sortType", 1);
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(g -> g.get("price").getAsDouble());
            if (sortType == 3) {
                found.sort(byPrice);
            } else if (sortType == 4) {
                found.sort(byPrice.reversed());
            } else {
                found.sort(Comparator.comparingLong((JsonObject g) -> Store.num(g, "createTime")).reversed());
            }
            return Json.page(listings(q, found), q);
        });
        // goods details (CommodityBean): sale for goods on sale, clinch for goods sold; with the
        // other listings of the same game
        r.get("api/account-trans/v1/goods-info/{path}/details", q -> {
            JsonObject g = forSale(q, q.required("id"));
            if (g == null) throw new ApiError(404, "商品不存在");
            JsonObject game = q.store.byId("games", Store.str(g, "appId"));
            JsonObject order = order(q, g);
            JsonArray shots = new JsonArray();
            JsonArray images = g.getAsJsonArray("images");
            if (images != null) for (JsonElement e : images) shots.add(obj("image_url", e.getAsString()));
            JsonObject details = obj("appId", Store.num(g, "appId"), "icon", thumbnail(q, g),
                    "masterName", game == null ? "" : Store.str(game.getAsJsonObject("app"), "name"),
                    "nameSuffix", Store.str(g, "title"), "auditType", 0, "price", cents(g.get("price").getAsDouble()),
                    "totalRecharge", cents(Store.num(g, "rechargeAmount")), "productDesc", Store.str(g, "description"),
                    "clinchTime", order == null ? null : date(Store.num(order, "createTime")),
                    "goodsScreenshotsList", shots, "androidPackage", game == null ? null : game.get("androidPackage"));
            String id = Store.str(g, "id");
            String appId = Store.str(g, "appId");
            List<JsonObject> related = goods(q, o -> Store.num(o, "status") == 1 && !id.equals(Store.str(o, "id"))
                    && appId.equals(Store.str(o, "appId")));
            return obj("goodsDetails", details, "relGoodsList", listings(q, related));
        });
        // the seller's own goods (TransactionDetailsBean): the listing with its role, recharge,
        // description, screenshots, the fee on its price and whether offers are taken
        r.get("api/account-trans/v1/goods-info/my-goods/details", q -> {
            String userId = Store.str(q.requireUser(), "id");
            JsonObject g = q.store.byId("goods", q.required("id"));
            if (g == null || !userId.equals(Store.str(g, "sellerId"))) throw new ApiError(404, "商品不存在");
            return sellerDetails(q, g);
        });
        // offers on or off for the seller's goods (bargainStatus 1 takes offers)
        r.post("api/account-trans/v1/goods-info/modify-bargain", q -> {
            String userId = Store.str(q.requireUser(), "id");
            JsonObject g = q.store.byId("goods", q.required("id"));
            if (g == null || !userId.equals(Store.str(g, "sellerId"))) throw new ApiError(404, "商品不存在");
            int status = q.intParam("bargainStatus", 0);
            g.addProperty("bargainStatus", status);
            return status == 1 ? "已开启议价" : "已关闭议价";
        });
        // a buyer's expected price for goods on sale (in yuan): once a goods a day, below its price
        r.post("api/account-trans/v1/goods-expect-price/add", q -> {
            String userId = Store.str(q.requireUser(), "id");
            String goodsId = q.required("goodsId");
            JsonObject g = q.store.byId("goods", goodsId);
            if (g == null || Store.num(g, "status") != 1) throw new ApiError(404, "商品不存在");
            double expect = Double.parseDouble(q.required("price"));
            if (expect <= 0 || expect >= g.get("price").getAsDouble()) throw new ApiError(400, "期望价格需低于当前价格");
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            if (q.store.first("goodsExpectPrices", e -> userId.equals(Store.str(e, "userId"))
                    && goodsId.equals(Store.str(e, "goodsId")) && today.equals(Store.str(e, "date"))) != null) {
                throw new ApiError(400, "同一商品一天内仅可设置降价一次！");
            }
            q.store.add("goodsExpectPrices", obj("userId", Long.parseLong(userId), "goodsId", Long.parseLong(goodsId),
                    "price", expect, "date", today));
            return "";
        });
        // the recommend state of a goods (GoodsRecommendBean): how many starred it (goodsStars),
        // whether the signed-in user did
        r.get("api/account-trans/v1/goods-info/user-recommend-status", q -> {
            String goodsId = q.required("goodsId");
            String userId = q.user() == null ? "" : Store.str(q.user(), "id");
            JsonArray stars = q.store.where("goodsStars", f -> goodsId.equals(Store.str(f, "goodsId")));
            boolean mine = q.store.first("goodsStars", f -> goodsId.equals(Store.str(f, "goodsId")) && userId.equals(Store.str(f, "userId"))) != null;
            return obj("recommendDesc", "", "recommendCount", stars.size(), "recommendStatus", mine ? 1 : 0);
        });
        // the signed-in user stars a goods (once)
        r.post("api/account-trans/v1/goods/star", q -> {
            String userId = Store.str(q.requireUser(), "id");
            String goodsId = q.required("goodsId");
            if (q.store.byId("goods", goodsId) == null) throw new ApiError(404, "商品不存在");
            if (q.store.first("goodsStars", f -> goodsId.equals(Store.str(f, "goodsId")) && userId.equals(Store.str(f, "userId"))) == null) {
                q.store.add("goodsStars", obj("userId", Long.parseLong(userId), "goodsId", Long.parseLong(goodsId)));
            }
            return "";
        });
        // no more price-drop alerts of a goods for the signed-in user: the user's follows and
        // expected prices of it go
        r.post("api/account-trans/v1/goods-info/cancel-price-remind", q -> {
            String userId = Store.str(q.requireUser(), "id");
            String goodsId = q.required("goodsId");
            q.store.remove("goodsFollows", f -> userId.equals(Store.str(f, "userId")) && goodsId.equals(Store.str(f, "goodsId")));
            q.store.remove("goodsExpectPrices", f -> userId.equals(Store.str(f, "userId")) && goodsId.equals(Store.str(f, "goodsId")));
            return "";
        });
        // trading status of a goods: 1 on sale, 4 sold
        r.get("api/account-trans/v1/goods/goods-status", q -> {
            JsonObject g = forSale(q, q.param("goodsId", q.param("id", "")));
            if (g == null) throw new ApiError(404, "商品不存在");
            return obj("status", order(q, g) != null ? "4" : String.valueOf(Store.num(g, "status")));
        });
        r.get("api/account-trans/v1/initialize/parameters", q -> q.store.object("tradeParameters"));
        // the trading red dots of the signed-in user: followed goods that got cheaper (unread)
        r.get("api/account-trans/v1/common/function-badge", q -> {
            JsonObject user = q.requireUser();
            String userId = Store.str(user, "id");
            int priceRed = cheaper(q, userId).size();
            boolean trades = q.store.first("goods", g -> userId.equals(Store.str(g, "sellerId"))) != null
                    || q.store.first("orders", o -> userId.equals(Store.str(o, "buyerId"))) != null;
            return obj("showTranTab", trades, "all", priceRed, "priceRed", priceRed, "bargainRed", 0);
        });
        // followed goods now cheaper than when followed, not yet read
        r.get("api/account-trans/v1/goods-expect-price/cheaper-list", q -> {
            String userId = Store.str(q.requireUser(), "id");
            JsonArray list = new JsonArray();
            for (JsonObject follow : cheaper(q, userId)) {
                JsonObject g = q.store.byId("goods", Store.str(follow, "goodsId"));
                list.add(obj("id", Store.num(g, "id"), "thumbnail", thumbnail(q, g), "tradeTitle", Store.str(g, "title"),
                        "priceStr", yuan(g.get("price").getAsDouble()), "goodsPriceStr", yuan(follow.get("price").getAsDouble()),
                        "cheaperPriceStatus", 1));
            }
            return obj("totalCheaper", list.size(), "listCheaperVos", list);
        });
        // buyer-read: the price drops of these goods (ids) were shown to the buyer
        r.post("api/account-trans/v1/goods-expect-price/{path}", q -> {
            String userId = Store.str(q.requireUser(), "id");
            if (!"buyer-read".equals(q.param("path"))) throw new ApiError(404, "未知操作: " + q.param("path"));
            Set<String> ids = new HashSet<>(Arrays.asList(q.required("ids").split(",")));
            for (JsonElement e : q.store.where("goodsFollows",
                    f -> userId.equals(Store.str(f, "userId")) && ids.contains(Store.str(f, "goodsId")))) {
                e.getAsJsonObject().addProperty("read", true);
            }
            return "";
        });
        // the official recycled accounts sold cheaply: by price range (cents), game, newest or by price
        r.get("api/account-trans/v1/super-value-account/list", q -> {
            long start = q.intParam("startAmount", 0);
            long end = q.intParam("endAmount", Integer.MAX_VALUE);
            String gameId = q.param("gameId", "0");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : q.store.where("superValueAccounts", a -> Store.num(a, "status") == 1
                    && cents(a.get("price").getAsDouble()) >= start && cents(a.get("price").getAsDouble()) <= end
                    && ("0".equals(gameId) || gameId.equals(Store.str(a, "appId"))))) {
                found.add(e.getAsJsonObject());
            }
            int order = q.intParam("order", 0);
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(a -> a.get("price").getAsDouble());
            if (order == 1) {
                found.sort(byPrice);
            } else if (order == 2) {
                found.sort(byPrice.reversed());
            } else {
                found.sort(Comparator.comparingLong((JsonObject a) -> Store.num(a, "createTime")).reversed());
            }
            JsonArray out = new JsonArray();
            for (JsonObject a : found) {
                JsonObject game = q.store.byId("games", Store.str(a, "appId"));
                out.add(obj("id", Store.num(a, "id"), "appInfo", game == null ? null : GameRoutes.entity(game),
                        "gameServiceInfo", Store.str(a, "serverName"), "roleName", Store.str(a, "roleName"),
                        "discountAfterFlag", 0, "totalRecharge", String.valueOf(Store.num(a, "totalRecharge")),
                        "priceStr", yuan(a.get("price").getAsDouble()), "shelvesTime", date(Store.num(a, "createTime")),
                        "childCreateTime", date(Store.num(a, "childCreateTime")), "createTime", date(Store.num(a, "createTime")),
                        "status", Store.num(a, "status")));
            }
            return Json.page(out, q);
        });
        // the signed-in seller's listings under review (or rejected); withdrawn ones (status 4) are left out
        r.get("api/account-trans/v1/goods-application/records/user", q -> {
            String userId = Store.str(q.requireUser(), "id");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : q.store.where("goodsApplications", a -> userId.equals(Store.str(a, "userId")) && Store.num(a, "status") != 4)) {
                found.add(e.getAsJsonObject());
            }
            return Json.page(mine(q, found), q);
        });
        // selling: whether a sub-account of the user can be listed (not frozen, not from a treasure draw)
        r.get("api/account-trans/v1/child-user/check-surpport", q -> {
            sellableChild(q);
            return null;
        });
        // the server (区服) a sub-account plays on: the one of its latest recharge
        r.get("api/taurus/v1/consume/service-name", q -> {
            JsonObject child = sellableChild(q);
            String name = "";
            for (JsonElement e : q.store.where("rebateRecharges", d -> Store.str(child, "id").equals(Store.str(d, "childUserId")))) {
                name = Store.str(e.getAsJsonObject(), "gameServiceName");
            }
            return obj("serviceName", name);
        });
        // a listing submitted for review (goodsApplications): price in cents, screenshots[i] the
        // uploaded pictures' keys, or screenshotsEntrust yes when the service uploads them
        r.post("api/account-trans/v2/goods-application/submit", q -> {
            JsonObject child = sellableChild(q);
            long price = Long.parseLong(q.required("price"));
            if (price < 600 || price > 1000000) throw new ApiError(400, "出售价格在6-10000之间");
            JsonArray images = screenshots(q, new JsonArray());
            if (!"yes".equals(q.param("screenshotsEntrust")) && images.size() < 3) throw new ApiError(400, "最少需要添加3张商品截图");
            JsonObject app = q.store.add("goodsApplications", obj("userId", child.get("userId"), "appId", child.get("appId"),
                    "childUserId", child.get("id"), "title", q.required("tradeTitle"), "price", price / 100.0,
                    "serverName", q.required("gameServiceInfo"), "roleName", Store.str(child, "nickname"),
                    "description", q.param("productDesc", ""), "gameInfo", q.param("gameInfo", ""),
                    "screenshotsEntrust", q.param("screenshotsEntrust", "no"), "images", images,
                    "status", 0, "auditStatus", 0, "auditReason", "", "createTime", System.currentTimeMillis() / 1000));
            return obj("id", app.get("id"), "auditType", 1);
        });
        // a rejected listing of the user sent again: its fields replaced, screenshots kept but those
        // deleted (deleteScreenshotsIds[i], their place from 1), new ones added; back to review
        r.post("api/account-trans/v1/goods-application/resubmit", q -> {
            JsonObject app = ownApplication(q);
            JsonArray kept = new JsonArray();
            JsonArray old = app.getAsJsonArray("images");
            List<String> deleted = new ArrayList<>();
            for (int i = 0; q.param("deleteScreenshotsIds[" + i + "]") != null; i++) deleted.add(q.param("deleteScreenshotsIds[" + i + "]"));
            if (old != null) for (int i = 0; i < old.size(); i++) if (!deleted.contains(String.valueOf(i + 1))) kept.add(old.get(i));
            app.add("images", screenshots(q, kept));
            app.addProperty("title", q.param("tradeTitle", Store.str(app, "title")));
            app.addProperty("price", Long.parseLong(q.param("price", String.valueOf(cents(app.get("price").getAsDouble())))) / 100.0);
            app.addProperty("serverName", q.param("gameServiceInfo", Store.str(app, "serverName")));
            app.addProperty("description", q.param("productDesc", Store.str(app, "description")));
            app.addProperty("screenshotsEntrust", q.param("screenshotsEntrust", Store.str(app, "screenshotsEntrust")));
            app.addProperty("auditStatus", 0);
            app.addProperty("auditReason", "");
            return null;
        });
        // one listing under review (or rejected) of the user (TransactionDetailsBean)
        r.get("api/account-trans/v1/goods-application/records/user/details", q -> {
            JsonObject app = ownApplication(q);
            JsonObject details = sellerDetails(q, app);
            int audit = (int) Store.num(app, "auditStatus");
            JsonArray shots = new JsonArray();
            JsonArray images = app.getAsJsonArray("images");
            if (images != null) for (int i = 0; i < images.size(); i++) shots.add(obj("id", i + 1, "image_url", images.get(i).getAsString()));
            details.add("goodsScreenshotsList", shots);
            details.addProperty("auditStatus", audit);
            details.addProperty("auditStatusName", AUDIT_NAMES[audit]);
            details.addProperty("auditReason", Store.str(app, "auditReason"));
            details.addProperty("gameInfo", Store.str(app, "gameInfo"));
            details.addProperty("screenshotsEntrust", Store.str(app, "screenshotsEntrust"));
            // the resubmit form reads the fee in hundredths of a percent
            details.addProperty("serviceChargeProportion", String.valueOf(Long.parseLong(Store.str(q.store.object("tradeParameters"), "chargeProportion")) * 100));
            return details;
        });
        // the seller's own goods on sale at a new price (cents)
        r.post("api/account-trans/v1/goods/modify-price", q -> {
            JsonObject g = ownGoods(q, 1);
            long price = Long.parseLong(q.required("price"));
            if (price < 600 || price > 1000000) throw new ApiError(400, "出售价格在6-10000之间");
            g.addProperty("price", price / 100.0);
            return "";
        });
        // the seller takes goods on sale off the shelf (closed, with the reason)
        r.post("api/account-trans/v1/goods/pull-off-shelves", q -> {
            JsonObject g = ownGoods(q, 1);
            g.addProperty("status", 4);
            g.addProperty("pullOffShelvesReason", q.param("reason", ""));
            return "";
        });
        // the expected prices buyers offered on the seller's goods (BargainDetailBean), newest first
        r.get("api/account-trans/v1/goods-expect-price/list", q -> {
            String goodsId = Store.str(ownGoods(q, 1), "id");
            JsonArray all = q.store.where("goodsExpectPrices", e -> goodsId.equals(Store.str(e, "goodsId")));
            JsonArray out = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject e = all.get(i).getAsJsonObject();
                JsonObject buyer = q.store.byId("users", Store.str(e, "userId"));
                out.add(obj("id", Store.num(e, "id"), "username", buyer == null ? "" : Store.str(buyer, "nickname"),
                        "expectedPrice", cents(e.get("price").getAsDouble()), "expectedPriceStr", yuan(e.get("price").getAsDouble()),
                        "createTimeStr", Store.str(e, "date"), "sellerReadStatus", e.has("sellerRead") ? 1 : 0));
            }
            return Json.page(out, q);
        });
        // the seller's closed goods (taken off the shelf) with the reason
        r.get("api/account-trans/v1/goods-info/my-goods/closed/details", q -> {
            JsonObject g = ownGoods(q, 4);
            JsonObject details = sellerDetails(q, g);
            details.addProperty("pullOffShelvesReason", Store.str(g, "pullOffShelvesReason"));
            return details;
        });
        // the user withdraws a listing under review (closed, with the reason)
        r.post("api/account-trans/v1/goods-application/cancel", q -> {
            JsonObject app = ownApplication(q);
            app.addProperty("status", 4);
            app.addProperty("userCancelReason", q.param("reason", ""));
            return "";
        });
        r.get("api/account-trans/v1/goods-info/my-goods", q -> {
            String userId = Store.str(q.requireUser(), "id");
            return Json.page(mine(q, goods(q, g -> userId.equals(Store.str(g, "sellerId")) && Store.num(g, "status") == 1)), q);
        });
        r.get("api/account-trans/v1/goods-info/my-goods/closed", q -> {
            String userId = Store.str(q.requireUser(), "id");
            return Json.page(mine(q, goods(q, g -> userId.equals(Store.str(g, "sellerId")) && Store.num(g, "status") == 4)), q);
        });
        // the signed-in seller's sold orders (InAuditBean), newest first: the price, the fee and
        // what reaches the seller; goodsStatus 6 waits for the buyer, 3 is done, 7 failed
        r.get("api/account-trans/v1/orders/my-sold", q -> {
            String userId = Store.str(q.requireUser(), "id");
            List<JsonObject> sold = soldOrders(q, userId);
            sold.sort(Comparator.comparingLong((JsonObject o) -> Store.num(o, "createTime")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject order : sold) {
                JsonObject g = q.store.byId("goods", Store.str(order, "goodsId"));
                JsonObject game = q.store.byId("games", Store.str(g, "appId"));
                long amount = cents(order.get("price").getAsDouble());
                long charge = fee(q, amount);
                out.add(obj("id", Store.num(order, "id"), "goodsId", Store.num(g, "id"), "orderNo", "T" + Store.num(order, "id"),
                        "goodsStatus", order.has("goodsStatus") ? Store.num(order, "goodsStatus") : 3,
                        "sellerReadStatus", order.has("sellerRead") && !order.get("sellerRead").getAsBoolean() ? 0 : 1,
                        "gameName", game == null ? "" : Store.str(game.getAsJsonObject("app"), "name"),
                        "tradeTitle", Store.str(g, "title"), "thumbnail", thumbnail(q, g), "amount", amount,
                        "serviceCharge", charge, "serviceChargeStr", yuan(charge / 100.0),
                        "realAmount", amount - charge, "realAmountStr", yuan((amount - charge) / 100.0),
                        "autoDeliveryHour", 24, "residueTime", 0, "createTime", date(Store.num(order, "createTime"))));
            }
            return Json.page(out, q);
        });
        // one sold order of the signed-in seller (by its number): the goods and what the sale brought
        r.get("api/account-trans/v1/orders/my-sold/details", q -> {
            String userId = Store.str(q.requireUser(), "id");
            String orderNo = q.required("orderNo");
            JsonObject order = null;
            for (JsonObject o : soldOrders(q, userId)) if (orderNo.equals("T" + Store.num(o, "id"))) order = o;
            if (order == null) throw new ApiError(404, "订单不存在");
            JsonObject details = sellerDetails(q, q.store.byId("goods", Store.str(order, "goodsId")));
            long amount = cents(order.get("price").getAsDouble());
            long charge = fee(q, amount);
            details.addProperty("orderNo", orderNo);
            details.addProperty("amount", amount);
            details.addProperty("serviceCharge", charge);
            details.addProperty("realAmount", amount - charge);
            details.addProperty("createTime", date(Store.num(order, "createTime")));
            return details;
        });
        // how many accounts the signed-in seller sold and the income (cents, after the fee)
        r.get("api/account-trans/v1/orders/my-sold/total", q -> {
            String userId = Store.str(q.requireUser(), "id");
            long income = 0;
            List<JsonObject> sold = soldOrders(q, userId);
            for (JsonObject order : sold) {
                long amount = cents(order.get("price").getAsDouble());
                income += amount - fee(q, amount);
            }
            return obj("totalChildUserId", sold.size(), "totalIncomeAmount", income);
        });
        // the seller has seen these sold orders (goods ids)
        r.post("api/account-trans/v1/orders/seller-read", q -> {
            String userId = Store.str(q.requireUser(), "id");
            Set<String> ids = new HashSet<>(Arrays.asList(q.required("ids").split(",")));
            for (JsonObject order : soldOrders(q, userId)) {
                if (ids.contains(Store.str(order, "goodsId"))) order.addProperty("sellerRead", true);
            }
            return "";
        });
        // the super-value accounts the signed-in user bought, newest first
        r.get("api/account-trans/v1/super-value-account/buy-record", q -> {
            String userId = Store.str(q.requireUser(), "id");
            List<JsonObject> bought = new ArrayList<>();
            for (JsonElement e : q.store.where("superValueOrders", o -> userId.equals(Store.str(o, "userId")))) {
                bought.add(e.getAsJsonObject());
            }
            bought.sort(Comparator.comparingLong((JsonObject o) -> Store.num(o, "createTime")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject order : bought) {
                JsonObject a = q.store.byId("superValueAccounts", Store.str(order, "accountId"));
                if (a == null) continue;
                JsonObject game = q.store.byId("games", Store.str(a, "appId"));
                out.add(obj("appInfo", game == null ? null : GameRoutes.entity(game),
                        "gameServiceInfo", Store.str(a, "serverName"), "roleName", Store.str(a, "roleName"),
                        "priceStr", yuan(a.get("price").getAsDouble()), "createTime", date(Store.num(order, "createTime")),
                        "status", Store.num(order, "status")));
            }
            return Json.page(out, q);
        });
        // one treasure (TreasureDetailBean) by its goods number or id: the account, the game, the
        // codes left of this term, the time left and who joined with how many codes
        r.get("api/account-trans/v1/treasure/details", q -> {
            String id = q.required("id");
            JsonObject t = q.store.first("treasures", o -> id.equals(Store.str(o, "goodsNo")) || id.equals(Store.str(o, "id")));
            if (t == null) throw new ApiError(404, "夺宝不存在");
            String treasureId = Store.str(t, "id");
            JsonObject game = q.store.byId("games", Store.str(t, "gameId"));
            JsonArray shots = new JsonArray();
            JsonArray images = t.getAsJsonArray("images");
            if (images != null) for (JsonElement e : images) shots.add(obj("image_url", e.getAsString()));
            long sold = 0;
            JsonArray records = new JsonArray();
            for (JsonElement e : q.store.where("treasureBuys", b -> treasureId.equals(Store.str(b, "treasureId")))) {
                JsonObject buy = e.getAsJsonObject();
                sold += Store.num(buy, "codeNum");
                JsonObject user = q.store.byId("users", Store.str(buy, "userId"));
                records.add(obj("userId", Store.num(buy, "userId"), "codeNum", Store.num(buy, "codeNum"),
                        "nickname", user == null ? "" : Store.str(user, "nickname"),
                        "avatar", user == null ? "" : Store.str(user, "avatar"),
                        "joinTime", date(Store.num(buy, "joinTime"))));
            }
            long endTime = Store.num(t, "endTime");
            // a drawn treasure names its winner and lucky code
            JsonObject winner = q.store.byId("users", Store.str(t, "winnerId"));
            return obj("id", Store.num(t, "id"), "goodsNo", Store.str(t, "goodsNo"), "appId", Store.num(t, "gameId"),
                    "appInfo", game == null ? null : obj("id", Store.num(game, "id"), "app", game.getAsJsonObject("app")),
                    "tradeTitle", Store.str(t, "tradeTitle"), "price", Store.num(t, "price"),
                    "treasureNumber", Store.num(t, "treasureNumber"), "remainNum", Store.num(t, "treasureNumber") - sold,
                    "treasureStatus", Store.num(t, "treasureStatus"), "verifyType", Store.num(t, "verifyType"),
                    "countdown", Math.max(0L, endTime * 1000 - System.currentTimeMillis()), "endTimeStr", date(endTime),
                    "gameServiceInfo", Store.str(t, "serverName"), "childUserName", Store.str(t, "roleName"),
                    "childUserCreateDays", Store.num(t, "createDays"), "totalRechargeStr", yuan(t.get("rechargeAmount").getAsDouble()),
                    "productDesc", Store.str(t, "description"), "goodsScreenshotsList", shots,
                    "userTreasureRecordList", records, "luckyCode", winner == null ? "" : Store.str(t, "luckyCode"),
                    "awardWinner", winner == null ? "" : Store.str(winner, "nickname"), "closeReason", t.has("closeReason") ? Store.str(t, "closeReason") : "");
        });
        // the pay channels (JokePayChannelBean, not in the envelope) of the pay service
        r.get("taurus/api/paychannel/list", q -> new Json.Raw(obj("content", q.store.list("payChannels"))));
        // an order for a purchase (ProductOrderInfoEntity): the amount asked for, unpaid until the
        // pay service reports it paid
        r.post("api/platform/v1/sinicization/buy-from-order", q -> {
            long amount = Long.parseLong(q.required("needRechargeAmount"));
            String appId = q.param("appId", "0");
            JsonObject order = q.store.add("payOrders", obj("goodsId", q.param("goodsId", ""),
                    "userId", q.param("userId", ""), "amount", amount, "payStatus", 0));
            String orderNo = "PO" + Store.str(order, "id");
            order.addProperty("orderNo", orderNo);
            return obj("orderNo", orderNo, "notifyUrl", "", "attach", Store.str(order, "goodsId"),
                    "appId", Long.parseLong(appId), "signature", Integer.toHexString((orderNo + amount).hashCode()),
                    "amount", amount);
        });
        // buying an account with platform coins alone (ApplyBean): the goods must still be on sale
        // and the buyer's balance cover its price; the balance is charged, the goods sold (off the
        // lists on sale) and the order made
        r.post("api/account-trans/v1/goods/buy", q -> {
            String userId = Store.str(q.requireUser(), "id");
            JsonObject g = forSale(q, q.required("id"));
            if (g == null) throw new ApiError(404, "商品不存在");
            if (order(q, g) != null || Store.num(g, "status") != 1) throw new ApiError(400, "该小号已出售或已关闭");
            long price = cents(g.get("price").getAsDouble());
            JsonObject balance = q.store.first("coinWallets", c -> userId.equals(Store.str(c, "userId")));
            long coins = balance == null ? 0 : Store.num(balance, "bmbAmount");
            if (coins < price) throw new ApiError(400, "平台币余额不足");
            balance.addProperty("bmbAmount", coins - price);
            if (!g.has("sellerId")) {
                // an official super-value account: sold, and bought by the user (S<order id>)
                g.addProperty("status", 2);
                JsonObject bought = q.store.add("superValueOrders", obj("userId", Long.parseLong(userId), "accountId", Store.num(g, "id"),
                        "status", 3, "createTime", System.currentTimeMillis() / 1000));
                return obj("id", Store.num(bought, "id"), "auditType", 0, "orderNo", "S" + Store.num(bought, "id"));
            }
            g.addProperty("status", 3);
            JsonObject order = q.store.add("orders", obj("goodsId", Store.num(g, "id"), "buyerId", Long.parseLong(userId),
                    "price", g.get("price").getAsDouble(), "status", 1, "createTime", System.currentTimeMillis() / 1000));
            return obj("id", Store.num(order, "id"), "auditType", 0, "orderNo", "T" + Store.num(order, "id"));
        });
        // an order for buying an account (SdkPayOrderBean.ContentBean): the cash part asked for,
        // unpaid until the pay service reports it paid
        r.post("api/account-trans/v1/orders/pay-order", q -> {
            String userId = Store.str(q.requireUser(), "id");
            JsonObject g = forSale(q, q.required("goodsId"));
            if (g == null) throw new ApiError(404, "商品不存在");
            long amount = Long.parseLong(q.required("needRechargeAmount"));
            JsonObject order = q.store.add("payOrders", obj("goodsId", Store.str(g, "id"),
                    "userId", userId, "amount", amount, "payStatus", 0));
            String orderNo = "PO" + Store.str(order, "id");
            order.addProperty("orderNo", orderNo);
            order.addProperty("accountOrderNo", "AO" + Store.str(order, "id"));
            return obj("orderNo", orderNo, "bmbOrderNo", "", "accountOrderNo", "AO" + Store.str(order, "id"),
                    "notifyUrl", "", "attach", Store.str(g, "id"), "appId", q.param("appId", "0"),
                    "signature", Integer.toHexString((orderNo + amount).hashCode()), "amount", String.valueOf(amount));
        });
        // the pay state of an order (PayResultBean): 1 paid
        r.get("taurus/api/sdk/queryOrder", q -> {
            String orderNo = q.required("orderNo");
            JsonObject order = q.store.first("payOrders", o -> orderNo.equals(Store.str(o, "orderNo")));
            if (order == null) throw new ApiError(404, "订单不存在");
            return obj("orderNo", orderNo, "payStatus", Store.num(order, "payStatus"));
        });
        // before buying codes of a treasure (TreasureBuyBean): the price of a code, the codes a
        // user may hold and how many the signed-in user may still buy this term
        r.get("api/account-trans/v1/treasure/ready-to-buy", q -> {
            String userId = Store.str(q.requireUser(), "id");
            String id = q.required("id");
            JsonObject t = q.store.first("treasures", o -> id.equals(Store.str(o, "goodsNo")) || id.equals(Store.str(o, "id")));
            if (t == null) throw new ApiError(404, "夺宝不存在");
            String treasureId = Store.str(t, "id");
            long sold = 0;
            long mine = 0;
            for (JsonElement e : q.store.where("treasureBuys", b -> treasureId.equals(Store.str(b, "treasureId")))) {
                sold += Store.num(e.getAsJsonObject(), "codeNum");
                if (userId.equals(Store.str(e.getAsJsonObject(), "userId"))) mine += Store.num(e.getAsJsonObject(), "codeNum");
            }
            long limit = t.has("limitNum") ? Store.num(t, "limitNum") : Store.num(t, "treasureNumber");
            long left = Math.max(0, Math.min(limit - mine, Store.num(t, "treasureNumber") - sold));
            return obj("buyNum", left, "limitNum", limit, "price", Store.num(t, "price"));
        });
        // the treasure list (TakeTreasureBean): every treasure, newest term first; type 2 keeps the
        // running ones, the fewest codes left first (about to be drawn)
        r.get("api/account-trans/v1/treasure/list", q -> {
            List<JsonObject> rows = treasures(q, t -> true);
            if ("2".equals(q.param("type"))) {
                rows.removeIf(o -> Store.num(o, "treasureStatus") != 0);
                rows.sort(java.util.Comparator.comparingLong(o -> Store.num(o, "left")));
            }
            JsonArray all = new JsonArray();
            for (JsonObject o : rows) all.add(o);
            return Json.page(all, q);
        });
        // buying codes of a treasure: within the codes the user may still buy this term, paid from
        // the user's coins; the codes (numbered on from the ones sold) come back comma-separated
        r.post("api/account-trans/v1/treasure/buy", q -> {
            String userId = Store.str(q.requireUser(), "id");
            String goodsNo = q.required("goodsNo");
            long buyNum = Long.parseLong(q.required("buyNum"));
            JsonObject t = q.store.first("treasures", o -> goodsNo.equals(Store.str(o, "goodsNo")));
            if (t == null) throw new ApiError(404, "夺宝不存在");
            if (Store.num(t, "treasureStatus") != 0) throw new ApiError(400, "本期夺宝已结束");
            String treasureId = Store.str(t, "id");
            long sold = 0;
            long mine = 0;
            for (JsonElement e : q.store.where("treasureBuys", b -> treasureId.equals(Store.str(b, "treasureId")))) {
                sold += Store.num(e.getAsJsonObject(), "codeNum");
                if (userId.equals(Store.str(e.getAsJsonObject(), "userId"))) mine += Store.num(e.getAsJsonObject(), "codeNum");
            }
            long limit = t.has("limitNum") ? Store.num(t, "limitNum") : Store.num(t, "treasureNumber");
            if (buyNum <= 0 || buyNum > Math.min(limit - mine, Store.num(t, "treasureNumber") - sold)) {
                throw new ApiError(400, "该账号购买的夺宝码已达到上限");
            }
            long cost = cents(t.get("price").getAsDouble() * buyNum);
            JsonObject balance = q.store.first("coinWallets", c -> userId.equals(Store.str(c, "userId")));
            long coins = balance == null ? 0 : Store.num(balance, "bmbAmount");
            if (coins < cost) throw new ApiError(400, "八门币余额不足");
            balance.addProperty("bmbAmount", coins - cost);
            q.store.add("treasureBuys", obj("treasureId", Long.parseLong(treasureId), "userId", Long.parseLong(userId),
                    "codeNum", buyNum, "joinTime", System.currentTimeMillis() / 1000));
            StringBuilder codes = new StringBuilder();
            for (long i = 1; i <= buyNum; i++) codes.append(codes.length() == 0 ? "" : ",").append(10000000 + sold + i);
            return codes.toString();
        });
        // the treasures of one game (under its goods), the rows of the treasure list
        r.get("api/account-trans/v1/treasure/list-by-game", q -> {
            String gameId = q.required("gameId");
            return treasures(q, t -> gameId.equals(Store.str(t, "gameId")));
        });
        // my sub-accounts: the games the signed-in user played (playedGames) with the number of
        // sub-accounts in each, bound (bindGameId 1) where there are any; search keeps the games
        // whose name holds the keyword
        r.post("api/app-new/v1/user-played/list", q -> Json.page(played(q, ""), q));
        r.get("api/app-new/v1/user-played/search", q -> Json.page(played(q, q.required("keyword")), q));
        // a game's sub-accounts of the user (childUsers): frozen when availableness is 0, their
        // recharge the sum of their recharge days (cents), flag on the one set current for the game
        r.get("api/account-trans/v1/child-user/list", q -> {
            String userId = Store.str(q.requireUser(), "id");
            String appId = q.required("taurusGameId");
            JsonObject current = q.store.first("currentChildUsers", c -> userId.equals(Store.str(c, "userId"))
                    && appId.equals(Store.str(c, "appId")));
            JsonArray out = new JsonArray();
            for (JsonElement e : q.store.where("childUsers", c -> userId.equals(Store.str(c, "userId"))
                    && appId.equals(Store.str(c, "appId")))) {
                JsonObject c = e.getAsJsonObject();
                String id = Store.str(c, "id");
                long recharge = 0;
                for (JsonElement d : q.store.where("rebateRecharges", d -> id.equals(Store.str(d, "childUserId")))) {
                    recharge += Store.num(d.getAsJsonObject(), "amount");
                }
                out.add(obj("childUserId", c.get("id"), "name", Store.str(c, "nickname"), "roleName", Store.str(c, "roleName"),
                        "sourceType", c.has("sourceType") ? c.get("sourceType") : 1,
                        "availableness", c.has("availableness") ? c.get("availableness") : 1,
                        "totalRecharge", recharge, "currentTotalRecharge", recharge,
                        "flag", current != null && id.equals(Store.str(current, "childUserId"))));
            }
            return out;
        });
        // the sub-account the user plays a game with from now on
        r.post("v1/api/user/child-user/setCurrentChildForGame", q -> {
            String userId = Store.str(q.requireUser(), "id");
            JsonObject child = q.store.byId("childUsers", q.required("childUserId"));
            if (child == null || !userId.equals(Store.str(child, "userId"))) throw new ApiError(404, "小号不存在");
            String appId = Store.str(child, "appId");
            q.store.remove("currentChildUsers", c -> userId.equals(Store.str(c, "userId")) && appId.equals(Store.str(c, "appId")));
            q.store.add("currentChildUsers", obj("userId", child.get("userId"), "appId", child.get("appId"), "childUserId", child.get("id")));
            return null;
        });
        // recycling: a sub-account is worth its recharge (the sum of its recharge days, cents) at the
        // recycle rate of tradeParameters; none is refused
        r.post("api/account-trans/v1/recycle-application/assess-value", q -> obj("amount", recycleValue(q, ownChild(q))));
        // the sub-account leaves the user, its value is paid in platform coins (coinWallets) and
        // the recycle is recorded (recycleRecords)
        r.post("api/account-trans/v1/recycle-application/submit", q -> {
            JsonObject child = ownChild(q);
            long amount = recycleValue(q, child);
            String userId = Store.str(child, "userId");
            String childId = Store.str(child, "id");
            JsonObject game = q.store.byId("games", Store.str(child, "appId"));
            q.store.remove("childUsers", c -> childId.equals(Store.str(c, "id")));
            JsonObject wallet = q.store.first("coinWallets", w -> userId.equals(Store.str(w, "userId")));
            if (wallet == null) wallet = q.store.add("coinWallets", obj("userId", child.get("userId"), "bmbAmount", 0));
            wallet.addProperty("bmbAmount", Store.num(wallet, "bmbAmount") + amount);
            q.store.add("recycleRecords", obj("userId", child.get("userId"), "childUserId", child.get("id"),
                    "childName", Store.str(child, "nickname"), "gameName", game == null ? "" : Store.str(game.getAsJsonObject("app"), "name"),
                    "amount", amount, "createTime", System.currentTimeMillis() / 1000));
            return null;
        });
        // the user's recycle records, newest first, and their totals
        r.get("api/account-trans/v1/recycle-records/user", q -> {
            String userId = Store.str(q.requireUser(), "id");
            JsonArray all = q.store.where("recycleRecords", c -> userId.equals(Store.str(c, "userId")));
            JsonArray out = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject rec = all.get(i).getAsJsonObject();
                out.add(obj("gameName", Store.str(rec, "gameName"), "childName", Store.str(rec, "childName"),
                        "createTimeStr", date(Store.num(rec, "createTime")), "recycleCardAmount", 0, "recycleBmbAmount", Store.num(rec, "amount")));
            }
            return Json.page(out, q);
        });
        r.get("api/account-trans/v1/recycle-records/total/user", q -> {
            String userId = Store.str(q.requireUser(), "id");
            long amount = 0;
            JsonArray all = q.store.where("recycleRecords", c -> userId.equals(Store.str(c, "userId")));
            for (JsonElement e : all) amount += Store.num(e.getAsJsonObject(), "amount");
            return obj("totalRecycleAccount", all.size(), "totalRecycleAmount", amount);
        });
        // deletes the user's sub-accounts named (comma-separated); a frozen or recharged one stays
        r.post("api/user/v1/child-user/remove", q -> {
            String userId = Store.str(q.requireUser(), "id");
            Set<String> ids = new HashSet<>(Arrays.asList(q.required("childUserIds").split(",")));
            for (String id : ids) {
                JsonObject child = q.store.byId("childUsers", id.trim());
                if (child == null || !userId.equals(Store.str(child, "userId"))) throw new ApiError(404, "小号不存在");
                if (child.has("availableness") && Store.num(child, "availableness") == 0) throw new ApiError(400, "小号冻结中，无法删除");
                String childId = Store.str(child, "id");
                if (!q.store.where("rebateRecharges", d -> childId.equals(Store.str(d, "childUserId"))).isEmpty()) {
                    throw new ApiError(400, "该小号您有充值金额，无法删除");
                }
            }
            q.store.remove("childUsers", c -> ids.contains(Store.str(c, "id")));
            return null;
        });
    }

    /** The signed-in user's sub-account the request names (childUserId). */
    /** The request's sub-account (childUserId) when it is the user's and may be sold. */
    private static JsonObject sellableChild(Request q) {
        String userId = Store.str(q.requireUser(), "id");
        JsonObject child = q.store.byId("childUsers", q.required("childUserId"));
        if (child == null || !userId.equals(Store.str(child, "userId"))) throw new ApiError(404, "小号不存在");
        if (child.has("availableness") && Store.num(child, "availableness") == 0) throw new ApiError(400, "小号冻结中，无法出售");
        if (child.has("sourceType") && Store.num(child, "sourceType") == 3) throw new ApiError(400, "夺宝获得的小号不能出售");
        return child;
    }

    /** The signed-in seller's goods of the given status named by the request's id. */
    private static JsonObject ownGoods(Request q, int status) {
        String userId = Store.str(q.requireUser(), "id");
        JsonObject g = q.store.byId("goods", q.required("id"));
        if (g == null || !userId.equals(Store.str(g, "sellerId")) || Store.num(g, "status") != status) throw new ApiError(404, "商品不存在");
        return g;
    }

    /** The user's listing under review named by the request's id. */
    private static JsonObject ownApplication(Request q) {
        String userId = Store.str(q.requireUser(), "id");
        JsonObject app = q.store.byId("goodsApplications", q.required("id"));
        if (app == null || !userId.equals(Store.str(app, "userId"))) throw new ApiError(404, "申请不存在");
        return app;
    }

    /** to: the uploaded screenshots (screenshots[i], their storage keys) added as addresses. */
    private static JsonArray screenshots(Request q, JsonArray to) {
        for (int i = 0; q.param("screenshots[" + i + "]") != null; i++) {
            String key = q.param("screenshots[" + i + "]");
            to.add(key.startsWith("http") ? key : "{host}/static/" + key);
        }
        return to;
    }

    private static JsonObject ownChild(Request q) {
        String userId = Store.str(q.requireUser(), "id");
        JsonObject child = q.store.byId("childUsers", q.required("childUserId"));
        if (child == null || !userId.equals(Store.str(child, "userId"))) throw new ApiError(404, "小号不存在");
        if (child.has("availableness") && Store.num(child, "availableness") == 0) throw new ApiError(400, "小号冻结中，无法回收");
        return child;
    }

    /** A sub-account's recycle value in cents: its recharge at the recycle rate; none is refused. */
    private static long recycleValue(Request q, JsonObject child) {
        String childId = Store.str(child, "id");
        long recharge = 0;
        for (JsonElement d : q.store.where("rebateRecharges", d -> childId.equals(Store.str(d, "childUserId")))) {
            recharge += Store.num(d.getAsJsonObject(), "amount");
        }
        double rate = Double.parseDouble(Store.str(q.store.object("tradeParameters"), "recycleRate"));
        long amount = Math.round(recharge * rate);
        if (amount <= 0) throw new ApiError(400, "该小号暂无回收价值");
        return amount;
    }

    /** The user's played games (GameEntity) whose name holds the keyword. */
    private static JsonArray played(Request q, String keyword) {
        String userId = Store.str(q.requireUser(), "id");
        JsonArray out = new JsonArray();
        for (JsonElement e : q.store.where("playedGames", p -> userId.equals(Store.str(p, "userId")))) {
            JsonObject p = e.getAsJsonObject();
            String appId = Store.str(p, "appId");
            JsonObject app = q.store.byId("games", appId).getAsJsonObject("app");
            if (!Store.str(app, "name").contains(keyword)) continue;
            JsonArray childUsers = q.store.where("childUsers", c -> userId.equals(Store.str(c, "userId"))
                    && appId.equals(Store.str(c, "appId")));
            int children = childUsers.size();
            // the recharge (cents) of the user's sub-accounts in the game
            long recharge = 0;
            for (JsonElement c : childUsers) {
                String childId = Store.str(c.getAsJsonObject(), "id");
                for (JsonElement d : q.store.where("rebateRecharges", d -> childId.equals(Store.str(d, "childUserId")))) {
                    recharge += Store.num(d.getAsJsonObject(), "amount");
                }
            }
            // state 2: the game is on the shelf, as every stored game is
            out.add(obj("gameId", p.get("appId"), "bindGameId", children > 0 ? 1 : 0, "icon", Store.str(app, "icon"),
                    "gameName", Store.str(app, "name"), "numberOfChildUser", children, "state", 2, "showHide", 1,
                    "totalRecharge", recharge, "userRecharge", recharge));
        }
        return out;
    }

    /** The rows of the treasure list (TakeTreasureBean) for the treasures that pass test, newest term first. */
    private static List<JsonObject> treasures(Request q, java.util.function.Predicate<JsonObject> test) {
        String userId = q.user() == null ? "" : Store.str(q.user(), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : q.store.where("treasures", test)) {
            JsonObject t = e.getAsJsonObject();
            String treasureId = Store.str(t, "id");
            long sold = 0;
            long mine = 0;
            for (JsonElement b : q.store.where("treasureBuys", o -> treasureId.equals(Store.str(o, "treasureId")))) {
                sold += Store.num(b.getAsJsonObject(), "codeNum");
                if (userId.equals(Store.str(b.getAsJsonObject(), "userId"))) mine += Store.num(b.getAsJsonObject(), "codeNum");
            }
            long total = Store.num(t, "treasureNumber");
            JsonObject game = q.store.byId("games", Store.str(t, "gameId"));
            JsonObject app = game == null ? null : game.getAsJsonObject("app");
            long endTime = Store.num(t, "endTime");
            rows.add(obj("id", Store.num(t, "id"), "goodsNo", Store.str(t, "goodsNo"),
                    "termNo", t.has("termNo") ? Store.num(t, "termNo") : Store.num(t, "id"),
                    "treasureStatus", Store.num(t, "treasureStatus"), "tradeTitle", Store.str(t, "tradeTitle"),
                    "gameName", app == null ? "" : Store.str(app, "name"), "thumbnail", app == null ? "" : Store.str(app, "icon"),
                    "priceStr", String.valueOf(Store.num(t, "price")), "totalRechargeStr", yuan(t.get("rechargeAmount").getAsDouble()),
                    "buyStatus", mine > 0 ? 1 : 0, "buyTreasureNum", mine, "progress", total == 0 ? 0 : sold * 100 / total,
                    "limitNum", t.has("limitNum") ? Store.num(t, "limitNum") : total, "verifyType", Store.num(t, "verifyType"),
                    "countdown", Math.max(0L, endTime * 1000 - System.currentTimeMillis()), "endTime", date(endTime),
                    "left", total - sold));
        }
        rows.sort((x, y) -> Long.compare(Store.num(y, "termNo"), Store.num(x, "termNo")));
        return rows;
    }

    /** The goods of that id, else the official super-value account of it (their ids from 101). */
    private static JsonObject forSale(Request q, String id) {
        JsonObject g = q.store.byId("goods", id);
        return g != null ? g : q.store.byId("superValueAccounts", id);
    }

    private static List<JsonObject> goods(Request q, java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : q.store.where("goods", test)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject order(Request q, JsonObject goods) {
        String id = Store.str(goods, "id");
        return q.store.first("orders", o -> id.equals(Store.str(o, "goodsId")));
    }

    /** The seller's own goods as the details page reads it (TransactionDetailsBean). */
    static JsonObject sellerDetails(Request q, JsonObject g) {
        JsonObject game = q.store.byId("games", Store.str(g, "appId"));
        String gameName = game == null ? "" : Store.str(game.getAsJsonObject("app"), "name");
        JsonArray shots = new JsonArray();
        JsonArray images = g.getAsJsonArray("images");
        if (images != null) for (JsonElement e : images) shots.add(obj("image_url", e.getAsString()));
        long price = cents(g.get("price").getAsDouble());
        long charge = fee(q, price);
        long created = Store.num(g, "createTime");
        long follows = q.store.where("goodsFollows", f -> Store.str(g, "id").equals(Store.str(f, "goodsId"))).size();
        return obj("id", Store.num(g, "id"), "appId", Store.num(g, "appId"), "icon", game == null ? "" : Store.str(game.getAsJsonObject("app"), "icon"),
                "masterName", gameName, "gameName", gameName, "nameSuffix", Store.str(g, "title"), "tradeTitle", Store.str(g, "title"),
                "gameServiceInfo", Store.str(g, "serverName"), "childName", Store.str(g, "roleName"),
                "childUserCreateDays", Math.max(1, (System.currentTimeMillis() / 1000 - created) / 86400),
                "totalRecharge", cents(Store.num(g, "rechargeAmount")), "price", price, "amount", price,
                "serviceCharge", charge, "serviceChargeProportion", Store.str(q.store.object("tradeParameters"), "chargeProportion"), "realAmount", price - charge,
                "productDesc", Store.str(g, "description"), "goodsScreenshotsList", shots,
                "bargainStatus", Store.num(g, "bargainStatus"), "priceReductionUserNum", follows,
                "auditStatus", 2, "auditStatusName", AUDIT_NAMES[2], "shelvesTime", date(created), "createTime", date(created));
    }

    private static List<JsonObject> soldOrders(Request q, String sellerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : q.store.list("orders")) {
            JsonObject g = q.store.byId("goods", Store.str(e.getAsJsonObject(), "goodsId"));
            if (g != null && sellerId.equals(Store.str(g, "sellerId"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The platform's fee on a sale (cents): its share of the price (chargeProportion in whole percent), at least the minimum. */
    private static long fee(Request q, long amount) {
        JsonObject params = q.store.object("tradeParameters");
        return Math.max(Long.parseLong(Store.str(params, "chargeMinAmount")),
                Math.round(amount * Double.parseDouble(Store.str(params, "chargeProportion")) / 100));
    }

    private static List<JsonObject> cheaper(Request q, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : q.store.where("goodsFollows", f -> userId.equals(Store.str(f, "userId"))
                && !(f.has("read") && f.get("read").getAsBoolean()))) {
            JsonObject follow = e.getAsJsonObject();
            JsonObject g = q.store.byId("goods", Store.str(follow, "goodsId"));
            if (g != null && Store.num(g, "status") == 1
                    && g.get("price").getAsDouble() < follow.get("price").getAsDouble()) {
                out.add(follow);
            }
        }
        return out;
    }

    /** The goods as the trading lists read them (AtHomeBean). */
    private static JsonArray listings(Request q, List<JsonObject> goods) {
        JsonArray out = new JsonArray();
        for (JsonObject g : goods) {
            JsonObject game = q.store.byId("games", Store.str(g, "appId"));
            String gameName = game == null ? "" : Store.str(game.getAsJsonObject("app"), "name");
            JsonObject order = order(q, g);
            long created = Store.num(g, "createTime");
            long days = Math.max(1, (System.currentTimeMillis() / 1000 - created) / 86400);
            // buyUserId -1 while nobody bought it: an id no user has
            out.add(obj("id", Store.num(g, "id"), "goodsId", Store.num(g, "id"), "userId", Store.num(g, "sellerId"),
                    "buyUserId", order == null ? -1 : Store.num(order, "buyerId"), "gameId", Store.num(g, "appId"),
                    "gameName", gameName, "masterName", gameName, "tradeTitle", Store.str(g, "title"),
                    "thumbnail", thumbnail(q, g), "price", cents(g.get("price").getAsDouble()),
                    "amount", order == null ? 0 : cents(order.get("price").getAsDouble()),
                    "recommendDesc", "", "shelvesTime", date(created),
                    "clinchTime", order == null ? null : date(Store.num(order, "createTime")),
                    "orderNo", order == null ? null : "T" + Store.num(order, "id"),
                    "childUserCreateDays", String.valueOf(days), "totalRecharge", String.valueOf(Store.num(g, "rechargeAmount"))));
        }
        return out;
    }

    /** AUDIT_NAMES[auditStatus]: 0 waiting for review, 1 reviewing, 2 on sale, 3 rejected. */
    private static final String[] AUDIT_NAMES = {"待审核", "审核中", "出售中", "已驳回"};

    /** The seller's own listings (InAuditBean), newest first; goods on sale count as passed review. */
    private static JsonArray mine(Request q, List<JsonObject> listings) {
        listings.sort(Comparator.comparingLong((JsonObject g) -> Store.num(g, "createTime")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject g : listings) {
            JsonObject game = q.store.byId("games", Store.str(g, "appId"));
            int audit = g.has("auditStatus") ? (int) Store.num(g, "auditStatus") : (Store.num(g, "status") == 4 ? 4 : 2);
            out.add(obj("id", Store.num(g, "id"), "goodsId", Store.num(g, "id"), "goodsStatus", Store.num(g, "status"),
                    "auditStatus", audit, "auditStatusName", audit < AUDIT_NAMES.length ? AUDIT_NAMES[audit] : "",
                    "auditReason", Store.str(g, "auditReason"),
                    "appInfo", game == null ? null : GameRoutes.entity(game),
                    "gameName", game == null ? "" : Store.str(game.getAsJsonObject("app"), "name"),
                    "gameServiceInfo", Store.str(g, "serverName"), "roleName", Store.str(g, "roleName"),
                    "tradeTitle", Store.str(g, "title"), "thumbnail", thumbnail(q, g),
                    "price", cents(g.get("price").getAsDouble()), "shelvesTime", date(Store.num(g, "createTime")),
                    "createTime", date(Store.num(g, "createTime"))));
        }
        return out;
    }

    static String thumbnail(Request q, JsonObject g) {
        JsonArray images = g.getAsJsonArray("images");
        if (images != null && images.size() > 0) return images.get(0).getAsString();
        JsonObject game = q.store.byId("games", Store.str(g, "appId"));
        return game == null ? "" : Store.str(game.getAsJsonObject("app"), "icon");
    }

    static long cents(double yuan) {
        return Math.round(yuan * 100);
    }

    private static String yuan(double yuan) {
        return new java.math.BigDecimal(String.valueOf(yuan)).stripTrailingZeros().toPlainString();
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
