package com.solvavia.rfid_unimodel;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.solvavia.rfid_unimodel";
  public static final String BUILD_TYPE = "release";
}
