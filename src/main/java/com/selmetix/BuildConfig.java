package com.selmetix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selmetix";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "selmetix";
  public static final int VERSION_CODE = 32;
  public static final String VERSION_NAME = "1.3.2";
}
