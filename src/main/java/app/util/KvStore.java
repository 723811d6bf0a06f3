/*
 * Static wrappers around one MMKV store held in a replaceable field: typed getters, a putValue
 * that picks the encode overload by the value's runtime type, and Parcelable, string-set,
 * byte-array, remove and clear calls. Every call checks the field first, so with no store, writes
 * do nothing and reads give null, except getString and getBoolean, which give "" and false.
 */
package app.util;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * key-value 存储工具
 */
public final class KvStore {
    @NotNull
    public static final KvStore instance = new KvStore();
    /**
     * INSTANCE and Companion are the same object as instance; all members are static, so any of
     * the three reaches the same store.
     */
    @NotNull
    public static final KvStore INSTANCE = instance;
    @NotNull
    public static final KvStore Companion = instance;
    public KvStore() {
    }

    /**
     * Set when the class loads, so MMKV must be initialized before KvStore is first used.
     */
    @Nullable
    public static MMKV mmkv = MMKV.defaultMMKV();

    /**
     * 替换mmkv
     */
    public static void setMmkv(@Nullable MMKV mmkv) {
        KvStore.mmkv = mmkv;
    }

    /**
     * 获取mmkv
     */
    @Nullable
    public static MMKV getMmkv() {
        return mmkv;
    }


    @Nullable
    public static Double getDouble(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A missing key gives 0 while no store gives null, so 0 cannot tell a stored zero from an
        // absent key.
        return mmkv != null ? Double.valueOf(mmkv.decodeDouble(key, 0.0D)) : null;
    }

    @Nullable
    public static Float getFloat(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return mmkv != null ? Float.valueOf(mmkv.decodeFloat(key, 0.0F)) : null;
    }

    @Nullable
    public static Integer getInt(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return mmkv != null ? Integer.valueOf(mmkv.decodeInt(key, 0)) : null;
    }

    @Nullable
    public static Long getLong(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return mmkv != null ? Long.valueOf(mmkv.decodeLong(key, 0L)) : null;
    }

    @NotNull
    public static String getString(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Never null: a missing key and a missing store both give "".
        String value = mmkv != null ? mmkv.decodeString(key, "") : null;

        return value != null ? value : "";
    }

    @Nullable
    public static Set<String> getStringSet(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return mmkv != null ? mmkv.decodeStringSet(key, Collections.emptySet()) : null;
    }

    public static void remove(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");

        if (mmkv != null) {
            mmkv.removeValueForKey(key);
        }
    }

    /**
     * Only the seven types below are stored; null and any other type, such as a Short or a Set,
     * are dropped without error. putValue("k", 1) stores an int and putValue("k", 1L) a long,
     * following the boxed type.
     */
    public static void putValue(@NotNull String key, @Nullable Object v) {
        Intrinsics.checkNotNullParameter(key, "key");

        if (v instanceof String) {
            if (mmkv != null) {
                mmkv.encode(key, (String) v);
            }
        } else if (v instanceof Float) {
            if (mmkv != null) {
                mmkv.encode(key, ((Number) v).floatValue());
            }
        } else if (v instanceof Boolean) {
            if (mmkv != null) {
                mmkv.encode(key, ((Boolean) v).booleanValue());
            }
        } else if (v instanceof Integer) {
            if (mmkv != null) {
                mmkv.encode(key, ((Number) v).intValue());
            }
        } else if (v instanceof Long) {
            if (mmkv != null) {
                mmkv.encode(key, ((Number) v).longValue());
            }
        } else if (v instanceof Double) {
            if (mmkv != null) {
                mmkv.encode(key, ((Number) v).doubleValue());
            }
        } else if (v instanceof byte[]) {
            if (mmkv != null) {
                mmkv.encode(key, (byte[]) v);
            }
        }

    }

    @Nullable
    public static byte[] getBytes(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return mmkv != null ? mmkv.decodeBytes(key) : null;
    }

    /**
     * 存储可序列化对象
     */
    public static <T extends Parcelable> void putParcelable(@NotNull String key, @Nullable T value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A null value leaves any stored one in place; use remove to delete a key.
        if (value == null) return;
        if (mmkv != null) {
            mmkv.encode(key, value);
        }
    }

    public static void putStringSet(@NotNull String key,@Nullable Set<String> value) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (value == null) return;
        if (mmkv != null) {
            mmkv.encode(key, value);
        }
    }

    /**
     * 显式取出boolean对象
     */
    public static boolean getBoolean(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // false both for a missing key and for no store.
        return mmkv != null ? mmkv.decodeBool(key, false) : false;
    }

    /**
     * 取出可序列化对象
     */
    @Nullable
    public static <T extends Parcelable> T getParcelable(@NotNull String key, @NotNull Class<T> tClass) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(tClass, "tClass");
        return mmkv != null ? mmkv.decodeParcelable(key, tClass) : null;
    }

    public static void clearAll() {
        // Deletes every key in the current store, not only keys written through this class.
        if (mmkv != null) {
            mmkv.clearAll();
        }
    }
}
