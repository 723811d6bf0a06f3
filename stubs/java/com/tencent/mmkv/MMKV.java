// Stand-in for com.tencent.mmkv.MMKV (Tencent MMKV, a native key-value store): an in-memory map
// per process, with the members the app calls. Values do not survive the process.
package com.tencent.mmkv;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MMKV {
    private static final MMKV DEFAULT = new MMKV();
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    public boolean encode(String key, boolean value) {
        values.put(key, value);
        return true;
    }

    public boolean encode(String key, int value) {
        values.put(key, value);
        return true;
    }

    public boolean encode(String key, long value) {
        values.put(key, value);
        return true;
    }

    public boolean encode(String key, float value) {
        values.put(key, value);
        return true;
    }

    public boolean encode(String key, double value) {
        values.put(key, value);
        return true;
    }

    public boolean encode(String key, String value) {
        if (value == null) values.remove(key); else values.put(key, value);
        return true;
    }

    public boolean encode(String key, Set<String> value) {
        if (value == null) values.remove(key); else values.put(key, new HashSet<>(value));
        return true;
    }

    public boolean encode(String key, byte[] value) {
        if (value == null) values.remove(key); else values.put(key, value.clone());
        return true;
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            values.remove(key);
            return true;
        }
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        values.put(key, parcel.marshall());
        parcel.recycle();
        return true;
    }

    private <T> T get(String key, Class<T> type, T defaultValue) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return get(key, Boolean.class, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return get(key, Integer.class, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return get(key, Long.class, defaultValue);
    }

    public float decodeFloat(String key, float defaultValue) {
        return get(key, Float.class, defaultValue);
    }

    public double decodeDouble(String key, double defaultValue) {
        return get(key, Double.class, defaultValue);
    }

    public String decodeString(String key, String defaultValue) {
        return get(key, String.class, defaultValue);
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object value = values.get(key);
        return value instanceof Set ? new HashSet<>((Set<String>) value) : defaultValue;
    }

    public byte[] decodeBytes(String key) {
        byte[] value = get(key, byte[].class, null);
        return value == null ? null : value.clone();
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] data = get(key, byte[].class, null);
        if (data == null) return null;
        try {
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(data, 0, data.length);
            parcel.setDataPosition(0);
            T result = creator.createFromParcel(parcel);
            parcel.recycle();
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    public void removeValueForKey(String key) {
        values.remove(key);
    }

    public void clearAll() {
        values.clear();
    }
}
