package braroria.player;

import android.content.Context;

import com.torvenix.braroria.bean.VideoCacheBean;

import java.io.File;
import java.io.IOException;

/**
 * The cache files of the short videos, in the app's cache folder "video_cache".
 */
public final class VideoCacheFileManager {

    private VideoCacheFileManager() {
    }

    private static File cacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "video_cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The file a video is cached in, recorded under its key with the expected length.
     */
    public static File createCacheFile(Context context, String cacheKey, long size) throws IOException {
        File file = new File(cacheDir(context), cacheKey);
        if (!file.exists()) {
            file.createNewFile();
        }
        updateCacheRecord(cacheKey, file.getAbsolutePath(), size);
        return file;
    }

    public static File createTempFile(Context context) throws IOException {
        return File.createTempFile("video", ".tmp", cacheDir(context));
    }

    public static void updateCacheRecord(String cacheKey, String path, long size) {
        VideoCacheDao.save(new VideoCacheBean(cacheKey, path, size));
    }
}
