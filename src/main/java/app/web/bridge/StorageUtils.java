/*
 * Static helpers for storage paths and free space. getExternalStoragePath always ends in a
 * separator, and getAvailableSpace relies on that when it decides whether a path is on external
 * storage or the data partition. The free-space methods count available blocks minus four, times
 * the block size. The constructor throws, so the class cannot be created.
 */
package app.web.bridge;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {

    public StorageUtils()
    {
        // Stops the class from being created, even through reflection.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static long getAvailableSpace(String path)
    {
        String tempPath;

        // The external root ends with a separator, so one is appended to the path to also match
        // the external root path written without a trailing separator.
        if ((path + File.separator).startsWith(getExternalStoragePath()))
        {
            tempPath = getExternalStoragePath();
        } else
        {
            tempPath = Environment.getDataDirectory().getAbsolutePath();
        }


        StatFs fs = new StatFs(tempPath);
        // Four blocks are held back; with fewer than four free, count and the returned size go
        // negative.
        long count = fs.getAvailableBlocks() - 4L;

        // count is already a long, so the product is computed in long arithmetic and does not
        // overflow int for large volumes.
        long size = count * fs.getBlockSize();
        return size;
    }

    /**
     * 外部存储可用大小
     *
     * @return 单位:字节
     */
    public static long getExternalAvailableSize()
    {
        long size = 0;

        // Returns 0 when external storage is not mounted.
        if (isExternalStorageMounted())
        {
            StatFs fs = new StatFs(getExternalStoragePath());
            long count = fs.getAvailableBlocks() - 4L;
            size = count * fs.getBlockSize();
        }

        return size;
    }

    /**
     * 外部存储根路径
     */
    public static String getExternalStoragePath()
    {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    public static String getStorageRoot()
    {
        File root = null;
        if (isExternalStorageMounted())
        {
            root = Environment.getExternalStorageDirectory();
        } else
        {
            // Falls back to the system root directory when nothing is mounted; unlike
            // getExternalStoragePath, no trailing separator is added.
            root = Environment.getRootDirectory();
        }

        return root.toString();
    }

    /**
     * 是否有外部存储
     */
    public static boolean isExternalStorageMounted()
    {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String getRootPath()
    {
        return Environment.getRootDirectory().getAbsolutePath();
    }

    public static String getFilesPath(Context context)
    {
        return context.getFilesDir().getPath();
    }

}
