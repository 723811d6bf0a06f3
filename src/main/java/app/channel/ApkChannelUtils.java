/*
 * Reads channel data that was packed into the installed APK, finding the file through the
 * application's sourceDir. Every lookup starts at getApkPath, which returns null on any failure; a
 * null or empty path then short-circuits to null before ChannelFileReader is asked to read the
 * file. getChannelValue goes through the map, while getChannelName and getChannelOrDefault go
 * through ChannelInfo. Nothing is cached here, so each call resolves the path and asks the reader
 * again.
 */
package app.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;


/**
 * 功能：读取与打包渠道信息相关的工具类
 */
public final class ApkChannelUtils {

    /*** 根据键获取渠道参数值。如果不存在，则返回 null。*/
    @Nullable public static String getChannelValue(@NonNull Context context, @NonNull String key) {
        Map<String,String> channelMap = getChannelMap(context);
        if (channelMap == null) return null;
        return channelMap.get(key);
    }

    /*** 返回渠道名称。如果不存在，则返回空。*/
    @Nullable public static String getChannelName(@NonNull Context context) {
        // Passing null as the default makes this return null when no ChannelInfo can be read.
        return getChannelOrDefault(context, null);
    }

    /*** 返回渠道信息。如果不存在，则返回空。*/
    @Nullable public static ChannelInfo getChannelInfo(@NonNull Context context) {
        String path = getApkPath(context);
        return TextUtils.isEmpty(path) ? null : ChannelFileReader.readChannelInfo(new File(path));
    }

    /*** 返回包含所有键值对的 Map 对象。如果无法获取 Apk 路径，则返回 null。*/
    @Nullable public static Map<String,String> getChannelMap(@NonNull Context context) {
        String path = getApkPath(context);
        return TextUtils.isEmpty(path) ? null : ChannelFileReader.readChannelMap(new File(path));
    }

    /*** 返回渠道名称。如果不存在，则返回默认值。*/
    @Nullable public static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultValue) {
        ChannelInfo info = getChannelInfo(context);
        // The default is used only when no ChannelInfo exists; if one does, its channel is
        // returned even when that value is null.
        return info == null ? defaultValue : info.getChannel();
    }

    /*** 返回 Apk 路径。如果不存在，则返回 null。*/
    @Nullable public static String getApkPath(@NonNull Context context) {
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            return applicationInfo == null ? null : applicationInfo.sourceDir;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
