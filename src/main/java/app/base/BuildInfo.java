package app.base;

/**
 * Build configuration constants of the base commons module.
 */
public final class BuildInfo {
    /**
     * Product version name.
     */
    public static final String VERSION_NAME = "3.9.5.4";

    /**
     * Product version code.
     */
    public static final int VERSION_CODE = 3905010;

    /**
     * Whether this is a debug build.
     */
    public static final boolean DEBUG = false;

    /**
     * Package name of the library module.
     */
    public static final String LIBRARY_PACKAGE_NAME = "com.torvenix.pellanix.basecommons";

    /**
     * Deprecated alias that always equals LIBRARY_PACKAGE_NAME, so old references get the same
     * value.
     */
    @Deprecated
    public static final String OLD_LIBRARY_PACKAGE_NAME = LIBRARY_PACKAGE_NAME;

    /**
     * Matches DEBUG being false for this build.
     */
    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";
}
