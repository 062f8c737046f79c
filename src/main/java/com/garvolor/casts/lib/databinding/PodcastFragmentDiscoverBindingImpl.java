/*
 * Concrete binding for the discover layout that feeds discoverItems into the recycler through
 * BindingAdapters.bindRecyclerItems and toggles discoverFrame's visibility from searchActive.
 * Pending work is kept as bits in mDirtyFlags: 0x1 items, 0x2 search state, 0x4 view model
 * replaced, 0x8 full refresh. executeBindings takes and clears those bits under the lock, re-reads
 * only the LiveData whose masks match, re-registers observers in slots 0 and 1, and then writes
 * the views.
 */
package com.garvolor.casts.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvolor.casts.lib.BindingIds;
import com.garvolor.casts.lib.R;

public class PodcastFragmentDiscoverBindingImpl extends PodcastFragmentDiscoverBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The app bar, toolbar and search view have ids but no expressions, so they get slots 3 to
        // 5 after the bound slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.discover_search, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PodcastFragmentDiscoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-element array for slots 0 to 5 by walking the tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PodcastFragmentDiscoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, one for each LiveData observed in executeBindings.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.discoverFrame.setTag(null);
        this.discoverItemsRecycler.setTag(null);
        // Slot 0 is the root RelativeLayout; it has no public field, so it is held here and its
        // tag is cleared like the others.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in both property masks (0xd and 0xe), so this one bit forces a full
                // pass.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.garvolor.casts.lib.ui.discover.DiscoverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvolor.casts.lib.ui.discover.DiscoverViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new or null view model re-reads both LiveData and
            // re-registers or drops both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is discoverItems and slot 1 is searchActive, as registered in executeBindings;
        // other slots return false and trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDiscoverItems((androidx.lifecycle.LiveData<java.util.List<com.garvolor.casts.lib.ui.discover.DiscoverItem>>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDiscoverItems(androidx.lifecycle.LiveData<java.util.List<com.garvolor.casts.lib.ui.discover.DiscoverItem>> ViewModelDiscoverItems, int fieldId) {
        // Only the whole-object change id marks the items dirty; returning true makes the base
        // class schedule a rebind.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSearchActive, int fieldId) {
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
        // The snapshot and reset happen together under the lock, so bits set during the view
        // writes survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelSearchActiveGetValue = null;
        int viewModelSearchActiveAndroidViewVisibleintandroidViewGONEint = 0;
        java.util.List<com.garvolor.casts.lib.ui.discover.DiscoverItem> viewModelDiscoverItemsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSearchActive = null;
        androidx.lifecycle.LiveData<java.util.List<com.garvolor.casts.lib.ui.discover.DiscoverItem>> viewModelDiscoverItems = null;
        com.garvolor.casts.lib.ui.discover.DiscoverViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 without 0x2; for example, toggling search alone (0x2) leaves
            // the recycler untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.discoverItems
                        viewModelDiscoverItems = viewModel.getDiscoverItems();
                    }
                    // Runs even with a null LiveData, so an observer left on an earlier view model
                    // is removed.
                    updateLiveDataRegistration(0, viewModelDiscoverItems);


                    if (viewModelDiscoverItems != null) {
                        // read viewModel.discoverItems.getValue()
                        viewModelDiscoverItemsGetValue = viewModelDiscoverItems.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchActive
                        viewModelSearchActive = viewModel.getSearchActive();
                    }
                    updateLiveDataRegistration(1, viewModelSearchActive);


                    // A missing view model or value leaves the Boolean null; safeUnbox turns that
                    // into false, and the frame becomes GONE.
                    if (viewModelSearchActive != null) {
                        // read viewModel.searchActive.getValue()
                        viewModelSearchActiveGetValue = viewModelSearchActive.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.searchActive.getValue())
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSearchActiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSearchActiveGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelSearchActiveGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.searchActive.getValue()) ? View.VISIBLE : View.GONE
                    viewModelSearchActiveAndroidViewVisibleintandroidViewGONEint = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSearchActiveGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The frame is VISIBLE only while searchActive is true, so it starts hidden until the
        // value arrives.
        if ((dirtyFlags & 0xeL) != 0) {

            this.discoverFrame.setVisibility(viewModelSearchActiveAndroidViewVisibleintandroidViewGONEint);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The list passed to the adapter can be null when there is no view model or no value
            // yet.
            com.garvolor.casts.lib.BindingAdapters.bindRecyclerItems(this.discoverItemsRecycler, viewModelDiscoverItemsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.discoverItems
        flag 1 (0x2L): viewModel.searchActive
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.searchActive.getValue() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.searchActive.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
