/*
 * Exposes a KvStore key-value store through static getters and setters, plus booleans kept in
 * named SharedPreferences files and whole-file text read and write. Many methods are other names
 * that forward to getString, putString, getBoolean or putBoolean. The Prefs object and the
 * INSTANCE aliases reach the same statics, so the string and boolean paths for a key meet at one
 * KvStore entry. Writing null through putString removes the key, and a string list is stored as
 * one JSON array string under its name.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用配置与开关的持久化存储(基于 KvStore), 以及读写小文本文件.
 * 服务端下发的开关/文案, 用户标识等都以 key-value 存在这里.
 */
public final class ConfigUtils {

    /** 按类型写入的入口: ConfigUtils.prefs.putString(key, value) */
    public static final Prefs prefs = new Prefs();

    /** 同一个对象, 供 ConfigUtils.INSTANCE / instance / companion / Companion 的写法 (方法都是静态的) */
    public static final ConfigUtils INSTANCE = new ConfigUtils();
    /**
     * All four aliases point at one instance, which holds no state because every member is static.
     */
    public static final ConfigUtils instance = INSTANCE;
    public static final ConfigUtils companion = INSTANCE;
    public static final ConfigUtils Companion = INSTANCE;

    private ConfigUtils() {
    }

    /**
     * A typed writer reached as ConfigUtils.prefs. putString goes through ConfigUtils.putString,
     * so null still deletes the key, while putInt and putLong write straight to KvStore.
     */
    public static final class Prefs {
        private Prefs() {
        }

        public void putString(String key, String value) {
            ConfigUtils.putString(key, value);
        }

        public void putInt(String key, int value) {
            KvStore.putValue(key, value);
        }

        public void putLong(String key, long value) {
            KvStore.putValue(key, value);
        }

        public String getString(String key, String defValue) {
            return ConfigUtils.getString(key, defValue);
        }
    }

    /** 读取字符串, 不存在时为空串 */
    public static String getString(String key) {
        return KvStore.getString(key);
    }

    public static String getString(String key, String defValue) {
        String value = KvStore.getString(key);
        // TextUtils.isEmpty covers both null and "", so a stored empty value also yields defValue.
        // For example, stored "" with default "1" returns "1".
        return TextUtils.isEmpty(value) ? defValue : value;
    }

    public static String getValue(String key) {
        return getString(key);
    }

    public static String get(String key) {
        return getString(key);
    }

    public static String getConfig(String key) {
        return getString(key);
    }

    public static String getConfigValue(String key) {
        return getString(key);
    }

    /** 写入字符串, null 即删除该 key */
    public static void putString(String key, String value) {
        // Null is turned into removal, so a later getString(key, def) falls back to def.
        if (value == null) {
            KvStore.remove(key);
        } else {
            KvStore.putValue(key, value);
        }
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void saveString(String key, String value) {
        putString(key, value);
    }

    public static boolean getBoolean(String key) {
        return KvStore.getBoolean(key);
    }

    public static boolean isEnabled(String key) {
        return getBoolean(key);
    }

    public static boolean getFlag(String key) {
        return getBoolean(key);
    }

    public static void putBoolean(String key, boolean value) {
        KvStore.putValue(key, value);
    }

    /** 读取名为 fileName 的 SharedPreferences 文件里的开关, 不存在时为 false */
    public static boolean getBoolean(Context context, String fileName, String key) {
        // Reads a separate preferences file, not KvStore, so these flags are not seen by the
        // single-key getBoolean and the reverse.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String fileName, String key, boolean value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read right after in the same process sees the new value.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static void saveBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public static void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public static void setFlag(String key, boolean value) {
        putBoolean(key, value);
    }

    public static Integer getInteger(String key) {
        return KvStore.getInt(key);
    }

    public static Long getLong(String key) {
        return KvStore.getLong(key);
    }

    public static void putLong(String key, long value) {
        // Routes through Prefs.putLong, which writes to KvStore directly.
        prefs.putLong(key, value);
    }

    public static void remove(String key) {
        KvStore.remove(key);
    }

    /** 字符串列表整体存于 name 之下 (remove(name) 即清空) */
    public static List<String> getStringList(String name, String sizeKey, String itemKey) {
        List<String> list = new ArrayList<>();
        String json = getString(name);
        if (TextUtils.isEmpty(json)) {
            // Nothing stored, or an empty string, yields an empty mutable list rather than null.
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // Each element is read back as text, so a number stored in the array comes back in
                // its string form.
                list.add(array.optString(i));
            }
        } catch (JSONException e) {
            // Malformed JSON fails in the JSONArray constructor before any element is added, so it
            // is logged and the empty list is returned.
            e.printStackTrace();
        }
        return list;
    }

    public static void putStringList(String name, String sizeKey, String itemKey, List<String> list) {
        // A null list removes the entry. Otherwise the list is saved as one JSON array string,
        // e.g. a and b become ["a","b"].
        putString(name, list == null ? null : new JSONArray(list).toString());
    }

    /** 读取文本文件, 失败时为空串 */
    public static String readFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            // A missing file gives an empty string, the same result as a read error.
            return "";
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            // One read may return fewer bytes than asked, so the loop keeps going until the buffer
            // is full. It stops early at end of stream, and only the bytes actually read are
            // decoded.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            // Decoded as UTF-8 and trimmed, so a trailing newline or spaces in the file are
            // dropped.
            return new String(data, 0, read, StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** 把 content 写入 path (覆盖) */
    public static void writeFile(String content, String path) {
        // FileOutputStream truncates an existing file, and null content writes an empty file.
        // Errors such as a missing parent folder are logged, not thrown.
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
