/*
 * Integer ids for the names used in data binding, one per name, numbered from 0 for _all up to 9.
 */
package com.garvolor.casts.lib;

public class BR {
  public static final int _all = 0;

  public static final int clickListener = 1;

  public static final int clickListenerMediaItems = 2;

  public static final int clickListenerPopularAll = 3;

  public static final int item = 4;

  public static final int items = 5;

  public static final int position = 6;

  public static final int status = 7;

  public static final int viewModel = 8;

  public static final int mediaButtonRes = 9;
}
