package stubserver;

import com.google.gson.JsonArray;

/**
 * The user's wallet: the statement of the beans (八门豆) — what credited or spent them, newest
 * first, filtered by transFlag (income / expenditure, absent for all).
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
    }
}
