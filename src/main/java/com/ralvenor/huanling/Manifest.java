/*
 * Holds the generated permission name strings for this application package as constants in a
 * nested class.
 */
package com.ralvenor.huanling;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final String RECEIVE = "com.wxxy2.bd.permission.xsecurity.RECEIVE";
    public static final String bd = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.wxxy2.bd";
  }
}
