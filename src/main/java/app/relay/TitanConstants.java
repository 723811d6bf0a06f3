/*
 * Holds the SDK version, the native library's base and file names, and the path of the SDK's
 * private app directory.
 */
package app.relay;

import android.content.Context;

public class TitanConstants {

    public static String getSdkDir(Context context) {
        return context.getDir("titan-sdk", Context.MODE_PRIVATE).getAbsolutePath();
    }

    public static final String VERSION_NAME = "1.10.30";

    public static final String LIB_BASE_NAME = "titan";

    public static final String LIB_FILE_NAME = "lib" + LIB_BASE_NAME + ".so";

}
