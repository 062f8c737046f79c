/*
 * Binds the share screen's layout with dirty bits. Each setter stores its variable and raises one
 * bit, and executeBindings later applies only the views whose masks overlap the raised bits. The
 * view model's two LiveData values are watched through local field slots 0 and 1. Their changes
 * arrive in onFieldChange, which raises 0x1 or 0x2; a true return there makes the base class
 * request a rebind. Setters request a rebind themselves, so several changes before the next frame
 * are applied in one pass.
 */
package com.belmerix.common_library.databinding;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belmerix.common_library.BR;
import com.belmerix.common_library.R;
import com.belmerix.common_library.databinding.adapter.MultiTypeDataBoundAdapter;
import com.belmerix.common_library.share.ShareViewModel;
import com.belmerix.common_library.share.TextUtilsKt;

/**
 * Binds the share screen: the three lists get their adapters and layout managers, the background
 * shows the view model's main image, and the message shows its text with the saved text settings
 * (paint flags, size, vertical bias, style). Both images and the text follow their LiveData.
 */
public class ImageShareMainFragmentBindingImpl extends ImageShareMainFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps views that have ids but no binding expression to slots 7 to 17 of the bindings
        // array. Slot 0 is the root, and slots 1 to 6 are the six views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.font_size_spinner, 8);
        sViewsWithIds.put(R.id.hide_button, 9);
        sViewsWithIds.put(R.id.img_show_attribution, 10);
        sViewsWithIds.put(R.id.layout_container, 11);
        sViewsWithIds.put(R.id.layout_share_container, 12);
        sViewsWithIds.put(R.id.preview_container, 13);
        sViewsWithIds.put(R.id.reset_button, 14);
        sViewsWithIds.put(R.id.settings_layout, 15);
        sViewsWithIds.put(R.id.snackbar_container, 16);
        sViewsWithIds.put(R.id.spinner_label, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty flags: 0x1 viewModel.mainImage, 0x2 viewModel.messageText, 0x4 controlsAdapter,
    // 0x8 controlsLayoutManager, 0x10 photosAdapter, 0x20 previewUri, 0x40 textSettingsAdapter,
    // 0x80 textSettingsLayoutManager, 0x100 viewModel, 0x200 initial binding
    private long mDirtyFlags = -1L;

    public ImageShareMainFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the total slot count, the root plus 17 views, matching indices 0 to 17 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ImageShareMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots, the mainImage and messageText LiveData
        // handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags served only to locate views during mapBindings; clearing them leaves the views'
        // tags free.
        this.mboundView0.setTag(null);
        this.backgroundImage.setTag(null);
        this.imgPreview.setTag(null);
        this.recyclerControls.setTag(null);
        this.recyclerPhotos.setTag(null);
        this.recyclerView.setTag(null);
        this.txtMessage.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so every bound view is filled even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 alone produces a full pass, because every mask in executeBindings includes it,
            // for example 0x301, 0x204 and 0x280.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a variable or an observed LiveData changed since the last
            // executeBindings cleared the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.controlsAdapter == variableId) {
            setControlsAdapter((MultiTypeDataBoundAdapter) variable);
        } else if (BR.controlsLayoutManager == variableId) {
            setControlsLayoutManager((LinearLayoutManager) variable);
        } else if (BR.photosAdapter == variableId) {
            setPhotosAdapter((MultiTypeDataBoundAdapter) variable);
        } else if (BR.previewUri == variableId) {
            setPreviewUri((Uri) variable);
        } else if (BR.textSettingsAdapter == variableId) {
            setTextSettingsAdapter((MultiTypeDataBoundAdapter) variable);
        } else if (BR.textSettingsLayoutManager == variableId) {
            setTextSettingsLayoutManager((LinearLayoutManager) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ShareViewModel) variable);
        } else {
            // Unknown ids return false, which tells the caller this layout has no such variable.
            return false;
        }
        return true;
    }

    /**
     * Shared tail of every setter. The bit is set under the lock; property notification and the
     * rebind request happen outside it.
     */
    private void dirty(long flag, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    public void setControlsAdapter(@Nullable MultiTypeDataBoundAdapter ControlsAdapter) {
        this.mControlsAdapter = ControlsAdapter;
        dirty(0x4L, BR.controlsAdapter);
    }

    @Override
    public void setControlsLayoutManager(@Nullable LinearLayoutManager ControlsLayoutManager) {
        this.mControlsLayoutManager = ControlsLayoutManager;
        dirty(0x8L, BR.controlsLayoutManager);
    }

    @Override
    public void setPhotosAdapter(@Nullable MultiTypeDataBoundAdapter PhotosAdapter) {
        this.mPhotosAdapter = PhotosAdapter;
        dirty(0x10L, BR.photosAdapter);
    }

    @Override
    public void setPreviewUri(@Nullable Uri PreviewUri) {
        this.mPreviewUri = PreviewUri;
        // Only the preview bit is raised, so the next pass reloads imgPreview and skips the lists
        // and the text.
        dirty(0x20L, BR.previewUri);
    }

    @Override
    public void setTextSettingsAdapter(@Nullable MultiTypeDataBoundAdapter TextSettingsAdapter) {
        this.mTextSettingsAdapter = TextSettingsAdapter;
        dirty(0x40L, BR.textSettingsAdapter);
    }

    @Override
    public void setTextSettingsLayoutManager(@Nullable LinearLayoutManager TextSettingsLayoutManager) {
        this.mTextSettingsLayoutManager = TextSettingsLayoutManager;
        dirty(0x80L, BR.textSettingsLayoutManager);
    }

    @Override
    public void setViewModel(@Nullable ShareViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // 0x100 is part of the masks for both LiveData blocks and the styling block, so a new view
        // model refreshes all three in one pass.
        dirty(0x100L, BR.viewModel);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.mainImage, 1 is viewModel.messageText.
        if (fieldId == BR._all && (localFieldId == 0 || localFieldId == 1)) {
            synchronized (this) {
                mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under one lock, so a change arriving during this pass
            // raises new bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareViewModel viewModel = mViewModel;
        // Runs on a mainImage change (0x1), a new view model (0x100) or the first pass (0x200).
        // Re-registering slot 0 moves the observer to the current view model's LiveData, and a
        // null view model or null LiveData clears the image.
        if ((dirtyFlags & 0x301L) != 0) {
            LiveData<Bitmap> mainImage = viewModel != null ? viewModel.getMainImage() : null;
            updateLiveDataRegistration(0, mainImage);
            this.backgroundImage.setImageBitmap(mainImage != null ? mainImage.getValue() : null);
        }
        // Same pattern on slot 1. For example, flags of 0x102 (new view model plus a message
        // change) enter this block, while 0x1 alone skips it.
        if ((dirtyFlags & 0x302L) != 0) {
            LiveData<String> messageText = viewModel != null ? viewModel.getMessageText() : null;
            updateLiveDataRegistration(1, messageText);
            TextViewBindingAdapter.setText(this.txtMessage, messageText != null ? messageText.getValue() : null);
        }
        // The styling values are read through plain getters, not LiveData, so this binding applies
        // them only on a new view model or the first pass. With a null view model the text keeps
        // its previous styling.
        if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
            TextUtilsKt.paintFlags(this.txtMessage, viewModel.getPaintFlag());
            TextUtilsKt.textSize(this.txtMessage, viewModel.getTextSize());
            TextUtilsKt.verticalBias(this.txtMessage, viewModel.getVerticalBias());
            TextUtilsKt.textStyle(this.txtMessage, viewModel.getTextStylingFlags());
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // A null adapter is still applied, which detaches the list's current adapter.
            this.recyclerControls.setAdapter(mControlsAdapter);
        }
        // Unlike the adapters, a null layout manager is skipped, so the list keeps whatever
        // manager it already had.
        if ((dirtyFlags & 0x208L) != 0 && mControlsLayoutManager != null) {
            this.recyclerControls.setLayoutManager(mControlsLayoutManager);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.recyclerPhotos.setAdapter(mPhotosAdapter);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // Runs on a preview change or the first pass and passes null through when no preview
            // URI is set.
            com.belmerix.common_library.databinding.BindingsKt.loadImageUri(this.imgPreview, mPreviewUri);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // recyclerView is the text-settings list, driven by bits 0x40 for its adapter and 0x80
            // for its layout manager.
            this.recyclerView.setAdapter(mTextSettingsAdapter);
        }
        if ((dirtyFlags & 0x280L) != 0 && mTextSettingsLayoutManager != null) {
            this.recyclerView.setLayoutManager(mTextSettingsLayoutManager);
        }
    }
}
