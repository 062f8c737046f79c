/*
 * Keeps the player screen in step with a PodcastPlayerViewModel. Six of the view model's LiveData
 * values are observed in slots 0 to 5, each with its own dirty bit. Bit 6 marks a new view model
 * and bit 7 a full invalidation. Change callbacks and setViewModel only set bits and request a
 * rebind. executeBindings takes the bits, rereads and re-registers just the LiveData groups that
 * are dirty, then pushes their values to the text views, seek bar, artwork, media button and root
 * background. Every group's mask includes bits 6 and 7, so a new view model or invalidateAll
 * refreshes every widget.
 */
package com.garvolor.casts.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvolor.casts.lib.BindingIds;
import com.garvolor.casts.lib.R;

public class PodcastFragmentPlayerBindingImpl extends PodcastFragmentPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two seek buttons are found by id. They carry no bound values and
        // executeBindings never touches them. Indexes 0 to 7 are read from the array without this
        // table.
        sViewsWithIds.put(R.id.seek_forward_button, 8);
        sViewsWithIds.put(R.id.seek_reverse_button, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PodcastFragmentPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 to 9 used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PodcastFragmentPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 matches the observed LiveData slots 0 to 5 in onFieldChange. The casts follow the
        // parent's parameter order, not index order: duration 6, media button 7, artwork 1,
        // episode title 2, seek bar 4, title 3, position 5, forward 8, reverse 9.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            );
        // Tags are cleared on every view that receives bound values; the two seek buttons, which
        // receive none, keep theirs.
        this.duration.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mediaButton.setTag(null);
        this.podcastArtwork.setTag(null);
        this.podcastEpisodeTitle.setTag(null);
        this.podcastSeekbar.setTag(null);
        this.podcastTitle.setTag(null);
        this.position.setTag(null);
        setRootTag(root);
        // Runs the first pass even if no view model is set. All widgets then get their default
        // values of 0 or null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 appears in every group mask; for example, 0x80 & 0xc1 = 0x80. So this
                // single bit reruns all six groups.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 6 is also in every group mask (0xc1 through 0xe0), so a new view model rereads
            // and re-registers all six LiveData values.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the ones passed to updateLiveDataRegistration in
        // executeBindings. A mismatch would set the wrong group's bit and refresh the wrong
        // widgets.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMediaPosition((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeViewModelGlidePaletteImage((androidx.lifecycle.LiveData<com.garvolor.casts.lib.util.views.ArtworkSource>) object, fieldId);
            case 2 :
                return onChangeViewModelMediaButtonRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelImagePaletteSwatch((androidx.lifecycle.LiveData<androidx.palette.graphics.Palette.Swatch>) object, fieldId);
            case 4 :
                return onChangeViewModelMediaMetadata((androidx.lifecycle.LiveData<com.garvolor.casts.lib.ui.podcastplayer.PodcastPlayerViewModel.MediaMetadata>) object, fieldId);
            case 5 :
                return onChangeViewModelMediaPositionInt((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMediaPosition(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelMediaPosition, int fieldId) {
        // Bit 0x1 reruns only the position text group, mask 0xc1, and only for a whole-value
        // change.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the artwork group, mask 0xc2.
     */
    private boolean onChangeViewModelGlidePaletteImage(androidx.lifecycle.LiveData<com.garvolor.casts.lib.util.views.ArtworkSource> ViewModelGlidePaletteImage, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns only the media button group, mask 0xc4.
     */
    private boolean onChangeViewModelMediaButtonRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMediaButtonRes, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns only the background color group, mask 0xc8.
     */
    private boolean onChangeViewModelImagePaletteSwatch(androidx.lifecycle.LiveData<androidx.palette.graphics.Palette.Swatch> ViewModelImagePaletteSwatch, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns the metadata group, mask 0xd0, which feeds four widgets at once.
     */
    private boolean onChangeViewModelMediaMetadata(androidx.lifecycle.LiveData<com.garvolor.casts.lib.ui.podcastplayer.PodcastPlayerViewModel.MediaMetadata> ViewModelMediaMetadata, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reruns only the seek bar progress group, mask 0xe0.
     */
    private boolean onChangeViewModelMediaPositionInt(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMediaPositionInt, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so changes that arrive while binding
            // set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at 0 or null, which is what a widget receives when the view model or
        // a LiveData value is missing.
        int viewModelMediaButtonResSafeUnbox = 0;
        java.lang.Integer viewModelMediaButtonResGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewModelMediaPosition = null;
        com.garvolor.casts.lib.ui.podcastplayer.PodcastPlayerViewModel viewModel = mViewModel;
        java.lang.String viewModelMediaMetadataPodcastTitleViewModelMediaMetadataGetValueGetPodcastTitle = null;
        java.lang.Integer viewModelMediaPositionIntGetValue = null;
        androidx.lifecycle.LiveData<androidx.palette.graphics.Palette.Swatch> viewModelImagePaletteSwatch = null;
        int viewModelMediaMetadataMaxProgress = 0;
        java.lang.String viewModelMediaPositionLongToCompleteTime = null;
        java.lang.String viewModelMediaMetadataPodcastEpisodeTitleViewModelMediaMetadataGetValueGetPodcastEpisodeTitle = null;
        androidx.palette.graphics.Palette.Swatch viewModelImagePaletteSwatchGetValue = null;
        int viewModelMediaPositionIntGetValueViewDataBindingSafeUnboxViewModelMediaPositionInt = 0;
        androidx.lifecycle.LiveData<com.garvolor.casts.lib.util.views.ArtworkSource> viewModelGlidePaletteImage = null;
        java.lang.Long viewModelMediaPositionGetValue = null;
        int viewModelImagePaletteSwatchGetValueViewDataBindingSafeUnboxViewModelImagePaletteSwatchGetValueGetRgb = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMediaButtonRes = null;
        androidx.lifecycle.LiveData<com.garvolor.casts.lib.ui.podcastplayer.PodcastPlayerViewModel.MediaMetadata> viewModelMediaMetadata = null;
        com.garvolor.casts.lib.util.views.ArtworkSource viewModelGlidePaletteImageGetValue = null;
        long viewModelMediaMetadataDurationTimeViewModelMediaMetadataGetValueGetDuration = 0;
        java.lang.String viewModelMediaMetadataDurationTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMediaPositionInt = null;
        com.garvolor.casts.lib.ui.podcastplayer.PodcastPlayerViewModel.MediaMetadata viewModelMediaMetadataGetValue = null;

        // 0xff covers all eight bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 is bit 0 plus the view model and invalidation bits; the same rule shapes
            // each group's mask below.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMediaPosition()
                        viewModelMediaPosition = viewModel.getMediaPosition();
                    }
                    // Replaces whatever LiveData slot 0 observed before. Passing null stops
                    // observing when there is no view model.
                    updateLiveDataRegistration(0, viewModelMediaPosition);


                    // A null Long is turned into 0 by ViewDataBinding.safeUnbox, so
                    // longToCompleteTime(0) is shown when there is no position yet.
                    if (viewModelMediaPosition != null) {
                        // read viewModel.getMediaPosition().getValue()
                        viewModelMediaPositionGetValue = viewModelMediaPosition.getValue();
                    }


                    // read com.garvolor.casts.lib.util.TimeFormatter.longToCompleteTime(viewModel.getMediaPosition().getValue())
                    viewModelMediaPositionLongToCompleteTime = com.garvolor.casts.lib.util.TimeFormatter.longToCompleteTime(androidx.databinding.ViewDataBinding.safeUnbox(viewModelMediaPositionGetValue));
            }
            // The artwork value is not checked for null and goes to setArtwork as is.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getGlidePaletteImage()
                        viewModelGlidePaletteImage = viewModel.getGlidePaletteImage();
                    }
                    // Slot 1 must match case 1 in onFieldChange.
                    updateLiveDataRegistration(1, viewModelGlidePaletteImage);


                    if (viewModelGlidePaletteImage != null) {
                        // read viewModel.getGlidePaletteImage().getValue()
                        viewModelGlidePaletteImageGetValue = viewModelGlidePaletteImage.getValue();
                    }
            }
            // A missing media button value unboxes to resource id 0 before reaching setImageRes.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMediaButtonRes()
                        viewModelMediaButtonRes = viewModel.getMediaButtonRes();
                    }
                    updateLiveDataRegistration(2, viewModelMediaButtonRes);


                    if (viewModelMediaButtonRes != null) {
                        // read viewModel.getMediaButtonRes().getValue()
                        viewModelMediaButtonResGetValue = viewModelMediaButtonRes.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getMediaButtonRes().getValue())
                    viewModelMediaButtonResSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMediaButtonResGetValue);
            }
            // getRgb is read only when a swatch exists. Otherwise the color stays 0, which has
            // zero alpha, and convertColorToDrawable turns it into the background drawable.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getImagePaletteSwatch()
                        viewModelImagePaletteSwatch = viewModel.getImagePaletteSwatch();
                    }
                    // Slot 3 must match case 3 in onFieldChange.
                    updateLiveDataRegistration(3, viewModelImagePaletteSwatch);


                    if (viewModelImagePaletteSwatch != null) {
                        // read viewModel.getImagePaletteSwatch().getValue()
                        viewModelImagePaletteSwatchGetValue = viewModelImagePaletteSwatch.getValue();
                    }


                    if (viewModelImagePaletteSwatchGetValue != null) {
                        // read viewModel.getImagePaletteSwatch().getValue().getRgb()
                        viewModelImagePaletteSwatchGetValueViewDataBindingSafeUnboxViewModelImagePaletteSwatchGetValueGetRgb = viewModelImagePaletteSwatchGetValue.getRgb();
                    }
            }
            // All four metadata fields are read together from one value. With no metadata, max is
            // 0, both titles are null and the duration is formatted from 0.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMediaMetadata()
                        viewModelMediaMetadata = viewModel.getMediaMetadata();
                    }
                    // Slot 4 must match case 4 in onFieldChange.
                    updateLiveDataRegistration(4, viewModelMediaMetadata);


                    if (viewModelMediaMetadata != null) {
                        // read viewModel.getMediaMetadata().getValue()
                        viewModelMediaMetadataGetValue = viewModelMediaMetadata.getValue();
                    }


                    if (viewModelMediaMetadataGetValue != null) {
                        // read viewModel.getMediaMetadata().getValue().getMaxProgress()
                        viewModelMediaMetadataMaxProgress = viewModelMediaMetadataGetValue.getMaxProgress();
                        // read viewModel.getMediaMetadata().getValue().getPodcastEpisodeTitle()
                        viewModelMediaMetadataPodcastEpisodeTitleViewModelMediaMetadataGetValueGetPodcastEpisodeTitle = viewModelMediaMetadataGetValue.getPodcastEpisodeTitle();
                        // read viewModel.getMediaMetadata().getValue().getPodcastTitle()
                        viewModelMediaMetadataPodcastTitleViewModelMediaMetadataGetValueGetPodcastTitle = viewModelMediaMetadataGetValue.getPodcastTitle();
                        // read viewModel.getMediaMetadata().getValue().getDuration()
                        viewModelMediaMetadataDurationTimeViewModelMediaMetadataGetValueGetDuration = viewModelMediaMetadataGetValue.getDuration();
                    }


                    // read com.garvolor.casts.lib.util.TimeFormatter.longToCompleteTime(viewModel.getMediaMetadata().getValue().getDuration())
                    viewModelMediaMetadataDurationTime = com.garvolor.casts.lib.util.TimeFormatter.longToCompleteTime(viewModelMediaMetadataDurationTimeViewModelMediaMetadataGetValueGetDuration);
            }
            // The seek bar reads this separate Integer LiveData, not the Long used for the
            // position text, so the two can change independently.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMediaPositionInt()
                        viewModelMediaPositionInt = viewModel.getMediaPositionInt();
                    }
                    // Slot 5 must match case 5 in onFieldChange.
                    updateLiveDataRegistration(5, viewModelMediaPositionInt);


                    if (viewModelMediaPositionInt != null) {
                        // read viewModel.getMediaPositionInt().getValue()
                        viewModelMediaPositionIntGetValue = viewModelMediaPositionInt.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getMediaPositionInt().getValue())
                    viewModelMediaPositionIntGetValueViewDataBindingSafeUnboxViewModelMediaPositionInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMediaPositionIntGetValue);
            }
        }
        // Each setter below runs only if its own group's bits are dirty, and uses only locals
        // computed in that group above.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.duration, viewModelMediaMetadataDurationTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.podcastEpisodeTitle, viewModelMediaMetadataPodcastEpisodeTitleViewModelMediaMetadataGetValueGetPodcastEpisodeTitle);
            // This runs before setProgress further down in the same pass. When metadata and
            // position both change, the new max is in place before SeekBar clamps the progress to
            // it.
            this.podcastSeekbar.setMax(viewModelMediaMetadataMaxProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.podcastTitle, viewModelMediaMetadataPodcastTitleViewModelMediaMetadataGetValueGetPodcastTitle);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Colors the root layout from the swatch, or with color 0 when there is no swatch.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelImagePaletteSwatchGetValueViewDataBindingSafeUnboxViewModelImagePaletteSwatchGetValueGetRgb));
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Passes the unboxed resource id, 0 when the LiveData is empty.
            com.garvolor.casts.lib.BindingAdapters.setImageRes(this.mediaButton, viewModelMediaButtonResSafeUnbox);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Null artwork is passed through to setArtwork.
            com.garvolor.casts.lib.BindingAdapters.setArtwork(this.podcastArtwork, viewModelGlidePaletteImageGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Progress comes from mediaPositionInt, which can be set separately from
            // mediaPosition.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.podcastSeekbar, viewModelMediaPositionIntGetValueViewDataBindingSafeUnboxViewModelMediaPositionInt);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The position text follows only mask 0xc1, so seek bar progress updates alone leave
            // it unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.position, viewModelMediaPositionLongToCompleteTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mediaPosition
        flag 1 (0x2L): viewModel.glidePaletteImage
        flag 2 (0x4L): viewModel.mediaButtonRes
        flag 3 (0x8L): viewModel.imagePaletteSwatch
        flag 4 (0x10L): viewModel.mediaMetadata
        flag 5 (0x20L): viewModel.mediaPositionInt
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
