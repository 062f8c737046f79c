/*
 * Drives two views from SearchViewModel. The status image gets the current PodcastApiStatus
 * through BindingAdapters.setStatus, and the search frame is shown only while searchActive holds
 * true. Setting the view model, or a change in either observed LiveData, marks mDirtyFlags and
 * requests a rebind. executeBindings then clears the flags, re-registers both LiveData observers
 * in slots 0 and 1 and recomputes both views on every pass. The constructor maps seven views and
 * ends with invalidateAll so the first frame is bound.
 */
package com.garvolor.casts.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garvolor.casts.lib.BindingAdapters;
import com.garvolor.casts.lib.BR;
import com.garvolor.casts.lib.R;

public class PodcastFragmentSearchBindingImpl extends PodcastFragmentSearchBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indices 3 to 6 are found by id. Index 0 (the root), index 1 (the status image) and index
        // 2 (the search frame) come from binding tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.discover_search, 5);
        sViewsWithIds.put(R.id.search_recycler, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    @Override
    public void setViewModel(@Nullable com.garvolor.casts.lib.ui.search.SearchViewModel ViewModel) {
        // Stores the model, null included; executeBindings treats a null model as no status and an
        // inactive search.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public PodcastFragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length, one slot for each view index from 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PodcastFragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 is the status LiveData and slot 1 is searchActive. Each cast must
        // match the id table, for example index 5 is the SearchView and index 2 the FrameLayout; a
        // mismatch throws ClassCastException here.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusImage.setTag(null);
        this.searchFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings report work, and executeBindings
            // recomputes everything whichever bit is set.
            mDirtyFlags = 0xffL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, so the caller can tell the variable is not part of this
        // layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.garvolor.casts.lib.ui.search.SearchViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Both LiveData slots arrive here and set the same bit, since executeBindings does not
        // tell them apart.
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
        synchronized(this) {
            // Clearing before reading means a change posted during this pass sets a new flag and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        com.garvolor.casts.lib.ui.search.SearchViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.garvolor.casts.mediaplayer.network.PodcastApiStatus> status = viewModel == null ? null : viewModel.getStatus();
        androidx.lifecycle.LiveData<Boolean> searchActive = viewModel == null ? null : viewModel.getSearchActive();
        // Re-registering on every pass moves the observers to the current model's LiveData, or
        // drops them when the model is null.
        updateLiveDataRegistration(0, status);
        updateLiveDataRegistration(1, searchActive);
        BindingAdapters.setStatus(this.statusImage, status == null ? null : status.getValue());
        // A null model, a null LiveData, a null value and false all count as inactive. Before the
        // first search, for example, the frame is GONE, which removes it from layout rather than
        // only hiding it.
        boolean active = searchActive != null && Boolean.TRUE.equals(searchActive.getValue());
        this.searchFrame.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
