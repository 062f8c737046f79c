/*
 * Abstract data binding for the image_share_crop_fragment layout, exposing the crop view and one
 * bindable Bitmap variable named image. The subclass supplies setImage. The static inflate and
 * bind overloads all fill in the default binding component when none is given. They then go
 * through ViewDataBinding, which resolves the layout through the registered mapper to
 * ImageShareCropFragmentBindingImpl.
 */
package com.belmerix.common_library.databinding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.belmerix.common_library.R;

public abstract class ImageShareCropFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView imgCrop;

  /**
   * Backing field for getImage. It is null until setImage or setVariable(BR.image, ...) stores a
   * value.
   */
  @Bindable
  protected Bitmap mImage;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
   */
  protected ImageShareCropFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView imgCrop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCrop = imgCrop;
  }

  public abstract void setImage(@Nullable Bitmap image);

  @Nullable
  public Bitmap getImage() {
    return mImage;
  }

  /**
   * Both inflate paths use the default component and never attach to a parent.
   */
  @NonNull
  public static ImageShareCropFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageShareCropFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImageShareCropFragmentBinding>inflateInternal(inflater, R.layout.image_share_crop_fragment, null, false, component);
  }

  @NonNull
  public static ImageShareCropFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageShareCropFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageShareCropFragmentBinding>inflateInternal(inflater, R.layout.image_share_crop_fragment, root, attachToRoot, component);
  }

  /**
   * The view's tag must be "layout/image_share_crop_fragment_0", or the mapper throws
   * IllegalArgumentException.
   */
  public static ImageShareCropFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageShareCropFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns ImageShareCropFragmentBindingImpl for this layout
    // id.
    return (ImageShareCropFragmentBinding)bind(component, view, R.layout.image_share_crop_fragment);
  }
}
