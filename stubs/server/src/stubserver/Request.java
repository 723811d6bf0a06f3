package stubserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** One request as the handlers see it: verb, path, the query and form parameters, the caller. */
final class Request {
    final String method;
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, String> pathVars = new LinkedHashMap<>();
    final Map<String, String> headers = new LinkedHashMap<>();
    /** The JSON body of a request that posts JSON, else null. */
    JsonObject body;
    final Store store;

    Request(String method, String path, Store store) {
        this.method = method;
        this.path = path;
        this.store = store;
    }

    /** A parameter from the path, the query, the form or the JSON body, in that order. */
    String param(String name) {
        String v = pathVars.get(name);
        if (v == null) v = params.get(name);
        if (v == null && body != null && body.has(name) && !body.get(name).isJsonNull()) {
            v = body.get(name).isJsonPrimitive() ? body.get(name).getAsString() : body.get(name).toString();
        }
        return v;
    }

    String param(String name, String fallback) {
        String v = param(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    int intParam(String name, int fallback) {
        String v = param(name);
        if (v == null || v.isEmpty()) return fallback;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数错误: " + name);
        }
    }

    String required(String name) {
        String v = param(name);
        if (v == null || v.isEmpty()) throw new ApiError(400, "缺少参数: " + name);
        return v;
    }

    /** The signed-in user named by the token the request carries, or null. */
    JsonObject user() {
        String token = param("token");
        if (token == null || token.isEmpty()) token = headers.get("token");
        if (token == null || token.isEmpty()) {
            String auth = headers.get("authorization");
            if (auth != null) token = auth.replaceFirst("(?i)^bearer\\s+", "");
        }
        return store.userByToken(token);
    }

    /** The signed-in user; a request without a valid token is refused as the app expects. */
    JsonObject requireUser() {
        JsonObject user = user();
        if (user == null) throw new ApiError(ApiError.TOKEN_INVALID, "请先登录");
        return user;
    }
}
