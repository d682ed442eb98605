package com.velviria;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velviria";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "4.9.84";
  public static final int VERSION_CODE = 40984;
  public static final int URL_CONFIG = 3;
  public static final boolean LOG_DEBUG = false;
}
