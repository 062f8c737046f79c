/*
 * Abstract data binding for the image_share_main_fragment layout. It holds seventeen child views
 * and seven bindable variables: three adapters, two layout managers, a preview Uri and a
 * ShareViewModel. Views are final and set once in the constructor from the subclass's view lookup.
 * Variables are set only through the abstract setters, which the concrete subclass implements, and
 * each getter returns the last stored value or null. The inflate and bind overloads use the
 * default binding component when none is passed and go through ViewDataBinding, which resolves
 * this layout through the mapper to ImageShareMainFragmentBindingImpl.
 */
package com.belmerix.common_library.databinding;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmerix.common_library.R;
import com.belmerix.common_library.databinding.adapter.MultiTypeDataBoundAdapter;
import com.belmerix.common_library.share.ShareViewModel;

public abstract class ImageShareMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Spinner fontSizeSpinner;

  @NonNull
  public final ImageView hideButton;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgShowAttribution;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ConstraintLayout layoutShareContainer;

  @NonNull
  public final ConstraintLayout previewContainer;

  @NonNull
  public final RecyclerView recyclerControls;

  @NonNull
  public final RecyclerView recyclerPhotos;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView resetButton;

  @NonNull
  public final ConstraintLayout settingsLayout;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  @NonNull
  public final TextView spinnerLabel;

  @NonNull
  public final TextView txtMessage;

  /**
   * controlsAdapter is paired with controlsLayoutManager, and textSettingsAdapter with
   * textSettingsLayoutManager. All bindable fields are protected so the concrete subclass can
   * store them in its setters.
   */
  @Bindable
  protected MultiTypeDataBoundAdapter mControlsAdapter;

  @Bindable
  protected LinearLayoutManager mControlsLayoutManager;

  @Bindable
  protected MultiTypeDataBoundAdapter mPhotosAdapter;

  /**
   * Null until setPreviewUri is called.
   */
  @Bindable
  protected Uri mPreviewUri;

  @Bindable
  protected MultiTypeDataBoundAdapter mTextSettingsAdapter;

  @Bindable
  protected LinearLayoutManager mTextSettingsLayoutManager;

  @Bindable
  protected ShareViewModel mViewModel;

  /**
   * Arguments after _localFieldCount are the child views in alphabetical order, stored into the
   * matching final fields. Callers must pass them in this exact order, since several share a type
   * (five ImageViews, four ConstraintLayouts, three RecyclerViews).
   */
  protected ImageShareMainFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundImage, Barrier barrier, Spinner fontSizeSpinner,
      ImageView hideButton, ImageView imgPreview, ImageView imgShowAttribution,
      ConstraintLayout layoutContainer, ConstraintLayout layoutShareContainer,
      ConstraintLayout previewContainer, RecyclerView recyclerControls, RecyclerView recyclerPhotos,
      RecyclerView recyclerView, ImageView resetButton, ConstraintLayout settingsLayout,
      CoordinatorLayout snackbarContainer, TextView spinnerLabel, TextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.barrier = barrier;
    this.fontSizeSpinner = fontSizeSpinner;
    this.hideButton = hideButton;
    this.imgPreview = imgPreview;
    this.imgShowAttribution = imgShowAttribution;
    this.layoutContainer = layoutContainer;
    this.layoutShareContainer = layoutShareContainer;
    this.previewContainer = previewContainer;
    this.recyclerControls = recyclerControls;
    this.recyclerPhotos = recyclerPhotos;
    this.recyclerView = recyclerView;
    this.resetButton = resetButton;
    this.settingsLayout = settingsLayout;
    this.snackbarContainer = snackbarContainer;
    this.spinnerLabel = spinnerLabel;
    this.txtMessage = txtMessage;
  }

  /**
   * Each setter is abstract. The getter beside it only reads the protected field, so a subclass
   * setter must assign that field for the getter to see the value.
   */
  public abstract void setControlsAdapter(@Nullable MultiTypeDataBoundAdapter ControlsAdapter);

  @Nullable
  public MultiTypeDataBoundAdapter getControlsAdapter() {
    return mControlsAdapter;
  }

  public abstract void setControlsLayoutManager(@Nullable LinearLayoutManager ControlsLayoutManager);

  @Nullable
  public LinearLayoutManager getControlsLayoutManager() {
    return mControlsLayoutManager;
  }

  public abstract void setPhotosAdapter(@Nullable MultiTypeDataBoundAdapter PhotosAdapter);

  @Nullable
  public MultiTypeDataBoundAdapter getPhotosAdapter() {
    return mPhotosAdapter;
  }

  public abstract void setPreviewUri(@Nullable Uri PreviewUri);

  @Nullable
  public Uri getPreviewUri() {
    return mPreviewUri;
  }

  public abstract void setTextSettingsAdapter(
      @Nullable MultiTypeDataBoundAdapter TextSettingsAdapter);

  @Nullable
  public MultiTypeDataBoundAdapter getTextSettingsAdapter() {
    return mTextSettingsAdapter;
  }

  public abstract void setTextSettingsLayoutManager(
      @Nullable LinearLayoutManager TextSettingsLayoutManager);

  @Nullable
  public LinearLayoutManager getTextSettingsLayoutManager() {
    return mTextSettingsLayoutManager;
  }

  /**
   * A null view model is accepted, as the annotation states.
   */
  public abstract void setViewModel(@Nullable ShareViewModel ViewModel);

  @Nullable
  public ShareViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates without a parent and without attaching, using the default component.
   */
  @NonNull
  public static ImageShareMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageShareMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImageShareMainFragmentBinding>inflateInternal(inflater, R.layout.image_share_main_fragment, null, false, component);
  }

  /**
   * attachToRoot is passed through to inflateInternal along with root.
   */
  @NonNull
  public static ImageShareMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageShareMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageShareMainFragmentBinding>inflateInternal(inflater, R.layout.image_share_main_fragment, root, attachToRoot, component);
  }

  /**
   * The view must carry the tag "layout/image_share_main_fragment_0". Otherwise the mapper throws
   * IllegalArgumentException, or a RuntimeException if the tag is null.
   */
  public static ImageShareMainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageShareMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper creates ImageShareMainFragmentBindingImpl for
    // R.layout.image_share_main_fragment.
    return (ImageShareMainFragmentBinding)bind(component, view, R.layout.image_share_main_fragment);
  }
}
