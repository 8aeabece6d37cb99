/*
 * Assigns consecutive int constants 0 through 12 to names, _all taking 0; being static final
 * primitives, callers compile their values in directly.
 */
package com.jalvonia;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int bean = 2;

  public static final int home = 3;

  public static final int homeBean = 4;

  public static final int image = 5;

  public static final int imageUrl = 6;

  public static final int login = 7;

  public static final int login2 = 8;

  public static final int loginName = 9;

  public static final int madel = 10;

  public static final int phone = 11;

  public static final int userName = 12;
}
