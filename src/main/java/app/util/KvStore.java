package app.util;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.Set;

import o.e3.x.l0;
import s.d.a.d_2;
import s.d.a.e_2;

/**
 * key-value 存储工具
 */
public final class KvStore {
    /**
     * Every method goes through the static mmkv. Swapping it with setMmkv affects all callers, and
     * a null value turns reads into defaults or null and writes into no-ops.
     */
    @d_2
    public static final KvStore instance = new KvStore();
    public KvStore() {
    }

    /**
     * defaultMMKV needs MMKV to be initialized before this class is first loaded.
     */
    @e_2
    public static MMKV mmkv = MMKV.defaultMMKV();

    /**
     * 替换mmkv
     */
    public final void setMmkv(@e_2 MMKV mmkv) {
        KvStore.mmkv = mmkv;
    }

    /**
     * 获取mmkv
     */
    @e_2
    public final MMKV getMmkv() {
        return mmkv;
    }


    @e_2
    public final Double getDouble(@d_2 String key) {
        l0.e(key, "key");
        // A missing key reads as 0, the same as a stored 0. The same holds for getFloat, getInt
        // and getLong. Null is returned only when mmkv is null.
        return mmkv != null ? Double.valueOf(mmkv.decodeDouble(key, 0.0D)) : null;
    }

    @e_2
    public final Float getFloat(@d_2 String key) {
        l0.e(key, "key");
        return mmkv != null ? Float.valueOf(mmkv.decodeFloat(key, 0.0F)) : null;
    }

    @e_2
    public final Integer getInt(@d_2 String key) {
        l0.e(key, "key");
        return mmkv != null ? Integer.valueOf(mmkv.decodeInt(key, 0)) : null;
    }

    @e_2
    public final Long getLong(@d_2 String key) {
        l0.e(key, "key");
        return mmkv != null ? Long.valueOf(mmkv.decodeLong(key, 0L)) : null;
    }

    @d_2
    public final String getString(@d_2 String key) {
        l0.e(key, "key");
        // Never returns null: a missing key and a null mmkv both give an empty string.
        String value = mmkv != null ? mmkv.decodeString(key, "") : null;

        return value != null ? value : "";
    }

    @e_2
    public final Set<String> getStringSet(@d_2 String key) {
        l0.e(key, "key");
        // A missing key gives an empty set; null is returned only when mmkv is null.
        return mmkv != null ? mmkv.decodeStringSet(key, Collections.emptySet()) : null;
    }

    public final void remove(@d_2 String key) {
        l0.e(key, "key");

        if (mmkv != null) {
            mmkv.removeValueForKey(key);
        }
    }

    public final void putValue(@d_2 String key, @e_2 Object v) {
        l0.e(key, "key");

        // Only String, Float, Boolean, Integer, Long, Double and byte[] are stored. Null or any
        // other type is dropped silently.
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

    @e_2
    public final byte[] getBytes(@d_2 String key) {
        l0.e(key, "key");
        return mmkv != null ? mmkv.decodeBytes(key) : null;
    }

    /**
     * 存储可序列化对象
     */
    public final <T extends Parcelable> void putParcelable(@d_2 String key, @e_2 T value) {
        l0.e(key, "key");
        // A null value leaves any existing entry in place rather than removing it.
        if (value == null) return;
        if (mmkv != null) {
            mmkv.encode(key, value);
        }
    }

    public final void putStringSet(@d_2 String key,@e_2 Set<String> value) {
        l0.e(key, "key");
        // As with putParcelable, null keeps the old entry.
        if (value == null) return;
        if (mmkv != null) {
            mmkv.encode(key, value);
        }
    }

    /**
     * 显式取出boolean对象
     */
    public final boolean getBoolean(@d_2 String key) {
        l0.e(key, "key");
        // A missing key and a null mmkv both read as false.
        return mmkv != null ? mmkv.decodeBool(key, false) : false;
    }

    /**
     * 取出可序列化对象
     */
    @e_2
    public final <T extends Parcelable> T getParcelable(@d_2 String key, @d_2 Class<T> tClass) {
        l0.e(key, "key");
        l0.e(tClass, "tClass");
        return mmkv != null ? mmkv.decodeParcelable(key, tClass) : null;
    }

    public final void clearAll() {
        if (mmkv != null) {
            mmkv.clearAll();
        }
    }
}
