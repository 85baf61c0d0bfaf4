package com.quamenix.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quamenix.android";
  public static final String BUILD_TYPE = "release";
  public static final String OAK = "YOUR_OAK_APP_KEY";
  public static final String UTSVersion = "45444234354335";
  public static final int VERSION_CODE = 2007;
  public static final String VERSION_NAME = "1.0.9";
}
