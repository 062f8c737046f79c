/*
 * Binds the player parent layout without variables or LiveData. It only locates the root
 * LinearLayout and six views, found by id, and passes them to the superclass. The dirty flag still
 * starts set and is cleared by executeBindings, but no view depends on any value, so a pass writes
 * nothing.
 */
package com.garvolor.casts.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvolor.casts.lib.R;

public class PodcastFragmentPlayerParentBindingImpl extends PodcastFragmentPlayerParentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: snackbar container 1, app bar 2,
        // toolbar 3, tab layout 4, pager 5 and ad view 6. Slot 0 is the root, and these slots must
        // match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.snackbar_container, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.ad_view, 6);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PodcastFragmentPlayerParentBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 7 is the root plus the six id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PodcastFragmentPlayerParentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 0 observable slots, since nothing here is observed.
        super(bindingComponent, root, 0
            , (com.belmerix.launcher3.ads.LifecycleAwareNativeAdView) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root was found by a layout tag, so only its tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 only records that a pass is pending. Nothing reads it apart
                // from hasPendingBindings.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because there are no observed fields, so a field change never asks
        // for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass. Afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
