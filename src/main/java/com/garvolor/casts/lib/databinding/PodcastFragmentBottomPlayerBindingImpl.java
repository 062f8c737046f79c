/*
 * Binds a bottom-player layout to a BottomPlayerViewModel whose five LiveData properties drive the
 * container's visibility, an inner ConstraintLayout's background colour, the media button image,
 * the artwork image and the progress bar. setViewModel, invalidateAll and the per-slot change
 * handlers each record work as bits in mDirtyFlags and ask for a rebind. executeBindings then
 * takes and clears those bits under the object lock, reads only the properties whose bits are set,
 * re-registers the LiveData observers in slots 0 to 4, and writes only the affected views. Every
 * property mask also contains the view-model bit 0x20 and the full-refresh bit 0x40, so replacing
 * the view model or invalidating refreshes all five views.
 */
package com.garvolor.casts.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvolor.casts.lib.BindingIds;
import com.garvolor.casts.lib.R;

public class PodcastFragmentBottomPlayerBindingImpl extends PodcastFragmentBottomPlayerBinding  {

    /**
     * The layout embeds no other binding layouts, so mapBindings is given null for included
     * layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get their slot in the bindings array
        // here; fast-forward and rewind take slots 5 and 6, after the expression-bound views in
        // slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fast_forward_button, 5);
        sViewsWithIds.put(R.id.rewind_button, 6);
    }
    /**
     * The ConstraintLayout in slot 1 has a binding expression (its background colour) but no
     * public field on the base class, so it is kept here for executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public PodcastFragmentBottomPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 7-element array, one entry for
        // each slot from 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PodcastFragmentBottomPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the number of local observer slots, matching the five
        // updateLiveDataRegistration slots 0 to 4 used in executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageButton) bindings[6]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the tag slot no
        // longer holds them.
        this.bottomPlayerContainer.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mediaButton.setTag(null);
        this.podcastIconImage.setTag(null);
        this.podcastProgressBar.setTag(null);
        // Stores this binding on the root view so the data binding library can look it up from the
        // view later.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass reads every property and
        // writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x40 is in every mask tested in
                // executeBindings, so any bits already pending are covered by it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any bit remains; executeBindings resets the field to 0
            // when it takes a snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.garvolor.casts.lib.ui.bottomplayer.BottomPlayerViewModel) variable);
        }
        else {
            // Any id other than viewModel is reported as not set, so the caller can tell the
            // variable does not exist in this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvolor.casts.lib.ui.bottomplayer.BottomPlayerViewModel ViewModel) {
        // Bit 0x20 matches all five property masks, so a new view model, or null, re-reads every
        // LiveData and re-registers or drops each observer.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, so slots 0 to 4
        // map to bits 0x1, 0x2, 0x4, 0x8 and 0x10; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGlidePaletteImage((androidx.lifecycle.LiveData<com.garvolor.casts.lib.util.views.ArtworkSource>) object, fieldId);
            case 1 :
                return onChangeViewModelMediaButtonRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelImagePaletteSwatch((androidx.lifecycle.LiveData<androidx.palette.graphics.Palette.Swatch>) object, fieldId);
            case 3 :
                return onChangeViewModelMediaPositionInt((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelBottomPlayerHidden((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGlidePaletteImage(androidx.lifecycle.LiveData<com.garvolor.casts.lib.util.views.ArtworkSource> ViewModelGlidePaletteImage, int fieldId) {
        // Only the whole-object change id marks the artwork dirty; returning true tells the base
        // class a rebind is needed.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMediaButtonRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMediaButtonRes, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImagePaletteSwatch(androidx.lifecycle.LiveData<androidx.palette.graphics.Palette.Swatch> ViewModelImagePaletteSwatch, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMediaPositionInt(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMediaPositionInt, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomPlayerHidden(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBottomPlayerHidden, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a change that arrives while views
        // are being written sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelMediaButtonResGetValue = null;
        androidx.lifecycle.LiveData<com.garvolor.casts.lib.util.views.ArtworkSource> viewModelGlidePaletteImage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBottomPlayerHidden = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBottomPlayerHidden = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMediaPositionInt = 0;
        androidx.lifecycle.LiveData<androidx.palette.graphics.Palette.Swatch> viewModelImagePaletteSwatch = null;
        androidx.palette.graphics.Palette.Swatch viewModelImagePaletteSwatchGetValue = null;
        com.garvolor.casts.lib.ui.bottomplayer.BottomPlayerViewModel viewModel = mViewModel;
        com.garvolor.casts.lib.util.views.ArtworkSource viewModelGlidePaletteImageGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMediaButtonRes = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMediaButtonRes = null;
        int colorStatusBar = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMediaPositionInt = null;
        java.lang.Boolean viewModelBottomPlayerHiddenGetValue = null;
        java.lang.Integer viewModelMediaPositionIntGetValue = null;

        // 0x7f covers bits 0 to 6; when none is set, nothing is read and every write check below
        // fails too.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the artwork bit 0x1 plus 0x20 and 0x40; for example, a change in
            // mediaButtonRes alone leaves only 0x2 set, so the artwork is neither re-read nor
            // re-bound.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.glidePaletteImage
                        viewModelGlidePaletteImage = viewModel.getGlidePaletteImage();
                    }
                    // Runs even when the LiveData is null, so the observer on a previous view
                    // model's LiveData is removed from slot 0.
                    updateLiveDataRegistration(0, viewModelGlidePaletteImage);


                    if (viewModelGlidePaletteImage != null) {
                        // read viewModel.glidePaletteImage.getValue()
                        viewModelGlidePaletteImageGetValue = viewModelGlidePaletteImage.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mediaButtonRes
                        viewModelMediaButtonRes = viewModel.getMediaButtonRes();
                    }
                    updateLiveDataRegistration(1, viewModelMediaButtonRes);


                    // With no view model or no value, the Integer stays null and safeUnbox yields
                    // 0, so the button is bound with resource 0.
                    if (viewModelMediaButtonRes != null) {
                        // read viewModel.mediaButtonRes.getValue()
                        viewModelMediaButtonResGetValue = viewModelMediaButtonRes.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mediaButtonRes.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMediaButtonRes = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMediaButtonResGetValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imagePaletteSwatch
                        viewModelImagePaletteSwatch = viewModel.getImagePaletteSwatch();
                    }
                    updateLiveDataRegistration(2, viewModelImagePaletteSwatch);


                    if (viewModelImagePaletteSwatch != null) {
                        // read viewModel.imagePaletteSwatch.getValue()
                        viewModelImagePaletteSwatchGetValue = viewModelImagePaletteSwatch.getValue();
                    }


                    // Without a swatch, colorStatusBar stays 0, which as an ARGB colour is fully
                    // transparent.
                    if (viewModelImagePaletteSwatchGetValue != null) {
                        // read viewModel.imagePaletteSwatch.getValue().getRgb()
                        colorStatusBar = viewModelImagePaletteSwatchGetValue.getRgb();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mediaPositionInt
                        viewModelMediaPositionInt = viewModel.getMediaPositionInt();
                    }
                    updateLiveDataRegistration(3, viewModelMediaPositionInt);


                    // A null position unboxes to 0, so the progress bar shows 0 until a value
                    // arrives.
                    if (viewModelMediaPositionInt != null) {
                        // read viewModel.mediaPositionInt.getValue()
                        viewModelMediaPositionIntGetValue = viewModelMediaPositionInt.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mediaPositionInt.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMediaPositionInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMediaPositionIntGetValue);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomPlayerHidden
                        viewModelBottomPlayerHidden = viewModel.getBottomPlayerHidden();
                    }
                    updateLiveDataRegistration(4, viewModelBottomPlayerHidden);


                    if (viewModelBottomPlayerHidden != null) {
                        // read viewModel.bottomPlayerHidden.getValue()
                        viewModelBottomPlayerHiddenGetValue = viewModelBottomPlayerHidden.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bottomPlayerHidden.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBottomPlayerHidden = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBottomPlayerHiddenGetValue);
                if((dirtyFlags & 0x70L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelBottomPlayerHidden) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // safeUnbox maps a null Boolean to false, so the container stays VISIBLE until
        // bottomPlayerHidden is true, which turns it GONE.
        if ((dirtyFlags & 0x70L) != 0) {

            int bottomPlayerContainerAndroidViewVisibleintandroidViewGONEint = (androidxDatabindingViewDataBindingSafeUnboxViewModelBottomPlayerHidden) ? android.view.View.GONE : android.view.View.VISIBLE;

                this.bottomPlayerContainer.setVisibility(bottomPlayerContainerAndroidViewVisibleintandroidViewGONEint);
        }
        // This test uses the same mask as the read block, so colorStatusBar is written only when
        // it was just computed in this pass.
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView1.setBackgroundColor(colorStatusBar);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The adapter receives the unboxed id, which is 0 when no value is set.
            com.garvolor.casts.lib.BindingAdapters.bindImageResource(this.mediaButton, androidxDatabindingViewDataBindingSafeUnboxViewModelMediaButtonRes);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The artwork value passed here can be null when there is no view model or the
            // LiveData has no value yet.
            com.garvolor.casts.lib.BindingAdapters.bindArtwork(this.podcastIconImage, viewModelGlidePaletteImageGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The mask 0x68 limits this write to passes where the position was re-read.
            this.podcastProgressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelMediaPositionInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.glidePaletteImage
        flag 1 (0x2L): viewModel.mediaButtonRes
        flag 2 (0x4L): viewModel.imagePaletteSwatch
        flag 3 (0x8L): viewModel.mediaPositionInt
        flag 4 (0x10L): viewModel.bottomPlayerHidden
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.bottomPlayerHidden == false ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.bottomPlayerHidden == false ? View.VISIBLE : View.GONE
    flag mapping end*/
}
