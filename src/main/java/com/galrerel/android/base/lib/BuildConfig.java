package com.galrerel.android.base.lib;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.galrerel.android.base.lib";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 32;
  public static final String VERSION_NAME = "0.3.2-SNAPSHOT";
  // Fields from the variant
  public static final boolean LOG_DEBUG = false;
}
