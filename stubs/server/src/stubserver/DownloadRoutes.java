package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Downloads: the extras the download manager shows with each downloaded game. */
final class DownloadRoutes {
    private DownloadRoutes() {
    }

    static void register(Router r) {
        // ids "1,2," (the games in the download list, maybe none): each known game with its vouchers
        r.get("api/app-new/v1/app/getExtByIds", q -> {
            JsonArray out = new JsonArray();
            for (String id : q.param("ids", "").split(",")) {
                id = id.trim();
                if (id.isEmpty() || q.store.byId("games", id) == null) continue;
                final String appId = id;
                long sum = 0;
                for (JsonElement v : q.store.where("vouchers", o -> appId.equals(Store.str(o, "appId")))) {
                    sum += Store.num(v.getAsJsonObject(), "amount");
                }
                JsonObject ext = Json.obj("taurusGameId", Long.parseLong(appId),
                        "discountAndAmountInfo", Json.obj("appId", Long.parseLong(appId), "faceAmountSum", sum));
                out.add(ext);
            }
            return out;
        });
    }
}
