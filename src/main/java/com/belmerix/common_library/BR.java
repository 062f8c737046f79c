/*
 * Consecutive integer ids from 0 to 18, one per bindable variable name, in alphabetical order of
 * name with _all first. Bindings compare these ids in setVariable; for example,
 * ImageShareCropFragmentBindingImpl accepts only BR.image.
 */
package com.belmerix.common_library;

/**
 * A utility class to map field name Strings to field id integers.
 */
public class BR {
  /**
   * Zero is the catch-all id for _all, and it is also key 0 in the mapper's id-to-name table.
   */
  public static final int _all = 0;

  public static final int clickListener = 1;

  public static final int clickListenerMediaItems = 2;

  public static final int clickListenerPopularAll = 3;

  public static final int controlsAdapter = 4;

  public static final int controlsLayoutManager = 5;

  public static final int image = 6;

  public static final int item = 7;

  public static final int items = 8;

  public static final int listItemClickCallback = 9;

  public static final int listItemData = 10;

  public static final int optionsAdapter = 11;

  public static final int photosAdapter = 12;

  public static final int position = 13;

  public static final int previewUri = 14;

  public static final int status = 15;

  public static final int textSettingsAdapter = 16;

  public static final int textSettingsLayoutManager = 17;

  public static final int viewModel = 18;
}
