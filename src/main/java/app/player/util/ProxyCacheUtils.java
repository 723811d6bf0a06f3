/*
 * Lazily creates one shared HttpProxyCacheServer, stored in a static field, and checks on disk
 * whether the cache directory or a URL's cached files exist. Every check goes through
 * getProxyCache, so whichever check runs first builds the server.
 */
package app.player.util;

import android.content.Context;

import app.video.cache.CacheFileUtils;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;

public class ProxyCacheUtils {

    public static HttpProxyCacheServer proxyCache;

    public static boolean isCacheReady(Context context) {
        HttpProxyCacheServer cache = getProxyCache(context);
        return CacheFileUtils.exists(cache.getCachePath());
    }

    public static HttpProxyCacheServer getProxyCache(Context context) {
        HttpProxyCacheServer proxyCache = ProxyCacheUtils.proxyCache;
        if (proxyCache == null) {
            proxyCache = createProxyCache(context);
            ProxyCacheUtils.proxyCache = proxyCache;
        }
        return proxyCache;
    }

    public static HttpProxyCacheServer createProxyCache(Context context) {
        // The cache limit is 512 × 1024 × 1024 = 536,870,912 bytes.
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(512L * 1024 * 1024)
                .build();
    }

    public static boolean isUrlCached(Context context, String url) {
        HttpProxyCacheServer cache = getProxyCache(context);
        File indexFileName = cache.getIndexFile(url);
        File playlistFile = cache.getPlaylistFile(url);
        // A URL counts as cached only when both its index file and its playlist file exist. If
        // either one is missing, the result is false.
        return CacheFileUtils.exists(indexFileName.getAbsolutePath()) && CacheFileUtils.exists(playlistFile.getAbsolutePath());
    }

}
