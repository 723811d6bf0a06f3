package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Small helpers to build answers. */
final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    /** An answer written as it is, without the envelope (for calls whose class is not ApiResponse). */
    static final class Raw {
        final JsonElement body;

        Raw(JsonElement body) {
            this.body = body;
        }
    }

    /**
     * The handler answering in the envelope of the forum and video services ({state, msg, data}:
     * state 1 for success, 0 with the message for a refusal) instead of ApiResponse's.
     */
    static Router.Handler stateEnvelope(Router.Handler handler) {
        return q -> {
            try {
                return new Raw(obj("state", 1, "msg", "成功", "data", handler.handle(q)));
            } catch (ApiError e) {
                return new Raw(obj("state", 0, "msg", e.getMessage(), "data", null));
            }
        };
    }

    /** An object from name/value pairs. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    /** The envelope that ApiResponse reads: status, msg, content. */
    static JsonObject envelope(int status, String msg, Object content) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("content", GSON.toJsonTree(content));
        return o;
    }

    /**
     * One page of the list, as the request asks: pageNum (from 1) and pageSize, or the offset
     * page_start and the count page_max.
     */
    static JsonArray page(JsonArray all, Request r) {
        int from;
        int size;
        if (r.param("page_start") != null || r.param("page_max") != null) {
            size = Math.max(1, r.intParam("page_max", 10));
            from = Math.max(0, r.intParam("page_start", 0));
        } else {
            size = Math.max(1, r.intParam("pageSize", 10));
            from = (Math.max(1, r.intParam("pageNum", 1)) - 1) * size;
        }
        JsonArray out = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) out.add(all.get(i));
        return out;
    }
}
