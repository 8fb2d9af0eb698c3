package com.misarel.sdk.pabblapp.integration;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.misarel.android";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 714;
  public static final String VERSION_NAME = "4.13.5";
  public static final boolean IS_MINIFIED = true;
}
