package com.galrerel.foursituation;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.galrerel.foursituation";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "galrerel";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.1";
  public static final boolean LOG_DEBUG = false;
}
