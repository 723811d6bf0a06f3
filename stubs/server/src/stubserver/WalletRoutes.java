package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The user's wallet: the pay switches and coin recharge orders; platform-coin cards (bmbCards,
 * amounts in cents) with what they paid for (bmbCardFlows) and merging; vouchers by source; the
 * VIP level reached (vipUpgradeNotices); the statement of the beans (八门豆) — what credited or spent them, newest
 * first, filtered by transFlag (income / expenditure, absent for all); the card pack: the user's
 * received vouchers (voucherReceipts) and platform-coin cards by state, flag 1 usable, 2 used up,
 * 3 expired.
 */
final class WalletRoutes {
    private WalletRoutes() {
    }

    static void register(Router r) {
        // the pay switches (payChannelSwitches): recharging coins is open when bmb_recharge's flag is 1
        r.get("taurus/api/channelSwitch/configuration", q -> Json.obj("channelSwitches", q.store.list("payChannelSwitches")));
        r.get("taurus/api/channelSwitch/info", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : q.store.list("payChannelSwitches")) {
                out.add(Json.obj("code", Store.str(e.getAsJsonObject(), "code"),
                        "switchFlag", Store.str(e.getAsJsonObject(), "switchFlag")));
            }
            return out;
        });
        // a coin recharge order (totalAmount in cents) of the user userId names, unpaid until the pay service reports it
        // paid (taurus/api/sdk/queryOrder reads it back)
        r.post("taurus/api/bmb/pay/order/v3", q -> {
            // the order is signed with the user's id, not a token
            String userId = q.required("userId");
            if (q.store.byId("users", userId) == null) throw new ApiError(404, "用户不存在");
            long amount = Long.parseLong(q.required("totalAmount"));
            JsonObject order = q.store.add("payOrders", Json.obj("userId", userId, "amount", amount,
                    "productName", q.param("productName", ""), "payStatus", 0));
            String orderNo = "BMB" + Store.str(order, "id");
            order.addProperty("orderNo", orderNo);
            return Json.obj("orderNo", orderNo, "bmbOrderNo", orderNo, "appId", q.param("appId", ""),
                    "notifyUrl", "", "attach", userId, "amount", String.valueOf(amount),
                    "signature", Integer.toHexString((orderNo + amount).hashCode()));
        });
        // the user's platform-coin cards (bmbCards) by state, flag 1 usable, 2 used up, 3 expired
        r.get("taurus/api/cardVoucher/bmbCardList", q -> {
            String userId = Store.str(q.requireUser(), "id");
            String flag = q.param("flag", "1");
            JsonArray cards = new JsonArray();
            for (JsonElement e : q.store.where("bmbCards", c -> userId.equals(Store.str(c, "userId")) && flag.equals(Store.str(c, "state")))) {
                cards.add(card(q, Store.str(e.getAsJsonObject(), "id")));
            }
            return Json.obj("content", Json.page(cards, q));
        });
        r.get("taurus/api/bmbCard/userDetails", q -> card(q, q.required("relationId")));
        // what a card paid for, newest first
        r.get("taurus/api/bmbCard/flowingList", q -> {
            String cardId = Store.str(card(q, q.required("relationId")), "id");
            JsonArray rows = q.store.where("bmbCardFlows", f -> cardId.equals(Store.str(f, "cardId")));
            JsonArray newestFirst = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) newestFirst.add(rows.get(i));
            return Json.obj("content", Json.page(newestFirst, q));
        });
        // merging: the chosen usable cards (ids) become one card holding their balances (its id answered)
        r.post("api/taurus/v1/user-card/check-merge-card", q -> {
            JsonArray cards = mergeable(q);
            return Json.obj("tipsContent", "确定将" + cards.size() + "张平台币卡合并为一张余额" + yuan(balance(cards)) + "的卡吗？");
        });
        r.post("api/taurus/v1/user-card/merge-card", q -> {
            String userId = Store.str(q.requireUser(), "id");
            JsonArray cards = mergeable(q);
            long total = balance(cards);
            for (JsonElement e : cards) e.getAsJsonObject().addProperty("state", 2);
            JsonObject first = cards.get(0).getAsJsonObject();
            JsonObject merged = q.store.add("bmbCards", Json.obj("userId", Long.parseLong(userId), "state", 1, "faceValue", total,
                    "balance", total, "sourceGroupName", "合并卡", "purchaseTime", Store.str(first, "purchaseTime"),
                    "suitScope", Store.num(first, "suitScope"), "suitScopeStr", Store.str(first, "suitScopeStr"),
                    "introduce", "由" + cards.size() + "张平台币卡合并", "instructions", Store.str(first, "instructions")));
            return Store.str(merged, "id");
        });
        // vouchers: the platform ones (appId 0) and those of one game, by state (flag, 1 usable)
        r.get("taurus/api/cardVoucher/voucherList", q ->
                Json.obj("content", Json.page(userVouchers(q, true), q)));
        r.get("api/taurus/v2/cardVoucher/list-voucher-by-source", q -> Json.page(userVouchers(q, false), q));
        r.get("api/taurus/v2/cardVoucher/query-voucher-count", q ->
                Json.obj("platformVoucherCount", userVouchers(q, true).size(), "gameVoucherCount", userVouchers(q, false).size()));
        r.get("taurus/api/voucher/details", q -> {
            String userId = Store.str(q.requireUser(), "id");
            String relationId = q.required("relationId");
            JsonObject receipt = q.store.first("voucherReceipts", o -> userId.equals(Store.str(o, "userId"))
                    && relationId.equals(Store.str(o, "voucherId")));
            JsonObject voucher = q.store.byId("vouchers", relationId);
            if (receipt == null || voucher == null) throw new ApiError(404, "代金券不存在");
            JsonObject game = q.store.byId("games", Store.str(voucher, "appId"));
            return Json.obj("id", receipt.get("id"), "name", voucher.get("name"),
                    "faceAmountStr", String.valueOf(Store.num(voucher, "amount")), "useCondition", 1,
                    "requirementAmountStr", String.valueOf(Store.num(voucher, "minAmount")),
                    "suitScopeStr", game == null ? "全平台游戏可用" : "仅限《" + gameName(game) + "》使用",
                    "suitScope", game == null ? 1 : 2, "validStartTime", Store.str(receipt, "receiveTime"),
                    "validEndTime", Store.str(receipt, "expireTime"), "createTime", Store.str(receipt, "receiveTime"),
                    "source", game == null ? "平台发放" : "游戏领取", "introduce", Store.str(voucher, "name"));
        });
        // the user's platform-coin balance (coinWallets, in cents; none is 0) and beans, for the mine page,
        // the coin page and the buy screen
        r.get("taurus/api/user/getUserExtend", q -> {
            JsonObject user = q.requireUser();
            String userId = Store.str(user, "id");
            JsonObject wallet = q.store.first("coinWallets", w -> userId.equals(Store.str(w, "userId")));
            long cents = wallet == null ? 0 : Store.num(wallet, "bmbAmount");
            return Json.obj("points", Store.num(user, "points"), "bmbAmount", cents, "bmbAmountStr", yuan(cents));
        });
        // the platform-coin statement (coinStatements, amounts in cents), newest first, filtered by transFlag
        // (1 income, 2 expenditure, absent for all)
        r.get("api/taurus/v2/bmb-income-expend/list", q -> {
            String userId = Store.str(q.requireUser(), "id");
            String transFlag = q.param("transFlag", "");
            JsonArray rows = q.store.where("coinStatements", o -> userId.equals(Store.str(o, "userId"))
                    && (transFlag.isEmpty() || transFlag.equals(Store.str(o, "transFlag"))));
            JsonArray newestFirst = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonObject o = rows.get(i).getAsJsonObject();
                boolean income = Store.num(o, "transFlag") == 1;
                newestFirst.add(Json.obj("transNo", Store.str(o, "transNo"), "transName", Store.str(o, "transName"),
                        "transFlag", Store.num(o, "transFlag"), "transFlagStr", income ? "+" : "-",
                        "transAmountStr", yuan(Store.num(o, "amount")), "createTime", Store.str(o, "createTime")));
            }
            return Json.page(newestFirst, q);
        });
        // the VIP level the user reached and has not been told of yet (vipUpgradeNotices), once
        r.get("api/taurus/v1/vip/new-rule-upgrade-tips", q -> {
            String userId = Store.str(q.requireUser(), "id");
            JsonObject notice = q.store.first("vipUpgradeNotices", n -> userId.equals(Store.str(n, "userId"))
                    && !n.has("shown"));
            if (notice == null) return null;
            notice.addProperty("shown", true);
            return Json.obj("vipLevel", Store.num(notice, "vipLevel"));
        });
        r.get("api/bmd-mall/v1/user-bmd-statement/list", q -> {
            String userId = Store.str(q.requireUser(), "id");
            String transFlag = q.param("transFlag", "");
            JsonArray rows = q.store.where("bmdStatements", o -> userId.equals(Store.str(o, "userId"))
                    && (transFlag.isEmpty() || transFlag.equals(Store.str(o, "transFlag"))));
            JsonArray newestFirst = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) newestFirst.add(rows.get(i));
            return Json.page(newestFirst, q);
        });
        r.get("taurus/api/cardVoucher/allList", q -> {
            String userId = Store.str(q.requireUser(), "id");
            String flag = q.param("flag", "1");
            JsonArray vouchers = new JsonArray();
            for (JsonElement e : q.store.where("voucherReceipts", o -> userId.equals(Store.str(o, "userId"))
                    && flag.equals(String.valueOf(Store.num(o, "state"))))) {
                JsonObject receipt = e.getAsJsonObject();
                JsonObject voucher = q.store.byId("vouchers", Store.str(receipt, "voucherId"));
                if (voucher == null) continue;
                vouchers.add(Json.obj("id", receipt.get("id"), "relationId", voucher.get("id"), "type", 0,
                        "name", voucher.get("name"), "faceAmount", Store.num(voucher, "amount") * 100,
                        "requirementAmountContent", "满" + Store.num(voucher, "minAmount") + "元可用",
                        "validityStr", Store.str(receipt, "expireTime")));
            }
            JsonArray page = Json.page(vouchers, q);
            JsonArray cards = new JsonArray();
            for (JsonElement e : q.store.where("bmbCards", c -> userId.equals(Store.str(c, "userId")) && flag.equals(Store.str(c, "state")))) {
                cards.add(card(q, Store.str(e.getAsJsonObject(), "id")));
            }
            return Json.obj("bmbCardTotal", cards.size(), "bmbCards", cards,
                    "voucherTotal", vouchers.size(), "vouchers", page);
        });
    }

    private static JsonObject card(Request q, String id) {
        String userId = Store.str(q.requireUser(), "id");
        JsonObject card = q.store.first("bmbCards", c -> userId.equals(Store.str(c, "userId")) && id.equals(Store.str(c, "id")));
        if (card == null) throw new ApiError(404, "平台币卡不存在");
        JsonObject out = Json.copy(card);
        out.addProperty("relationId", Store.str(card, "id"));
        out.addProperty("faceValueStr", yuan(Store.num(card, "faceValue")));
        out.addProperty("balanceStr", yuan(Store.num(card, "balance")));
        return out;
    }

    /** The usable cards of the user that ids names; at least two, else refused. */
    private static JsonArray mergeable(Request q) {
        String userId = Store.str(q.requireUser(), "id");
        java.util.List<String> ids = java.util.Arrays.asList(q.required("ids").split(","));
        JsonArray cards = q.store.where("bmbCards", c -> userId.equals(Store.str(c, "userId"))
                && "1".equals(Store.str(c, "state")) && ids.contains(Store.str(c, "id")));
        if (cards.size() < 2) throw new ApiError(400, "请至少选择两张可用的平台币卡");
        return cards;
    }

    private static long balance(JsonArray cards) {
        long sum = 0;
        for (JsonElement e : cards) sum += Store.num(e.getAsJsonObject(), "balance");
        return sum;
    }

    /** Cents as yuan text: 1050 is "10.50". */
    private static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    private static String gameName(JsonObject game) {
        return Store.str(game.getAsJsonObject("app"), "name");
    }

    /** The user's received vouchers in the state flag asks for (1 usable), platform ones (appId 0) or game ones. */
    private static JsonArray userVouchers(Request q, boolean platform) {
        String userId = Store.str(q.requireUser(), "id");
        String flag = q.param("flag", "1");
        JsonArray out = new JsonArray();
        for (JsonElement e : q.store.where("voucherReceipts", o -> userId.equals(Store.str(o, "userId"))
                && flag.equals(String.valueOf(Store.num(o, "state"))))) {
            JsonObject receipt = e.getAsJsonObject();
            JsonObject voucher = q.store.byId("vouchers", Store.str(receipt, "voucherId"));
            if (voucher == null || (Store.num(voucher, "appId") == 0) != platform) continue;
            JsonObject game = q.store.byId("games", Store.str(voucher, "appId"));
            out.add(Json.obj("id", receipt.get("id"), "relationId", voucher.get("id"), "type", 0,
                    "name", voucher.get("name"), "faceAmount", Store.num(voucher, "amount") * 100,
                    "requirementAmountContent", "满" + Store.num(voucher, "minAmount") + "元可用",
                    "suitScopeStr", game == null ? "全平台游戏可用" : "仅限《" + gameName(game) + "》使用",
                    "validityStr", Store.str(receipt, "expireTime")));
        }
        return out;
    }
}
