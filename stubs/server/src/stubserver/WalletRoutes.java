package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The user's wallet: the statement of the beans (八门豆) — what credited or spent them, newest
 * first, filtered by transFlag (income / expenditure, absent for all); the card pack: the user's
 * received vouchers (voucherReceipts) by state, flag 1 usable, 2 used up, 3 expired. No platform
 * coin cards are kept, so that list stays empty.
 */
final class WalletRoutes {
    private WalletRoutes() {
    }

    static void register(Router r) {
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
            return Json.obj("bmbCardTotal", 0, "bmbCards", new JsonArray(),
                    "voucherTotal", vouchers.size(), "vouchers", page);
        });
    }
}
