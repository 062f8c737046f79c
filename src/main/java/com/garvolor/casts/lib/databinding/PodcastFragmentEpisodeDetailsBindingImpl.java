/*
 * Binds an EpisodeDetailsViewModel to the episode details screen. The selected episode's artwork
 * URI, title, date, description and subtitle go to an ImageView and four TextViews, and an Integer
 * LiveData picks the media button's resource. That LiveData is the only observed source, held in
 * slot 0. Its updates reach onFieldChange, set bit 0x1 and lead to a rebind. The selected episode
 * is re-read only when a view model is set (0x2) or on a full pass (0x4). executeBindings takes
 * and clears the bits under the lock, reads what the set bits need and applies the matching
 * adapters.
 */
package com.garvolor.casts.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvolor.casts.lib.BR;
import com.garvolor.casts.lib.R;

public class PodcastFragmentEpisodeDetailsBindingImpl extends PodcastFragmentEpisodeDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The app bar, toolbar and divider are found by id at slots 7 to 9. Slots 0 to 6 come from
        // layout tags.
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public PodcastFragmentEpisodeDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, one for each view the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PodcastFragmentEpisodeDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which executeBindings fills with mediaButtonRes.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.view.View) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Views found through layout tags have that tag cleared once they are mapped.
        this.mboundView0.setTag(null);
        this.mediaButton.setTag(null);
        this.podcastArtwork.setTag(null);
        this.podcastDate.setTag(null);
        this.podcastDescription.setTag(null);
        this.podcastEpisodeTitle.setTag(null);
        this.titlePopularAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks of executeBindings (0x7 and 0x6), so a full pass re-reads
                // everything.
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.garvolor.casts.lib.ui.episode.EpisodeDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvolor.casts.lib.ui.episode.EpisodeDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 also lies in both masks, so a new view model re-reads both the LiveData and the
            // episode.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the mediaButtonRes LiveData registered in executeBindings; other slot
                // ids return false.
                return onChangeViewModelMediaButtonRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMediaButtonRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMediaButtonRes, int fieldId) {
        // Only BR._all, the id that LiveData changes arrive with, marks the flag. Returning true
        // lets ViewDataBinding schedule a rebind; false leaves the binding as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset in one locked step, so a change during the pass sets bits for the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelMediaButtonResGetValue = null;
        com.garvolor.casts.lib.ui.episode.EpisodeDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelSelectedEpisodeSubtitle = null;
        int viewModelMediaButtonResGetValueInt = 0;
        com.garvolor.casts.lib.ui.episode.EpisodeDetailsViewModel.PodcastEpisodeData viewModelSelectedEpisode = null;
        android.net.Uri viewModelSelectedEpisodePodcastArtUri = null;
        java.lang.String viewModelSelectedEpisodePubdate = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelMediaButtonRes = null;
        java.lang.String viewModelSelectedEpisodeTitle = null;
        android.text.Spanned viewModelSelectedEpisodeDescription = null;

        // Example: a LiveData update alone leaves 0x1. 0x1 & 0x7 is 1, so the button resource is
        // re-read and applied. 0x1 & 0x6 is 0, so the episode text and artwork are left as they
        // are.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mediaButtonRes
                    viewModelMediaButtonRes = viewModel.getMediaButtonRes();
                }
                // Puts the current LiveData in slot 0 in place of any earlier one; null drops the
                // registration. Updates are delivered only while a lifecycle owner is set on the
                // binding.
                updateLiveDataRegistration(0, viewModelMediaButtonRes);

                // Without a LiveData or a value, the Integer stays null, and safeUnbox turns it
                // into 0 for setMediaButtonRes.
                if (viewModelMediaButtonRes != null) {
                    // read viewModel.mediaButtonRes.getValue()
                    viewModelMediaButtonResGetValue = viewModelMediaButtonRes.getValue();
                }

                // read ViewDataBinding.safeUnbox(viewModel.mediaButtonRes.getValue())
                viewModelMediaButtonResGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMediaButtonResGetValue);

            // Nested in the 0x7 block because 0x6 is contained in 0x7. The selected episode is not
            // observed, so changes to it show only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedEpisode
                    viewModelSelectedEpisode = viewModel.getSelectedEpisode();
                }

                // With no view model or no selected episode, all five values stay null and the
                // adapters below receive null.
                if (viewModelSelectedEpisode != null) {
                    // read viewModel.selectedEpisode.subtitle
                    viewModelSelectedEpisodeSubtitle = viewModelSelectedEpisode.getSubtitle();
                    // read viewModel.selectedEpisode.podcastArtUri
                    viewModelSelectedEpisodePodcastArtUri = viewModelSelectedEpisode.getPodcastArtUri();
                    // read viewModel.selectedEpisode.title
                    viewModelSelectedEpisodeTitle = viewModelSelectedEpisode.getTitle();
                    // read viewModel.selectedEpisode.pubdate
                    viewModelSelectedEpisodePubdate = viewModelSelectedEpisode.getPubdate();
                    // read viewModel.selectedEpisode.description
                    viewModelSelectedEpisodeDescription = viewModelSelectedEpisode.getDescription();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.garvolor.casts.lib.BindingAdapters.setMediaButtonRes(this.mediaButton, viewModelMediaButtonResGetValueInt);
        }
        // Runs the same bits as the read block above, so each adapter receives the values just
        // read.
        if ((dirtyFlags & 0x6L) != 0) {
            com.garvolor.casts.lib.BindingAdapters.setPodcastArtUri(this.podcastArtwork, viewModelSelectedEpisodePodcastArtUri);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.podcastDate, viewModelSelectedEpisodePubdate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.podcastDescription, viewModelSelectedEpisodeDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.podcastEpisodeTitle, viewModelSelectedEpisodeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titlePopularAll, viewModelSelectedEpisodeSubtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mediaButtonRes
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
