package com.android.game;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.android.game";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final String AD_UNIT_PREFIX = "opop-max-";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.20";
  public static final String BUILD_TIMESTAMP = "2021-07-06_144219";
}
