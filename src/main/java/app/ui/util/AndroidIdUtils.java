package app.ui.util;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's Android ID, sent as the device code of a request.
 */
public final class AndroidIdUtils {
    private AndroidIdUtils() {
    }

    /** The Android ID, or "" when there is no context or it cannot be read. */
    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
