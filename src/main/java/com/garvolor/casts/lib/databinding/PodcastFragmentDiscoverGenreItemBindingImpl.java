/*
 * Binds a genre row, made of a LinearLayout root, a RecyclerView and a title TextView, by passing
 * a list of strings and a string click listener to the RecyclerView through BindingAdapters. Each
 * setter stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock, then reruns only the adapters whose masks
 * match. The constructor ends with invalidateAll, so the first pass applies both values even while
 * they are still null.
 */
package com.garvolor.casts.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvolor.casts.lib.BR;
import com.garvolor.casts.lib.R;

public class PodcastFragmentDiscoverGenreItemBindingImpl extends PodcastFragmentDiscoverGenreItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title is looked up by id, at slot 2. The root and the RecyclerView fill slots 0
        // and 1 from their layout tags.
        sViewsWithIds.put(R.id.genre_title, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PodcastFragmentDiscoverGenreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PodcastFragmentDiscoverGenreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.genrePodcastsRecycler.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x4, the full-pass bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks of executeBindings (0x5 and 0x6), so a full pass
                // reapplies both the listener and the items.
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
        if (BR.clickListener == variableId) {
            setClickListener((com.garvolor.casts.lib.adapters.DataBindingAdapter.ItemClickListener<java.lang.String>) variable);
        }
        else if (BR.items == variableId) {
            setItems((java.util.List<java.lang.String>) variable);
        }
        else {
            // Unknown ids return false instead of throwing. A value of the wrong type fails at the
            // cast above with ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.garvolor.casts.lib.adapters.DataBindingAdapter.ItemClickListener<java.lang.String> ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setItems(@Nullable java.util.List<java.lang.String> Items) {
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.items);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable is registered and nothing reaches this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during the
            // pass sets fresh bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvolor.casts.lib.adapters.DataBindingAdapter.ItemClickListener<java.lang.String> clickListener = mClickListener;
        java.util.List<java.lang.String> items = mItems;
        // Example: setItems alone leaves 0x2. 0x2 & 0x5 is 0, so the listener is left alone. 0x2 &
        // 0x6 is 2, so setTextItems runs.
        if ((dirtyFlags & 0x5L) != 0) {
            com.garvolor.casts.lib.BindingAdapters.setTextItemClickListener(this.genrePodcastsRecycler, clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.garvolor.casts.lib.BindingAdapters.setTextItems(this.genrePodcastsRecycler, items);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): items
        flag 2 (0x4L): null
    flag mapping end*/
}
