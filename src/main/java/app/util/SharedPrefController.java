package app.util;

import com.tencent.mmkv.MMKV;

/**
 * Small saved settings (e.g. the board's display mode) in the app's key-value store; getInt
 * answers -1 for a key never saved.
 */
public final class SharedPrefController {
    public static final Companion Companion = new Companion();

    private SharedPrefController() {
    }

    public static int getInt(String key) {
        MMKV mmkv = KvStore.getMmkv();
        return mmkv == null ? -1 : mmkv.decodeInt(key, -1);
    }

    public static final class Companion {
        private Companion() {
        }

        public void put(String key, int value) {
            KvStore.putValue(key, value);
        }
    }
}
