/*
 * Binds a popular-podcasts row. A list of MediaItemData and its click listener go to a
 * RecyclerView, a PodcastApiStatus goes to a status ImageView, and a view-all TextView gets a
 * fixed click listener. Each setter records its own bit in mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears the bits, then runs only the adapters whose masks match.
 * The view-all listener is a CallbackClickListener built once with this class as its handler.
 * _internalCallbackOnClick reads ClickListenerPopularAll when it runs, not at bind time.
 */
package com.garvolor.casts.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvolor.casts.lib.BR;
import com.garvolor.casts.lib.R;

import app.ads.CallbackClickListener;

public class PodcastFragmentDiscoverPopularItemBindingImpl extends PodcastFragmentDiscoverPopularItemBinding implements CallbackClickListener.ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title is found by id, at slot 4. Slots 0 to 3 (root, view-all text,
        // RecyclerView, status image) come from layout tags.
        sViewsWithIds.put(R.id.podcast_title_popular, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PodcastFragmentDiscoverPopularItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of view slots the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PodcastFragmentDiscoverPopularItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.popularPodcastsRecycler.setTag(null);
        this.popularViewAll.setTag(null);
        this.statusImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-pass bit and is part of every mask in executeBindings.
                mDirtyFlags = 0x10L;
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
        if (BR.status == variableId) {
            setStatus((com.garvolor.casts.mediaplayer.network.PodcastApiStatus) variable);
        }
        else if (BR.clickListenerMediaItems == variableId) {
            setClickListenerMediaItems((com.garvolor.casts.lib.adapters.DataBindingAdapter.ItemClickListener<com.garvolor.casts.lib.MediaItemData>) variable);
        }
        else if (BR.clickListenerPopularAll == variableId) {
            setClickListenerPopularAll((com.garvolor.casts.lib.adapters.DataBindingAdapter.ItemClickListener<java.lang.String>) variable);
        }
        else if (BR.items == variableId) {
            setItems((java.util.List<com.garvolor.casts.lib.MediaItemData>) variable);
        }
        else {
            // Unknown ids return false; a value of the wrong type throws ClassCastException at its
            // cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable com.garvolor.casts.mediaplayer.network.PodcastApiStatus Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x1 pairs with 0x10 in mask 0x11, so on its own it reruns only the status
            // adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    @Override
    public void setClickListenerMediaItems(@Nullable com.garvolor.casts.lib.adapters.DataBindingAdapter.ItemClickListener<com.garvolor.casts.lib.MediaItemData> ClickListenerMediaItems) {
        this.mClickListenerMediaItems = ClickListenerMediaItems;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListenerMediaItems);
        super.requestRebind();
    }
    @Override
    public void setClickListenerPopularAll(@Nullable com.garvolor.casts.lib.adapters.DataBindingAdapter.ItemClickListener<java.lang.String> ClickListenerPopularAll) {
        this.mClickListenerPopularAll = ClickListenerPopularAll;
        synchronized(this) {
            // Bit 0x4 appears in no mask of executeBindings. The new listener still takes effect
            // because _internalCallbackOnClick reads the field on each click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListenerPopularAll);
        super.requestRebind();
    }
    @Override
    public void setItems(@Nullable java.util.List<com.garvolor.casts.lib.MediaItemData> Items) {
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.items);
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
            // Snapshot and reset in one locked step, so bits set by a concurrent setter carry over
            // to the next pass.
            mDirtyFlags = 0;
        }
        com.garvolor.casts.mediaplayer.network.PodcastApiStatus status = mStatus;
        com.garvolor.casts.lib.adapters.DataBindingAdapter.ItemClickListener<com.garvolor.casts.lib.MediaItemData> clickListenerMediaItems = mClickListenerMediaItems;
        java.util.List<com.garvolor.casts.lib.MediaItemData> items = mItems;
        // Example: setStatus then setItems before a pass leave 0x9. 0x9 & 0x12 is 0, 0x9 & 0x18 is
        // 0x8, 0x9 & 0x10 is 0 and 0x9 & 0x11 is 0x1, so only the items and status adapters run.
        if ((dirtyFlags & 0x12L) != 0) {
            com.garvolor.casts.lib.BindingAdapters.setItemClickListener(this.popularPodcastsRecycler, clickListenerMediaItems);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.garvolor.casts.lib.BindingAdapters.setItems(this.popularPodcastsRecycler, items);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Reattached only on a full pass, because mCallback1 never changes.
            this.popularViewAll.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            com.garvolor.casts.lib.BindingAdapters.setStatus(this.statusImage, status);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean clickListenerPopularAllJavaLangObjectNull = false;
        com.garvolor.casts.lib.adapters.DataBindingAdapter.ItemClickListener<java.lang.String> clickListenerPopularAll = mClickListenerPopularAll;

        // With no listener stored, a click does nothing.
        clickListenerPopularAllJavaLangObjectNull = (clickListenerPopularAll) != (null);
        if (clickListenerPopularAllJavaLangObjectNull) {
            // Passes the podcast_view_all string, resolved through the view-all TextView's
            // resources. sourceId is not consulted.
            clickListenerPopularAll.dispatch(popularViewAll.getResources().getString(R.string.podcast_view_all));
        }
    }
    /**
     * Final, so it is set only in the constructor and shared by every full pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): clickListenerMediaItems
        flag 2 (0x4L): clickListenerPopularAll
        flag 3 (0x8L): items
        flag 4 (0x10L): null
    flag mapping end*/
}
