package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Json.obj;

/**
 * The buyer's side of the transaction record: the accounts the signed-in user bought (type 0 from
 * the orders, numbered T&lt;id&gt;; type 1 the super-value accounts, S&lt;id&gt;), their totals and
 * an order's page, and the user's treasure draws.
 */
final class TradeRecordRoutes {
    private TradeRecordRoutes() {
    }

    static void register(Router r) {
        // the user's bought accounts of the request's type (InAuditBean), newest first
        r.get("api/account-trans/v1/orders/my-purchased", q -> {
            String userId = Store.str(q.requireUser(), "id");
            JsonArray out = new JsonArray();
            for (JsonObject order : purchased(q, userId)) out.add(row(q, order));
            return Json.page(out, q);
        });
        // how many accounts of the type the user bought and what they cost (cents)
        r.get("api/account-trans/v1/orders/my-purchased/total", q -> {
            String userId = Store.str(q.requireUser(), "id");
            long spent = 0;
            List<JsonObject> bought = purchased(q, userId);
            for (JsonObject order : bought) spent += Store.num(row(q, order), "amount");
            return obj("totalChildUserId", bought.size(), "totalExpensesAmount", spent);
        });
        // one bought order of the user (by its number): the account and what was paid
        r.get("api/account-trans/v1/orders/my-purchased/details", q -> {
            String userId = Store.str(q.requireUser(), "id");
            String orderNo = q.required("orderNo");
            JsonObject order = null;
            for (String type : new String[]{"0", "1"}) {
                for (JsonObject o : purchased(q, userId, type)) if (orderNo.equals(Store.str(row(q, o), "orderNo"))) order = o;
            }
            if (order == null) throw new ApiError(404, "订单不存在");
            JsonObject row = row(q, order);
            JsonObject details;
            if (order.has("goodsId")) {
                details = TradeRoutes.sellerDetails(q, q.store.byId("goods", Store.str(order, "goodsId")));
            } else {
                JsonObject a = q.store.byId("superValueAccounts", Store.str(order, "accountId"));
                details = obj("id", Store.num(a, "id"), "appId", Store.num(a, "appId"), "gameName", Store.str(row, "gameName"),
                        "masterName", Store.str(row, "gameName"), "tradeTitle", Store.str(row, "tradeTitle"),
                        "gameServiceInfo", Store.str(a, "serverName"), "childName", Store.str(a, "roleName"),
                        "totalRecharge", TradeRoutes.cents(Store.num(a, "totalRecharge")), "price", Store.num(row, "amount"));
            }
            details.addProperty("orderNo", orderNo);
            details.addProperty("amount", Store.num(row, "amount"));
            details.addProperty("createTime", Store.str(row, "createTime"));
            return details;
        });
        // the user's treasure draws (TreasureRecordBean), one row a treasure joined, newest first:
        // the codes bought; a drawn one (winnerId) won or not with its lucky code, a closed one
        // (treasureStatus 2) with its reason
        r.get("api/account-trans/v1/treasure/my-list", q -> {
            String userId = Store.str(q.requireUser(), "id");
            Map<String, Long> codes = new LinkedHashMap<>();
            Map<String, Long> joined = new LinkedHashMap<>();
            for (JsonElement e : q.store.where("treasureBuys", b -> userId.equals(Store.str(b, "userId")))) {
                JsonObject buy = e.getAsJsonObject();
                String id = Store.str(buy, "treasureId");
                codes.merge(id, Store.num(buy, "codeNum"), Long::sum);
                joined.merge(id, Store.num(buy, "joinTime"), Math::max);
            }
            List<String> ids = new ArrayList<>(codes.keySet());
            ids.sort(Comparator.comparingLong((String id) -> joined.get(id)).reversed());
            JsonArray out = new JsonArray();
            for (String id : ids) {
                JsonObject t = q.store.byId("treasures", id);
                if (t == null) continue;
                JsonObject game = q.store.byId("games", Store.str(t, "gameId"));
                JsonArray images = t.getAsJsonArray("images");
                boolean drawn = t.has("winnerId");
                out.add(obj("goodsNo", Store.str(t, "goodsNo"), "tradeTitle", Store.str(t, "tradeTitle"),
                        "gameName", game == null ? "" : Store.str(game.getAsJsonObject("app"), "name"),
                        "thumbnail", images != null && images.size() > 0 ? images.get(0).getAsString() : "",
                        "drawTime", TradeRoutes.date(Store.num(t, "endTime")), "buyTreasureNumber", codes.get(id),
                        "treasureStatus", Store.num(t, "treasureStatus"),
                        "status", drawn ? (userId.equals(Store.str(t, "winnerId")) ? 1 : 2) : 0,
                        "luckyCode", Store.str(t, "luckyCode"), "remark", Store.str(t, "closeReason")));
            }
            return Json.page(out, q);
        });
    }

    private static List<JsonObject> purchased(Request q, String userId) {
        return purchased(q, userId, q.param("type", "0"));
    }

    /** The user's orders of a type, newest first: 0 accounts on sale, 1 super-value accounts. */
    private static List<JsonObject> purchased(Request q, String userId, String type) {
        List<JsonObject> out = new ArrayList<>();
        if ("1".equals(type)) {
            for (JsonElement e : q.store.where("superValueOrders", o -> userId.equals(Store.str(o, "userId")))) out.add(e.getAsJsonObject());
        } else {
            for (JsonElement e : q.store.where("orders", o -> userId.equals(Store.str(o, "buyerId")))) out.add(e.getAsJsonObject());
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> Store.num(o, "createTime")).reversed());
        return out;
    }

    /** A bought order as the purchased list reads it (InAuditBean); goodsStatus 3 is done. */
    private static JsonObject row(Request q, JsonObject order) {
        boolean superValue = !order.has("goodsId");
        JsonObject g = superValue ? q.store.byId("superValueAccounts", Store.str(order, "accountId"))
                : q.store.byId("goods", Store.str(order, "goodsId"));
        JsonObject game = q.store.byId("games", Store.str(g, "appId"));
        return obj("id", Store.num(order, "id"), "goodsId", Store.num(g, "id"),
                "orderNo", (superValue ? "S" : "T") + Store.num(order, "id"),
                "goodsStatus", order.has("goodsStatus") ? Store.num(order, "goodsStatus") : 3,
                "gameName", game == null ? "" : Store.str(game.getAsJsonObject("app"), "name"),
                "tradeTitle", superValue ? Store.str(g, "serverName") + "、" + Store.str(g, "roleName") : Store.str(g, "title"),
                "thumbnail", superValue ? (game == null ? "" : Store.str(game.getAsJsonObject("app"), "icon")) : TradeRoutes.thumbnail(q, g),
                "amount", TradeRoutes.cents((superValue ? g : order).get("price").getAsDouble()),
                "autoDeliveryHour", 24, "residueTime", 0, "createTime", TradeRoutes.date(Store.num(order, "createTime")));
    }
}
