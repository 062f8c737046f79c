/*
 * Fills one numbered podcast row from a MediaItemData and its list position: artwork through
 * BindingAdapters.loadImage, the title, the subtitle and a one-based number. The setters mark
 * dirty bits and request a rebind, and setVariable routes generic BR ids to them. executeBindings
 * writes the number on every run and the other three views whenever the item is non-null, without
 * checking which bit is set.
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

public class PodcastShowNumberedItemBindingImpl extends PodcastShowNumberedItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @Override
    public void setItem(@Nullable com.garvolor.casts.lib.MediaItemData Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 records an item change and 0x2 a position change; executeBindings clears
            // both but does not use them to choose what to redraw.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    public PodcastShowNumberedItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout and 1 to 4 are the image and the three text
        // views, all found by their binding tags, which the private constructor then clears.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PodcastShowNumberedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.planImage.setTag(null);
        this.podcastTitle.setTag(null);
        this.podcastDescription.setTag(null);
        this.podcastPosition.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.item == variableId) {
            setItem((com.garvolor.casts.lib.MediaItemData) variable);
            return true;
        }
        if (BR.position == variableId) {
            setPosition((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        com.garvolor.casts.lib.MediaItemData item = mItem;
        // The position is zero-based, so the first row (mPosition 0) shows "1" and the tenth shows
        // "10".
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.podcastPosition, String.valueOf(mPosition + 1));
        // With a null item only the number changes; the image, title and description keep whatever
        // they showed before.
        if (item != null) {
            // A missing album-art URI is passed to loadImage as null, because calling toString on
            // it directly would throw.
            BindingAdapters.loadImage(this.planImage, item.getAlbumArtUri() == null ? null : item.getAlbumArtUri().toString());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.podcastTitle, item.getTitle());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.podcastDescription, item.getSubtitle());
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
