package com.misarel.shop.api;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.misarel.shop.api";
  public static final String BUILD_TYPE = "release";
  public static final String LIB_NAME = "ScreenBuddy (APK)";
  public static final String LIB_VERSION = "4.13.5";
  public static final String LIB_COMMIT = "4513196";
  public static final String LIB_BUILD = "714";
  public static final boolean IS_MINIFIED = true;
}
