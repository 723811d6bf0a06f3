/*
 * A second entry point onto the ConfigUtils storage. The single-key string and boolean methods
 * forward to ConfigUtils, so a key written here reads back there, and putString with null deletes
 * the key. The methods taking a context and file name read and write that named SharedPreferences
 * file directly: a missing key reads as false, and writes persist with apply.
 */
package app.util;

import android.content.Context;

/**
 * 服务端下发的文案与开关, 与 ConfigUtils 同一存储; 带 context 与文件名的读写用该名的
 * SharedPreferences 文件(如新手引导是否已展示).
 */
public final class CopywritingPrefs {

    private CopywritingPrefs() {
    }

    public static String get(String key) {
        return ConfigUtils.getString(key);
    }

    public static String getString(String key) {
        return ConfigUtils.getString(key);
    }

    public static String getString(String key, String defValue) {
        // An empty stored value also returns defValue, not only a missing one.
        return ConfigUtils.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        ConfigUtils.putString(key, value);
    }

    public static void put(String key, String value) {
        ConfigUtils.putString(key, value);
    }

    public static void save(String key, String value) {
        ConfigUtils.putString(key, value);
    }

    public static boolean getBoolean(String key) {
        return ConfigUtils.getBoolean(key);
    }

    public static void putBoolean(String key, boolean value) {
        ConfigUtils.putBoolean(key, value);
    }

    public static boolean getBoolean(Context context, String fileName, String key) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String fileName, String key, boolean value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
