package com.teltavia.user;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.homeloan.com";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dealsloan";
  public static final int VERSION_CODE = 10018;
  public static final String VERSION_NAME = "1.0.18";
  // Fields from build type: release
  public static final String SUBSCRIPTION_TYPE = "DOLUSER";
  public static final String BASE_URL = "http://203.0.113.10:20342/Example_Service.svc/";
  public static final String APP_TYPE = "2";
}
