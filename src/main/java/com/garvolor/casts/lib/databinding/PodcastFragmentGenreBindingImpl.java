/*
 * Keeps the status image in step with GenreViewModel.status. Setting the view model, or a change
 * in the observed LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * clears the flags, re-registers the LiveData observer in slot 0 and passes its current value to
 * BindingAdapters.bindStatus. The constructor maps the layout's six views into an array, hands
 * five to the base class and ends with invalidateAll so the first frame is bound. After
 * construction, every read and write of mDirtyFlags happens under the instance lock.
 */
package com.garvolor.casts.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvolor.casts.lib.BindingAdapters;
import com.garvolor.casts.lib.BindingIds;
import com.garvolor.casts.lib.R;

/**
 * Binds GenreViewModel.status to the status image through BindingAdapters.bindStatus.
 */
public class PodcastFragmentGenreBindingImpl extends PodcastFragmentGenreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The values are indices into the array that mapBindings fills. Index 0 (the root) and
        // index 1 (the status image) are found through binding tags, which the constructor clears;
        // indices 2 to 5 are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.podcast_genre_recycler, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public PodcastFragmentGenreBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 6 is the array length, one slot for each view index from 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PodcastFragmentGenreBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 1 local field, the LiveData slot for viewModel.status. Each cast index matches the id
        // table: 2 is the app bar, 5 the recycler, 1 the status image, 4 the title and 3 the
        // toolbar.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusImage.setTag(null);
        // Stores this binding on the root, so a later bind of the same view returns this instance.
        setRootTag(root);
        // Forces the first full bind; without it the status image would keep its inflated state
        // until something changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone is nonzero, and a nonzero value is all that
                // executeBindings tests, so every expression is recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set and executeBindings has not yet consumed it, including
            // the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted; false for any other id tells the caller the variable
        // does not belong to this layout.
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.garvolor.casts.lib.ui.discover.GenreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvolor.casts.lib.ui.discover.GenreViewModel ViewModel) {
        // Bit 0x2 marks the model as changed; executeBindings then reads status from the new
        // model, or passes null if the model is null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the status LiveData registered in executeBindings, and it is the only
                // slot, so other ids report no change.
                return onChangeViewModelStatus((androidx.lifecycle.LiveData<com.garvolor.casts.mediaplayer.network.PodcastApiStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.LiveData<com.garvolor.casts.mediaplayer.network.PodcastApiStatus> ViewModelStatus, int fieldId) {
        // LiveData observers report with _all, so each new status value sets bit 0x1; returning
        // true makes the base class schedule a rebind.
        if (fieldId == BindingIds._all) {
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
            // Copying and zeroing under the lock means a change that arrives mid-pass sets fresh
            // flags and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.garvolor.casts.mediaplayer.network.PodcastApiStatus> viewModelStatus = null;
        com.garvolor.casts.lib.ui.discover.GenreViewModel viewModel = mViewModel;
        com.garvolor.casts.mediaplayer.network.PodcastApiStatus viewModelStatusGetValue = null;

        // 0x7 covers all three bits, so any dirty reason recomputes the status; there is no
        // cheaper partial path.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                }
                // Called even with null, so an observer left on the previous model's LiveData is
                // dropped, or moved when the new model has a LiveData.
                updateLiveDataRegistration(0, viewModelStatus);


                if (viewModelStatus != null) {
                    // read viewModel.status.getValue()
                    viewModelStatusGetValue = viewModelStatus.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the model, its LiveData or the LiveData's value is null, for
            // example before the first status is posted.
            BindingAdapters.bindStatus(this.statusImage, viewModelStatusGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
