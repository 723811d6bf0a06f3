// Stand-in for the native "Titan" relay/proxy SDK (no public artifact): TitanSDK. The relay cannot
// run here: starting it loads nothing, and it reports no data port (0), so the app's ProxySdk keeps
// using the original URLs. The SDK ships with short member names, kept as the app calls them.
package titan.sdk.android;

import android.content.Context;

public class TitanSDK {
    private TitanSDK() {
    }

    /** The local data port of the relay, or 0 when it is not running. */
    public static int a() {
        return 0;
    }

    /** Turns the native log callback on or off. */
    public static void a(boolean callbackEnabled) {
    }

    /** Turns native console logging on or off. */
    public static void b(boolean consoleLog) {
    }

    /** Loads the native library from libPath (not possible here). */
    public static void a(Context context, String libPath) {
    }

    /** Starts the relay with its root folder and options (JSON); it never gets a port here. */
    public static void a(Context context, String rootDir, String options) {
    }

    /** Stops the relay. */
    public static void b(Context context) {
    }
}
