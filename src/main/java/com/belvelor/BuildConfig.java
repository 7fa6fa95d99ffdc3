package com.belvelor;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.belvelor";
  public static final String BUILD_TYPE = "release";
  public static final String SERVICE_URL = "http://127.0.0.1/";
  public static final String CLIENT_ID = "testclient";
  public static final String CLIENT_SECRET = "secret";
}
