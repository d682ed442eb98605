package com.evbedor.skin_night_resources;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velviria";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "4.9.32";
  public static final int VERSION_CODE = 40932;
}
