package app.core.modules.appcenter;

/**
 * @Description 项目全局配置
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torvenix.pellanix.appcenter";
  @Deprecated
  public static final String APPLICATION_ID_ALIAS = "com.torvenix.pellanix.appcenter";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3905010;
  public static final String VERSION_NAME = "3.9.5.4";
}
