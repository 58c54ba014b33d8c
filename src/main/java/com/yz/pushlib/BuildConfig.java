package com.yz.pushlib;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.yz.pushlib";
  public static final String JPUSH_APPKEY = "";
  public static final String JPUSH_CHANNEL = "";
  public static final String XIAOMIPUSH_APPID = "YOUR_XIAOMIPUSH_APPID";
  public static final String XIAOMIPUSH_APPKEY = "YOUR_XIAOMIPUSH_APPKEY";
  public static final String MEIZUPUSH_APPID = "";
  public static final String MEIZUPUSH_APPKEY = "";
  public static final String HUAWEIPUSH_APPID = "YOUR_HUAWEIPUSH_APPID";
  public static final String OPPOPUSH_APPID = "YOUR_OPPOPUSH_APPID";
  public static final String OPPOPUSH_APPKEY = "YOUR_OPPOPUSH_APPKEY";
  public static final String OPPOPUSH_APPSECRET = "YOUR_OPPOPUSH_APPSECRET";
  public static final String VIVOPUSH_APPID = "YOUR_VIVOPUSH_APPID";
  public static final String VIVOPUSH_APPKEY = "YOUR_VIVOPUSH_APPKEY";
  public static final String PUSHRECEIVE_MODE = "";
  public static final String PUSHRECEIVESERVICE = "cn.taltelor.haoyi.broadcast.YZPushMessageReceiver";
  public static final String MAIN_PACKAGENAME = "";
}
