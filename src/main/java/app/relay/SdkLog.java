/*
 * Writes log lines to Android Logcat when console output is on, and forwards each line as "[tag]
 * message" to an optional ResultCallback. Changes to the console flag and the callback are also
 * passed to TitanSDK unless the caller marks them async.
 */
package app.relay;

import android.util.Log;

import titan.sdk.android.TitanSDK;

public class SdkLog {
    private static final String TAG = "TitanSDKLog";
    protected static boolean logToConsole = true;

    public static boolean isConsoleLogEnabled() {
        return logToConsole;
    }

   /**
    * Returns the result of Log.e, or 0 when console output is off. The callback receives the
    * message either way.
    */
   public static int logError(String tag, String msg) {
        int result = 0;
        if (logToConsole) {
            result = Log.e(tag, msg);
        }

        dispatchLog(tag, msg, null);

        return result;
    }


    public static int logDebugWithThrowable(String tag, String msg, Throwable tr) {
        int result = 0;
        if (logToConsole) {
            result = Log.d(tag, msg, tr);
        }

        dispatchLog(tag, msg, tr);

        return result;
    }

    public static int logDebug(String tag, String msg) {
        int result = 0;
        if (logToConsole) {
            result = Log.d(tag, msg);
        }

        dispatchLog(tag, msg, null);

        return result;
    }

    public static int logErrorWithThrowable(String tag, String msg, Throwable tr) {
        int result = 0;
        if (logToConsole) {
            result = Log.e(tag, msg, tr);
        }

        dispatchLog(tag, msg, tr);

        return result;
    }

    /**
     * The flag is set before the TitanSDK call, so it stays changed even if that call throws.
     */
    public static void setConsoleLog(boolean enabled, boolean async) {
        logToConsole = enabled;
        try {
            if (!async) {
                TitanSDK.b(enabled);
            }
        } catch (Throwable e) {
            logErrorWithThrowable(TAG, "setLog2Console:", e);
        }
    }

    private static ResultCallback callback = null;

    /**
     * Passes whether a callback is now set, so clearing it with null sends false.
     */
    public static void setCallback(ResultCallback cb, boolean async) {
        callback = cb;
        if (!async) {
            boolean enabled = hasCallback();
            try {
                TitanSDK.a(enabled);
            } catch (Throwable e) {
                logErrorWithThrowable(TAG, "setLogCallback:", e);
            }
        }
    }

    public static boolean hasCallback() {
        return callback != null;
    }

    /**
     * Works on a local copy of callback, so a concurrent setCallback(null) cannot lead to a null
     * call. Callback exceptions go to Log.e directly rather than through dispatchLog, so they do
     * not loop back into the callback.
     */
    private static void dispatchLog(String tag, String msg, Throwable t) {
        ResultCallback cb = callback;
        if (cb != null) {
            String message;
            if (t == null) {
                message = String.format("[%s] %s", tag, msg);
            } else {
                message = String.format("[%s] %s, err:%s", tag, msg, t.toString());
            }
            try {
                cb.onResult(message);
            } catch (Throwable e) {
                Log.e(TAG, "onLog: ", e);
            }
        }
    }

    /**
     * Forwards the raw message without a tag prefix, and only when a callback is set.
     */
    public static void dispatchMessage(String msg) {
        ResultCallback cb = callback;
        if (cb != null) {
            try {
                cb.onResult(msg);
            } catch (Throwable e) {
                Log.e(TAG, "onLog: ", e);
            }
        }
    }
    

}
