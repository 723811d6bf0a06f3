package app.core.common.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device is offline. */
public final class ConnectivityUtils {

    private ConnectivityUtils() {
    }

    /** True when no network is connected (or there is no context to ask). */
    public static boolean isNoNetwork(Context context) {
        if (context == null) {
            return true;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }
}
