package com.midafen.cme;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.midafen.cme";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "midafenProd";
  public static final int VERSION_CODE = 91;
  public static final String VERSION_NAME = "3.2.6";
}
