package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Json.obj;

/** The search page: suggestions while typing, hint words, reports of words typed but not searched. */
final class SearchRoutes {
    private SearchRoutes() {
    }

    static void register(Router r) {
        // game-name suggestions: the games whose name holds the keyword (terminal=h5: only games
        // with an H5 package, else those with an Android package); an empty keyword names them all; paged
        r.get("api/search/v1/app/fuzzySearch", q -> {
            boolean h5 = "h5".equals(q.param("terminal"));
            String keyword = q.param("keyword", "");
            JsonArray out = new JsonArray();
            for (JsonElement e : q.store.list("games")) {
                JsonObject app = e.getAsJsonObject().getAsJsonObject("app");
                String name = Store.str(app, "name");
                if (!e.getAsJsonObject().has(h5 ? "appPackageH5" : "androidPackage")) continue;
                if (name != null && name.contains(keyword)) {
                    out.add(obj("name", name, "masterName", Store.str(app, "masterName")));
                }
            }
            return Json.page(out, q);
        });
        // the hint words of the search boxes, in their order
        r.get("api/app-new/v1/search-hot-word/page-words", q -> {
            List<JsonObject> words = new ArrayList<>();
            for (JsonElement e : q.store.list("searchHotWords")) words.add(e.getAsJsonObject());
            words.sort(Comparator.comparingLong(w -> Store.num(w, "sort")));
            JsonArray out = new JsonArray();
            for (JsonObject w : words) out.add(obj("word", Store.str(w, "word")));
            return out;
        });
        // a word typed but left unsearched when the page closed
        r.post("api/app-new/v1/app/report-search", q -> {
            q.required("keyword");
            return StartRoutes.report(q, "searchReports");
        });
    }
}
