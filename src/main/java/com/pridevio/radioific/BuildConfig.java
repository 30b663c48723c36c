package com.pridevio.radioific;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pridevio.videogamestalk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "VideoGamesTalkRadio";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.3";
  public static final String CATEGORY_ID = "442";
}
