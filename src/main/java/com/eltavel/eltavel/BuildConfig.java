package com.eltavel.eltavel;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.eltavel.eltavel";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "eltavel";
  public static final int VERSION_CODE = 446;
  public static final String VERSION_NAME = "4.4.6";
  public static final String SMSSDK_Key = "SMSSDK_KEY_PLACEHOLDER";
  public static final String SMSSDK_Secret = "SMSSDK_SECRET_PLACEHOLDER";
  public static final String UM_Key = "UM_KEY_PLACEHOLDER";
}
