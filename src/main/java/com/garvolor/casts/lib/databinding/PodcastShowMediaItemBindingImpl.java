/*
 * Refreshes a podcast show media item row from a MediaItemData. Title and subtitle go to two text
 * views, artworkUrl goes to the plan image through the app's BindingAdapters.loadImage, and
 * updatedBadge sets the badge's visibility. setItem and invalidateAll set bits in mDirtyFlags (0x1
 * item, 0x2 full refresh) and request a rebind. executeBindings swaps the flags out under the lock
 * and writes all four views in one pass. There are no click handlers and no observed fields.
 */
package com.garvolor.casts.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvolor.casts.lib.BR;
import com.garvolor.casts.lib.BindingAdapters;

public class PodcastShowMediaItemBindingImpl extends PodcastShowMediaItemBinding {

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
    private final LinearLayout rootLayout;

    public PodcastShowMediaItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 5 tagged views of the row into slots. The private constructor casts slot 1
        // to the plan image, 3 to the description, 2 to the title, 4 to the badge and 0 to the
        // root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PodcastShowMediaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.planImage.setTag(null);
        this.podcastDescription.setTag(null);
        this.podcastTitle.setTag(null);
        this.updatedBadge.setTag(null);
        // Stores this binding on the root view; invalidateAll then sets 0x2, so the first pass
        // fills every view.
        setRootTag(root);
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
        // Only the item variable belongs to this layout; any other id returns false.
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
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since edits inside the same MediaItemData are not observed. They appear
        // only after setItem or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.artworkUrl
        android.net.Uri itemArtworkUrl = null;
        // item.updatedBadge
        boolean itemUpdatedBadge = false;
        // item.updatedBadge ? 0 : 8
        int itemUpdatedBadgeInt0Int8 = 0;
        // item.title
        java.lang.String itemTitle = null;
        // item.subtitle
        java.lang.String itemSubtitle = null;
        // item.artworkUrl.toString()
        java.lang.String itemArtworkUrlToString = null;
        // item
        com.garvolor.casts.lib.MediaItemData item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // 0x3 matches either an item change or a full refresh. The item's subtitle is what fills
        // the view named podcastDescription.
        if ((dirtyFlags & 0x3L) != 0) {
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                // read item.artworkUrl
                itemArtworkUrl = item.getArtworkUrl();
                // read item.title
                itemTitle = item.getTitle();
                // read item.subtitle
                itemSubtitle = item.getSubtitle();
                // read item.updatedBadge
                itemUpdatedBadge = item.getUpdatedBadge();
            }


            if((dirtyFlags & 0x3L) != 0) {
                if(itemUpdatedBadge) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // A null artworkUrl, or a null item, leaves the string null, so loadImage receives
                // null instead of the Uri's text.
                if (itemArtworkUrl != null) {
                    // read itemArtworkUrl.toString()
                    itemArtworkUrlToString = itemArtworkUrl.toString();
                }
            // read itemUpdatedBadge ? 0 : 8
            itemUpdatedBadgeInt0Int8 = ((itemUpdatedBadge) ? (0) : (8));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Worked case: updatedBadge true gives visibility 0 (VISIBLE), while false or no item
            // gives 8 (GONE). All four views are written together, so the row never mixes data
            // from two items.
            BindingAdapters.loadImage(this.planImage, itemArtworkUrlToString);
            TextViewBindingAdapter.setText(this.podcastDescription, itemSubtitle);
            TextViewBindingAdapter.setText(this.podcastTitle, itemTitle);
            this.updatedBadge.setVisibility(itemUpdatedBadgeInt0Int8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
