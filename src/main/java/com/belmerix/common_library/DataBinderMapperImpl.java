/*
 * Routes a layout resource id and a root view to the matching concrete binding class for eight
 * layouts. getDataBinder converts the resource id to a small local id, checks the view's tag and
 * builds the binding for that layout. getLayoutId does the reverse: it turns a tag string back
 * into the resource id. convertBrIdToString turns a variable id back into its name. Both lookup
 * tables sit in nested holder classes. collectDependencies adds the base adapters mapper, so that
 * mapper is consulted alongside this one.
 */
package com.belmerix.common_library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmerix.common_library.databinding.ImageShareCropFragmentBindingImpl;
import com.belmerix.common_library.databinding.ImageShareMainFragmentBindingImpl;
import com.belmerix.common_library.databinding.LayoutControlListItemBindingImpl;
import com.belmerix.common_library.databinding.LayoutImageListItemBindingImpl;
import com.belmerix.common_library.databinding.LayoutSelectableImageListItemBindingImpl;
import com.belmerix.common_library.databinding.LayoutTextSettingsListItemBindingImpl;
import com.belmerix.common_library.databinding.ViewAlertContentBindingImpl;
import com.belmerix.common_library.databinding.ViewAlertListOfOptionsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class has a mapping between layoutId and data binder class
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this mapper". Each id is a case label in getDataBinder.
   */
  private static final int LAYOUT_IMAGESHARECROPFRAGMENT = 1;

  private static final int LAYOUT_IMAGESHAREMAINFRAGMENT = 2;

  private static final int LAYOUT_LAYOUTCONTROLLISTITEM = 3;

  private static final int LAYOUT_LAYOUTIMAGELISTITEM = 4;

  private static final int LAYOUT_LAYOUTSELECTABLEIMAGELISTITEM = 5;

  private static final int LAYOUT_LAYOUTTEXTSETTINGSLISTITEM = 6;

  private static final int LAYOUT_VIEWALERTCONTENT = 7;

  private static final int LAYOUT_VIEWALERTLISTOFOPTIONS = 8;

  /**
   * Keyed by R.layout id, with the local id as the value. The capacity of 8 matches the eight
   * entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmerix.common_library.R.layout.image_share_crop_fragment, LAYOUT_IMAGESHARECROPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmerix.common_library.R.layout.image_share_main_fragment, LAYOUT_IMAGESHAREMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmerix.common_library.R.layout.layout_control_list_item, LAYOUT_LAYOUTCONTROLLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmerix.common_library.R.layout.layout_image_list_item, LAYOUT_LAYOUTIMAGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmerix.common_library.R.layout.layout_selectable_image_list_item, LAYOUT_LAYOUTSELECTABLEIMAGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmerix.common_library.R.layout.layout_text_settings_list_item, LAYOUT_LAYOUTTEXTSETTINGSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmerix.common_library.R.layout.view_alert_content, LAYOUT_VIEWALERTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmerix.common_library.R.layout.view_alert_list_of_options, LAYOUT_VIEWALERTLISTOFOPTIONS);
  }

  /**
   * Returns the base adapters mapper as the single dependency, so bindings this mapper does not
   * handle can still be resolved through it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * SparseArray.get returns null for an id that has no entry in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Takes the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local id, then requires the root
   * view's tag to be the exact "layout/<name>_0" string for that layout. For example,
   * image_share_crop_fragment maps to 1, the tag must be "layout/image_share_crop_fragment_0", and
   * the result is an ImageShareCropFragmentBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A missing layout id gives 0, which skips straight to the null return and leaves the layout
    // to other mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check comes before the switch, so a known layout whose root has no tag fails with
      // this generic error, not a per-layout one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_IMAGESHARECROPFRAGMENT: {
          // Only the "_0" tag variant is accepted for each layout. Any other tag value throws
          // instead of returning null.
          if ("layout/image_share_crop_fragment_0".equals(tag)) {
            return new ImageShareCropFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for image_share_crop_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGESHAREMAINFRAGMENT: {
          if ("layout/image_share_main_fragment_0".equals(tag)) {
            return new ImageShareMainFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for image_share_main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTROLLISTITEM: {
          if ("layout/layout_control_list_item_0".equals(tag)) {
            return new LayoutControlListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_control_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMAGELISTITEM: {
          if ("layout/layout_image_list_item_0".equals(tag)) {
            return new LayoutImageListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELECTABLEIMAGELISTITEM: {
          if ("layout/layout_selectable_image_list_item_0".equals(tag)) {
            return new LayoutSelectableImageListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_selectable_image_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTEXTSETTINGSLISTITEM: {
          if ("layout/layout_text_settings_list_item_0".equals(tag)) {
            return new LayoutTextSettingsListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_text_settings_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWALERTCONTENT: {
          if ("layout/view_alert_content_0".equals(tag)) {
            return new ViewAlertContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_alert_content is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWALERTLISTOFOPTIONS: {
          if ("layout/view_alert_list_of_options_0".equals(tag)) {
            return new ViewAlertListOfOptionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_alert_list_of_options is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are absent from the lookup table.
    return null;
  }

  /**
   * Maps a tag such as "layout/view_alert_content_0" to R.layout.view_alert_content. It returns 0
   * for a null tag or an unknown tag, the same "not found" value the SparseIntArray uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root overload. A null or empty array gives null, and only the first view's tag is read.
   * For a known layout with a tag present, the switch has no cases, so the call falls through to
   * the null return.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Holder class, so the table is filled on first access to sKeys. It has 12 entries, keyed 0 to
   * 11.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "controlsAdapter");
      sKeys.put(2, "controlsLayoutManager");
      sKeys.put(3, "image");
      sKeys.put(4, "listItemClickCallback");
      sKeys.put(5, "listItemData");
      sKeys.put(6, "optionsAdapter");
      sKeys.put(7, "photosAdapter");
      sKeys.put(8, "previewUri");
      sKeys.put(9, "textSettingsAdapter");
      sKeys.put(10, "textSettingsLayoutManager");
      sKeys.put(11, "viewModel");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same tag strings that getDataBinder checks,
   * so a tag's entry here and its tag test there must stay in step.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/image_share_crop_fragment_0", com.belmerix.common_library.R.layout.image_share_crop_fragment);
      sKeys.put("layout/image_share_main_fragment_0", com.belmerix.common_library.R.layout.image_share_main_fragment);
      sKeys.put("layout/layout_control_list_item_0", com.belmerix.common_library.R.layout.layout_control_list_item);
      sKeys.put("layout/layout_image_list_item_0", com.belmerix.common_library.R.layout.layout_image_list_item);
      sKeys.put("layout/layout_selectable_image_list_item_0", com.belmerix.common_library.R.layout.layout_selectable_image_list_item);
      sKeys.put("layout/layout_text_settings_list_item_0", com.belmerix.common_library.R.layout.layout_text_settings_list_item);
      sKeys.put("layout/view_alert_content_0", com.belmerix.common_library.R.layout.view_alert_content);
      sKeys.put("layout/view_alert_list_of_options_0", com.belmerix.common_library.R.layout.view_alert_list_of_options);
    }
  }
}
