// Stand-in for AndroidVideoCache (com.danikula, not served): HttpProxyCacheServer. No local caching
// proxy runs here; the player is given the original URL, and no file is ever cached.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;

public class HttpProxyCacheServer {
    private final File cacheDir;

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    /** The folder cached videos would be kept in. */
    public String getCachePath() {
        return cacheDir.getAbsolutePath();
    }

    /** Where the cached index of url would be (never written here). */
    public File getIndexFile(String url) {
        return new File(cacheDir, Integer.toHexString(String.valueOf(url).hashCode()) + ".index");
    }

    /** Where the cached playlist of url would be (never written here). */
    public File getPlaylistFile(String url) {
        return new File(cacheDir, Integer.toHexString(String.valueOf(url).hashCode()) + ".m3u8");
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        /** The cache's size limit; nothing is cached here, so it bounds nothing. */
        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(context);
        }
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
