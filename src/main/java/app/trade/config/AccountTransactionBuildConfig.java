/*
 * Release build constants for the account transaction module. PACKAGE_NAME is deprecated and holds
 * the same value as APPLICATION_ID. As compile-time constants, they are inlined into the classes
 * that read them.
 */
package app.trade.config;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class AccountTransactionBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torvenix.pellanix.accounttransaction";
  @Deprecated
  public static final String PACKAGE_NAME = "com.torvenix.pellanix.accounttransaction";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3905010;
  public static final String VERSION_NAME = "3.9.5.4";
}
