package com.garvolor.casts.lib;

/**
 * The binding variable ids ({@link BR}) under the names the view holders use: the three listener names
 * are the layouts' own variables, so setVariable reaches them.
 */
public class BindingIds extends BR {
  /**
   * These alias BR ids, so either name gives setVariable the same number.
   */
  public static final int mediaItemClickListener = BR.clickListenerMediaItems;

  public static final int popularAllClickListener = BR.clickListenerPopularAll;

  public static final int genreClickListener = BR.clickListener;
}
