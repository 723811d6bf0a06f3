/*
 * Compile-time build constants for this module: a release build with debugging off, an empty
 * flavor, and fixed package and version identifiers.
 */
package app.braroria.buildinfo;

public final class BraroRiaBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torvenix.pellanix.braroria";
  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME = "com.torvenix.pellanix.braroria";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3905010;
  public static final String VERSION_NAME = "3.9.5.4";
}
