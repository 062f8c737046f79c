/*
 * Keeps the player info screen in step with a PodcastPlayerViewModel. A ConstraintLayout's
 * background follows the colour of the image palette swatch, and four TextViews show the date,
 * description, episode title and title from the media metadata. Setting the view model, a change
 * in either LiveData, or invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock, re-registers
 * observers on the two LiveData values and rewrites only the views that depend on the set bits.
 * The bits are 0x1 for the swatch, 0x2 for the metadata, 0x4 for the view model and 0x8 for a full
 * invalidate.
 */
package com.garvolor.casts.lib.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvolor.casts.lib.BindingIds;
import com.garvolor.casts.lib.ui.podcastplayer.PodcastPlayerViewModel.MediaMetadata;

/**
 * The four TextViews are handed to the superclass constructor and read back through its fields
 * podcastDate, podcastDescription, podcastEpisodeTitle and podcastTitle.
 */
public class PodcastFragmentPlayerInfoBindingImpl extends PodcastFragmentPlayerInfoBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings has no id-only views to add and collects just the tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public PodcastFragmentPlayerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the returned array: slot 0 is the ScrollView, slot 1 is the
        // ConstraintLayout and slots 2 to 5 are the TextViews, which the private constructor casts
        // by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PodcastFragmentPlayerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: slot 0 for the palette swatch LiveData and slot 1
        // for the media metadata LiveData. These match the cases in onFieldChange and the ids
        // passed to updateLiveDataRegistration. The arguments are positional, so changing an index
        // casts the wrong view into a field.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout tag that each view was located by, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.podcastDate.setTag(null);
        this.podcastDescription.setTag(null);
        this.podcastEpisodeTitle.setTag(null);
        this.podcastTitle.setTag(null);
        // Ties this binding to the root view so that later lookups on that view find it.
        setRootTag(root);
        // Runs last, after every field is set, so the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone passes both the 0xd and 0xe masks in
                // executeBindings. Every view is therefore refreshed from the current view model.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of binding right away, so several changes made before
        // the next pass are merged into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a bit set concurrently is not
        // missed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout accepts. Any other id returns false so the
        // caller knows it was not consumed.
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.garvolor.casts.lib.ui.podcastplayer.PodcastPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvolor.casts.lib.ui.podcastplayer.PodcastPlayerViewModel ViewModel) {
        // The field is assigned before the flag is set, so the next pass reads the new model. 0x4
        // is in both masks, so both the swatch and the metadata are fetched again from it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true marks the
        // binding as changed so that a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImagePaletteSwatch((androidx.lifecycle.LiveData<androidx.palette.graphics.Palette.Swatch>) object, fieldId);
            case 1 :
                return onChangeViewModelMediaMetadata((androidx.lifecycle.LiveData<com.garvolor.casts.lib.ui.podcastplayer.PodcastPlayerViewModel.MediaMetadata>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImagePaletteSwatch(androidx.lifecycle.LiveData<androidx.palette.graphics.Palette.Swatch> ViewModelImagePaletteSwatch, int fieldId) {
        // A LiveData change arrives as a whole-value change under _all. Any other field id is
        // ignored and returns false.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMediaMetadata(androidx.lifecycle.LiveData<com.garvolor.casts.lib.ui.podcastplayer.PodcastPlayerViewModel.MediaMetadata> ViewModelMediaMetadata, int fieldId) {
        // Sets the metadata bit 0x2 only, so the next pass rewrites the four TextViews and leaves
        // the background alone.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives while the
            // views are being written sets a fresh bit and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<androidx.palette.graphics.Palette.Swatch> viewModelImagePaletteSwatch = null;
        androidx.lifecycle.LiveData<com.garvolor.casts.lib.ui.podcastplayer.PodcastPlayerViewModel.MediaMetadata> viewModelMediaMetadata = null;
        com.garvolor.casts.lib.ui.podcastplayer.PodcastPlayerViewModel viewModel = mViewModel;
        java.lang.String viewModelMediaMetadataDate = null;
        java.lang.String viewModelMediaMetadataEpisodeTitle = null;
        java.lang.String viewModelMediaMetadataTitle = null;
        androidx.palette.graphics.Palette.Swatch viewModelImagePaletteSwatchGetValue = null;
        MediaMetadata viewModelMediaMetadataGetValue = null;
        Spanned viewModelMediaMetadataDescription = null;
        int viewModelImagePaletteSwatchRgb = 0;

        // Any of the four bits leads into the read phase, and the two masks below split the work
        // between the swatch and the metadata.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd covers the swatch, view model and invalidate bits. After setViewModel the
                // flags are 0x4, so both this branch and the 0xe branch run. After a change only
                // in the metadata the flags are 0x2; since 0x2 & 0xd is 0, only the metadata
                // branch runs.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.imagePaletteSwatch
                            viewModelImagePaletteSwatch = viewModel.getImagePaletteSwatch();
                        }
                        // Moves the slot 0 observer onto the current LiveData. When the view model
                        // is null this receives null, and swatch changes are no longer observed.
                        updateLiveDataRegistration(0, viewModelImagePaletteSwatch);


                        if (viewModelImagePaletteSwatch != null) {
                            // read viewModel.imagePaletteSwatch.getValue()
                            viewModelImagePaletteSwatchGetValue = viewModelImagePaletteSwatch.getValue();
                        }


                        // With no swatch value the colour stays 0, and convertColorToDrawable
                        // turns 0 into a fully transparent ColorDrawable.
                        if (viewModelImagePaletteSwatchGetValue != null) {
                            // read viewModel.imagePaletteSwatch.getValue().getRgb()
                            viewModelImagePaletteSwatchRgb = viewModelImagePaletteSwatchGetValue.getRgb();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mediaMetadata
                            viewModelMediaMetadata = viewModel.getMediaMetadata();
                        }
                        // Re-registers slot 1 the same way, so an old view model's metadata stops
                        // triggering rebinds.
                        updateLiveDataRegistration(1, viewModelMediaMetadata);


                        if (viewModelMediaMetadata != null) {
                            // read viewModel.mediaMetadata.getValue()
                            viewModelMediaMetadataGetValue = viewModelMediaMetadata.getValue();
                        }


                        // With no metadata value all four texts stay null, so the TextViews are
                        // emptied rather than keeping stale text.
                        if (viewModelMediaMetadataGetValue != null) {
                            // read viewModel.mediaMetadata.getValue().getDate()
                            viewModelMediaMetadataDate = viewModelMediaMetadataGetValue.getDate();
                            // read viewModel.mediaMetadata.getValue().getEpisodeTitle()
                            viewModelMediaMetadataEpisodeTitle = viewModelMediaMetadataGetValue.getEpisodeTitle();
                            // read viewModel.mediaMetadata.getValue().getTitle()
                            viewModelMediaMetadataTitle = viewModelMediaMetadataGetValue.getTitle();
                            // read viewModel.mediaMetadata.getValue().getDescription()
                            viewModelMediaMetadataDescription = viewModelMediaMetadataGetValue.getDescription();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the rgb read above. Both steps share the 0xd mask, so the colour is never
            // applied without first being read.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelImagePaletteSwatchRgb));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.podcastDate, viewModelMediaMetadataDate);
            // The description is passed as a Spanned, so its text styling reaches the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.podcastDescription, viewModelMediaMetadataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.podcastEpisodeTitle, viewModelMediaMetadataEpisodeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.podcastTitle, viewModelMediaMetadataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imagePaletteSwatch
        flag 1 (0x2L): viewModel.mediaMetadata
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
