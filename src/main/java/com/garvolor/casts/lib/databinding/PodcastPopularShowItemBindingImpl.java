/*
 * Implements the popular-show item binding by copying a Podcast's image URL, title and description
 * into the item's views. setItem and invalidateAll set bits in mDirtyFlags under the object's lock
 * and request a rebind. executeBindings later takes and clears those bits and, if either bit is
 * set, pushes the current item through BindingAdapters.loadImage and
 * TextViewBindingAdapter.setText. No observable fields are tracked, so changes inside a Podcast
 * stay invisible until setItem or invalidateAll runs again.
 */
package com.garvolor.casts.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvolor.casts.lib.BindingIds;
import com.garvolor.casts.lib.BindingAdapters;

public class PodcastPopularShowItemBindingImpl extends PodcastPopularShowItemBinding {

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
    private final android.widget.LinearLayout mboundView0;

    public PodcastPopularShowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array with the root and its three bound children, which
        // the private constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PodcastPopularShowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes are fixed: description is slot 3 and title is slot 2, not in field order.
        // The zero means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.planImage.setTag(null);
        this.podcastDescription.setTag(null);
        this.podcastTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the views even if setItem is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the catch-all bit 0x2 rather than ORing it in.
                // executeBindings tests 0x3, so this still rebinds every view.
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
            setItem((com.garvolor.casts.mediaplayer.network.Podcast) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garvolor.casts.mediaplayer.network.Podcast Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 records an item change. For example, after setItem dirtyFlags is 0x1, and
            // 0x1 & 0x3 is nonzero, so the views update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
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
            // Snapshot and clear under the lock, so a setItem during binding sets fresh bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String PodcastPlanImageUrl = null;
        com.garvolor.casts.mediaplayer.network.Podcast Item = mItem;
        java.lang.String PodcastDescription = null;
        java.lang.String PodcastTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three values stay null, so loadImage receives a null URL
                // and both texts are set to null.
                if (Item != null) {
                    // read Item.description
                    PodcastDescription = Item.getDescription();
                    // read Item.imageUrl
                    PodcastPlanImageUrl = Item.getImageUrl();
                    // read Item.title
                    PodcastTitle = Item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadImage(this.planImage, PodcastPlanImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.podcastDescription, PodcastDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.podcastTitle, PodcastTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
    flag mapping end*/
}
