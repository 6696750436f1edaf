/*
 * Exposes the app's C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.zenlero.root.zenlero_android;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.zenlero.root.zenlero_android.permission.C2D_MESSAGE";
  }
}
