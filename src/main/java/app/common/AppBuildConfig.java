/*
 * Constants for a release build. As compile-time constants, their values are copied into every
 * class that reads them, so changes need those classes recompiled.
 */
package app.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torvenix.btgame";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "btgamemyapp";
  public static final int VERSION_CODE = 3905010;
  public static final String VERSION_NAME = "3.9.5.4";
}
