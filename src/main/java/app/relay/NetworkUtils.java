/*
 * Detects the device's active connection and reduces it to a two-valued kind: getNetworkKind asks
 * getActiveNetworkType for the platform type constant, then maps Wi-Fi or Ethernet to 1 and
 * everything else to 0.
 */
package app.relay;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static String LOG_TAG = "TitanSDK";
    // the values from android.net.ConnectivityManager:
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;

    /**
     * Returns -1 when there is no active network, when that network is not connected, or when any
     * call throws (for example with a null context).
     */
    public static int getActiveNetworkType(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = connectivity.getActiveNetworkInfo();

            if (netInfo == null)
                return -1;

            if (netInfo.isConnected()) {
                int netType = netInfo.getType();
                return netType;
            }
        } catch (Throwable e) {
        }
        return -1;
    }

    public static int getNetworkKind(Context context) {
        int deviceType = NetworkUtils.getActiveNetworkType(context);
        int titanType;
        // Example: Wi-Fi (1) or Ethernet gives 1, while mobile (0) or no connection (-1) gives 0.
        switch (deviceType) {
            case NetworkUtils.NETWORK_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
                titanType = 1;
                break;
            default:
                titanType = 0;
                break;
        }
        SdkLog.logDebug(LOG_TAG,
                String.format("[Network] device=%d, type=%d", deviceType, titanType));
        return titanType;
    }
}
