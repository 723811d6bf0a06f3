// Stand-in for MMKV (served as an AAR, but its native library cannot load under the JVM): a
// key-value store kept in SharedPreferences once MMKV.initialize has given it a Context, in memory
// before that (and moved into SharedPreferences then). Values are stored typeless, as text, so a
// value can be read back as another number type, as with MMKV.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps each value as text in one SharedPreferences file per ID, with byte arrays and parcels
 * stored as Base64, and writes with apply, so changes reach disk later rather than at once as in
 * MMKV's memory-mapped file. Here defaultMMKV also works before initialize, whereas MMKV throws an
 * IllegalStateException until initialize has run.
 */
public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static Context sContext;
    private static MMKV sDefault;

    private final String mmapID;
    private final Map<String, Object> memory = new HashMap<>();
    private SharedPreferences prefs;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    /** Gives the store its Context; returns the folder the store lives under. */
    public static synchronized String initialize(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
        return sContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static synchronized MMKV defaultMMKV() {
        if (sDefault == null) {
            sDefault = new MMKV(DEFAULT_ID);
        }
        return sDefault;
    }

    // ---- storage ----

    private synchronized SharedPreferences prefs() {
        if (prefs == null && sContext != null) {
            prefs = sContext.getSharedPreferences(mmapID, Context.MODE_PRIVATE);
            if (!memory.isEmpty()) {
                SharedPreferences.Editor editor = prefs.edit();
                for (Map.Entry<String, Object> entry : memory.entrySet()) {
                    putRaw(editor, entry.getKey(), entry.getValue());
                }
                editor.apply();
                memory.clear();
            }
        }
        return prefs;
    }

    @SuppressWarnings("unchecked")
    private static void putRaw(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            editor.putString(key, (String) value);
        }
    }

    private synchronized boolean store(String key, Object value) {
        SharedPreferences sp = prefs();
        if (sp == null) {
            memory.put(key, value);
        } else {
            SharedPreferences.Editor editor = sp.edit();
            putRaw(editor, key, value);
            editor.apply();
        }
        return true;
    }

    private synchronized Object raw(String key) {
        SharedPreferences sp = prefs();
        return sp == null ? memory.get(key) : sp.getAll().get(key);
    }

    private String text(String key) {
        Object value = raw(key);
        return value instanceof String ? (String) value : null;
    }

    // ---- encode ----

    public boolean encode(String key, boolean value) {
        return store(key, String.valueOf(value));
    }

    public boolean encode(String key, int value) {
        return store(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return store(key, String.valueOf(value));
    }

    public boolean encode(String key, float value) {
        return store(key, String.valueOf(value));
    }

    public boolean encode(String key, double value) {
        return store(key, String.valueOf(value));
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return store(key, value);
    }

    public boolean encode(String key, Set<String> value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return store(key, new HashSet<>(value));
    }

    public boolean encode(String key, byte[] value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return store(key, Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return encode(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    // ---- decode ----

    public boolean decodeBool(String key, boolean defaultValue) {
        String value = text(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public int decodeInt(String key, int defaultValue) {
        Double number = number(key);
        return number == null ? defaultValue : number.intValue();
    }

    public long decodeLong(String key, long defaultValue) {
        String value = text(key);
        if (value != null) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException ignored) {
                // stored as a fraction or as text
            }
        }
        Double number = number(key);
        return number == null ? defaultValue : number.longValue();
    }

    public float decodeFloat(String key, float defaultValue) {
        Double number = number(key);
        return number == null ? defaultValue : number.floatValue();
    }

    public double decodeDouble(String key, double defaultValue) {
        Double number = number(key);
        return number == null ? defaultValue : number;
    }

    private Double number(String key) {
        String value = text(key);
        if (value == null) {
            return null;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public String decodeString(String key, String defaultValue) {
        String value = text(key);
        return value == null ? defaultValue : value;
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object value = raw(key);
        return value instanceof Set ? new HashSet<>((Set<String>) value) : defaultValue;
    }

    public byte[] decodeBytes(String key) {
        String value = text(key);
        if (value == null) {
            return null;
        }
        try {
            return Base64.decode(value, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null || tClass == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    // ---- removal ----

    public synchronized void removeValueForKey(String key) {
        SharedPreferences sp = prefs();
        if (sp == null) {
            memory.remove(key);
        } else {
            sp.edit().remove(key).apply();
        }
    }

    public synchronized void clearAll() {
        SharedPreferences sp = prefs();
        if (sp == null) {
            memory.clear();
        } else {
            sp.edit().clear().apply();
        }
    }
}
