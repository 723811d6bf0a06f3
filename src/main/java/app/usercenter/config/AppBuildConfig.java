/*
 * Compile-time constants describing a release, non-debug build: application id, build type, empty
 * flavor, and version code and name.
 */
package app.usercenter.config;

public final class AppBuildConfig {

    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.torvenix.pellanix.usercenter";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 3905010;

    public static final String VERSION_NAME = "3.9.5.4";

    @Deprecated
    public static final String APPLICATION_ID_LEGACY = "com.torvenix.pellanix.usercenter";
}
