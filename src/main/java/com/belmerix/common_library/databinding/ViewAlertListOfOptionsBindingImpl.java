/*
 * Holds the options adapter and applies it to the RecyclerView. setOptionsAdapter stores the
 * adapter, sets bit 0x1 and requests a rebind; executeBindings clears the flags and calls
 * setAdapter when that bit or the initial bit 0x2 is set. The adapter is not observed, so the
 * binding reapplies it only after a setter call or invalidateAll.
 */
package com.belmerix.common_library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmerix.common_library.BR;
import com.belmerix.common_library.databinding.adapter.MultiTypeDataBoundAdapter;

/**
 * Binds the options adapter to the recyclerOptions list.
 */
public class ViewAlertListOfOptionsBindingImpl extends ViewAlertListOfOptionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.view.View mboundView0;

    // dirty flags: 0x1 optionsAdapter, 0x2 initial binding
    private long mDirtyFlags = -1L;

    public ViewAlertListOfOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers the root at index 0 and the list at index 1, which the constructor
        // hands to the superclass as recyclerOptions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewAlertListOfOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerOptions.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.optionsAdapter == variableId) {
            // A value that is not a MultiTypeDataBoundAdapter fails the cast with a
            // ClassCastException.
            setOptionsAdapter((MultiTypeDataBoundAdapter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOptionsAdapter(@Nullable MultiTypeDataBoundAdapter OptionsAdapter) {
        this.mOptionsAdapter = OptionsAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.optionsAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: on the first pass the flags are 0x2, and 0x2 & 0x3 is nonzero, so setAdapter
        // runs even while mOptionsAdapter is still null, leaving the list without an adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerOptions.setAdapter(mOptionsAdapter);
        }
    }
}
