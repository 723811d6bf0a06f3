package app.video.cache;

import android.text.TextUtils;

import java.io.File;

/** File checks for the video cache. */
public class CacheFileUtils {

    /** A file or folder stands at path (an empty path stands for nothing). */
    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
