/*
 * Implements the collapsible info binding. It copies a MediaItemData's description into the
 * TextView and its collapsible margin onto the root ConstraintLayout through
 * BindingAdapters.setCollapsibleMargin. setItem and invalidateAll set dirty bits under the lock
 * and request a rebind. executeBindings consumes those bits and applies both values whenever bit
 * 0x1 or 0x2 is set.
 */
package com.garvolor.casts.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvolor.casts.lib.BindingIds;
import com.garvolor.casts.lib.BindingAdapters;

public class PodcastShowCollapsibleInfoBindingImpl extends PodcastShowCollapsibleInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PodcastShowCollapsibleInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root ConstraintLayout and slot 1 is the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PodcastShowCollapsibleInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.podcastDescription.setTag(null);
        setRootTag(root);
        // Leaves the catch-all bit set so the first pass runs with whatever item is current,
        // including null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BindingIds.item == variableId) {
            // A variable that is not a MediaItemData throws ClassCastException on this cast. Any
            // other variable id makes the method return false.
            setItem((com.garvolor.casts.lib.MediaItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garvolor.casts.lib.MediaItemData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        // The margin is read only inside executeBindings, so a margin changed within the same item
        // object needs setItem or invalidateAll before it applies.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvolor.casts.lib.MediaItemData Item = mItem;
        // Kept as an Integer so that a null item passes null, not zero, to setCollapsibleMargin.
        java.lang.Integer PodcastCollapsibleMargin = null;
        java.lang.String PodcastDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (Item != null) {
                    // read Item.description
                    PodcastDescription = Item.getDescription();
                    // read Item.collapsibleMargin
                    PodcastCollapsibleMargin = Item.getCollapsibleMargin();
                }
        }
        // For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so the margin
        // and description are applied even with no item set.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setCollapsibleMargin(this.mboundView0, PodcastCollapsibleMargin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.podcastDescription, PodcastDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
    flag mapping end*/
}
