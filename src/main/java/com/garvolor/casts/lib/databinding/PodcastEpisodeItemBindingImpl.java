/*
 * Copies an episode's name, published date and formatted duration from a MediaItemData into three
 * text views. It hides the duration view when the duration is zero. Pending work is recorded as
 * bits in mDirtyFlags, always changed under a lock on this. setItem sets 0x1, invalidateAll sets
 * 0x2, and each then requests a rebind. executeBindings later takes and clears the flags; when
 * either bit is set, it reads the current item once and rewrites all three views. No observable
 * fields are registered, so the views change only through setItem or invalidateAll.
 */
package com.garvolor.casts.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvolor.casts.lib.BR;
import com.garvolor.casts.lib.MediaItemData;
import com.garvolor.casts.lib.util.TimeFormatter;

public class PodcastEpisodeItemBindingImpl extends PodcastEpisodeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * This is the outer LinearLayout, kept so its marker tag can be cleared in the constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public PodcastEpisodeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a four-slot array with the tagged views. There are
        // no included layouts or ID-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PodcastEpisodeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the array, slot 2 is the episode name, slot 1 the date, slot 3 the time and slot 0
        // the root. A local field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the marker tags that mapBindings used to find these views, once they have been
        // mapped.
        this.episodeName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.podcastEpisodeDate.setTag(null);
        this.podcastEpisodeTime.setTag(null);
        // Links this binding to the root view so later lookups on that view return it.
        setRootTag(root);
        // Marks everything dirty so the first pass writes the views even if setItem is never
        // called. A null item then yields empty texts and a hidden duration.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1 bit, but 0x2 still leads to the same full
                // rewrite, since executeBindings checks the mask 0x3.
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
        // Only BR.item is accepted; any other ID returns false and leaves state unchanged. A value
        // of the wrong type throws a ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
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
        // Observers registered for BR.item are notified before the views are actually rebound.
        notifyPropertyChanged(BR.item);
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
            // Reading and clearing happen together under the lock, so a setItem during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediaItemData item = mItem;
        String itemEpisodeName = null;
        // 0 equals View.VISIBLE, so any non-zero duration leaves the time view shown.
        int podcastEpisodeTimeVisibility = 0;
        String itemPublishedDate;
        String formatedDuration;

        if ((dirtyFlags & 0x3L) != 0) {
            long itemDuration;
            if (item != null) {
                itemEpisodeName = item.getEpisodeName();
                itemPublishedDate = item.getPublishedDate();
                itemDuration = item.getDuration();
            } else {
                // A null item is treated as duration 0, so its time view ends up invisible.
                itemDuration = 0;
                itemPublishedDate = null;
            }
            // For example, duration 0 makes durationIsZero true and visibility INVISIBLE, while
            // duration 1 keeps visibility at VISIBLE.
            boolean durationIsZero = itemDuration == 0;
            formatedDuration = TimeFormatter.formatDuration(itemDuration);
            if ((dirtyFlags & 0x3L) != 0) {
                if (durationIsZero) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // a zero duration keeps its space but is not shown
            if (durationIsZero) {
                podcastEpisodeTimeVisibility = View.INVISIBLE;
            }
        } else {
            itemPublishedDate = null;
            formatedDuration = null;
        }
        // Visibility is set on every pass, so a view hidden for a zero duration is shown again
        // when a later item has a non-zero one.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.episodeName, itemEpisodeName);
            TextViewBindingAdapter.setText(this.podcastEpisodeDate, itemPublishedDate);
            TextViewBindingAdapter.setText(this.podcastEpisodeTime, formatedDuration);
            this.podcastEpisodeTime.setVisibility(podcastEpisodeTimeVisibility);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x2 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item duration != 0
        flag 3 (0x8L): item duration == 0
    flag mapping end*/
}
