package app.download.util;

import android.text.TextUtils;

import com.torvenix.downframework.utils.DownloadPath;

import java.io.File;
import java.util.Locale;

/**
 * 安装包的保存目录与大小显示
 */
public final class DownloadPaths {

    /** 安装包目录（以 / 结尾） */
    public static final String downloadPath = DownloadPath.getAPK_DIR();
    public static final String apkDir = downloadPath;
    public static final String downloadDir = downloadPath;
    public static final String SAVE_PATH = downloadPath;

    private DownloadPaths() {
    }

    /** 文件存在 */
    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** 安装包还在且不是空文件 */
    public static boolean isValid(String path) {
        return exists(path) && new File(path).length() > 0;
    }

    /** 字节数显示为 B/K/M/G，如 1536 → "1.50K"，5242880 → "5.00M" */
    public static String formatSize(long size) {
        if (size <= 0) {
            return "0M";
        }
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024L * 1024) {
            return String.format(Locale.CHINA, "%.2fK", size / 1024f);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.CHINA, "%.2fM", size / 1024f / 1024f);
        }
        return String.format(Locale.CHINA, "%.2fG", size / 1024f / 1024f / 1024f);
    }

    /** 游戏包大小，同 formatSize */
    public static String formatGameSize(long size) {
        return formatSize(size);
    }
}
