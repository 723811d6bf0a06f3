package app.config3;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.torvenix.mediaplayer";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 3905010;
    public static final String VERSION_NAME = "3.9.5.4";
    @Deprecated
    public static final String LEGACY_APPLICATION_ID = "com.torvenix.mediaplayer";
}
