// Stand-in for AndroidVideoCache (com.danikula, not served): HttpProxyCacheServer. No local caching
// proxy runs here; the player is given the original URL.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
