/*
 * Stores one record per cached video as a preference string and parses it back: save writes the
 * length, a bar and the path under the cache key, query splits at the first bar, and delete drops
 * the record and the file. With no app context, query returns null and save does nothing.
 */
package braroria.player;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvenix.braroria.bean.VideoCacheBean;

import app.base.ContextHolder;

/**
 * The records of the cached video files, kept in the app's preferences: key = cache key,
 * value = "length|path".
 */
public final class VideoCacheDao {

    private static final String PREFS = "braroria_video_cache";

    private VideoCacheDao() {
    }

    private static SharedPreferences prefs() {
        Context context = ContextHolder.getAppContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static VideoCacheBean query(String cacheKey) {
        SharedPreferences prefs = prefs();
        String value = prefs == null ? null : prefs.getString(cacheKey, null);
        if (value == null) {
            return null;
        }
        int split = value.indexOf('|');
        // E.g. "2048|/cache/abc" gives length 2048 and path "/cache/abc"; a bar inside the path
        // stays in it because only the first one splits.
        return new VideoCacheBean(cacheKey, value.substring(split + 1), Long.parseLong(value.substring(0, split)));
    }

    public static void save(VideoCacheBean bean) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(bean.cacheKey, bean.size + "|" + bean.videoPath).apply();
        }
    }

    public static void delete(VideoCacheBean bean) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().remove(bean.cacheKey).apply();
        }
        new java.io.File(bean.videoPath).delete();
    }
}
