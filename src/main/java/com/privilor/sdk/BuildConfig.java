package com.privilor.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.privilor.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "passappSDK";
  public static final int VERSION_CODE = 20003;
  public static final String VERSION_NAME = "2.0.3";
  public static final String LIBRARY_PACKAGE_NAME = "com.privilor.sdk";
}
