package stubserver;

import java.util.ArrayList;
import java.util.List;

/** Paths to handlers. A path segment written {name} matches any one segment and names it. */
final class Router {

    interface Handler {
        /** The content of the answer (put into the envelope), or a {@link Json.Raw} answer. */
        Object handle(Request r);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = path.split("/");
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    void get(String path, Handler h) {
        routes.add(new Route("GET", path, h));
    }

    void post(String path, Handler h) {
        routes.add(new Route("POST", path, h));
    }

    void put(String path, Handler h) {
        routes.add(new Route("PUT", path, h));
    }

    void delete(String path, Handler h) {
        routes.add(new Route("DELETE", path, h));
    }

    /**
     * The handler for the request, with its path variables filled in; null if none matches. Where
     * several paths match, the one with the most literal segments wins.
     */
    Handler find(Request r) {
        String[] parts = r.path.split("/");
        boolean pathMatched = false;
        Route best = null;
        for (Route route : routes) {
            if (!matches(route.segments, parts)) continue;
            pathMatched = true;
            if (route.method.equals(r.method) && (best == null || literals(route) > literals(best))) best = route;
        }
        if (best == null) {
            if (pathMatched) throw new ApiError(405, "不支持的请求方式: " + r.method);
            return null;
        }
        for (int i = 0; i < parts.length; i++) {
            String s = best.segments[i];
            if (s.startsWith("{")) r.pathVars.put(s.substring(1, s.length() - 1), parts[i]);
        }
        return best.handler;
    }

    private static int literals(Route route) {
        int n = 0;
        for (String s : route.segments) {
            if (!s.startsWith("{")) n++;
        }
        return n;
    }

    private static boolean matches(String[] pattern, String[] parts) {
        if (pattern.length != parts.length) return false;
        for (int i = 0; i < parts.length; i++) {
            if (!pattern[i].startsWith("{") && !pattern[i].equals(parts[i])) return false;
        }
        return true;
    }
}
