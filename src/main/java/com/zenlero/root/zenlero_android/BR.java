package com.zenlero.root.zenlero_android;

/**
 * Build output of data binding: the ids of the bindable properties of the old bindings in
 * com.zenlero.root.zenlero_android.databinding (0 = every property).
 */
public class BR {
  public static final int _all = 0;

  public static final int article = 1;

  public static final int category = 2;

  public static final int listener = 3;

  public static final int rateMe = 4;
}
