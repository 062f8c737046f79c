/*
 * Fills the podcast show header views from a MediaItemData and routes clicks on them to a
 * PodcastShowAdapter listener. setItem, setClickListener and invalidateAll each set a bit in
 * mDirtyFlags (0x1 item, 0x2 listener, 0x4 full refresh) and request a rebind. executeBindings
 * later takes and clears those bits under the object's lock, reads the item's getters once,
 * derives texts, drawables, visibilities and line limits, and writes them to the views. Four click
 * callbacks are built once in the constructor and attached only on a full refresh. They report
 * back through _internalCallbackOnClick, which reads the current listener and item at click time.
 */
package com.garvolor.casts.lib.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garvolor.casts.lib.BR;
import com.garvolor.casts.lib.BindingAdapters;
import com.garvolor.casts.lib.R;
import com.garvolor.casts.lib.util.views.ArtworkSource;

import app.ads.CallbackClickListener;

public class PodcastShowHeaderItemBindingImpl extends PodcastShowHeaderItemBinding implements CallbackClickListener.ClickCallbackHandler {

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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView expandArrow;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener notificationCallback;
    @Nullable
    private final android.view.View.OnClickListener descriptionCallback;
    @Nullable
    private final android.view.View.OnClickListener arrowCallback;
    @Nullable
    private final android.view.View.OnClickListener followCallback;

    public PodcastShowHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 8 tagged views of the inflated layout into an array indexed by binding
        // slot; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PodcastShowHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to handle. Slot order
        // matters: 3 is the follow button, 2 the notification button, 1 the artwork, 7 the
        // description, 6 the subtitle and 4 the title, while 0 and 5 are kept in this class.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the marker tag each view carried for mapping, now that the view is held in a
        // field.
        this.followButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.expandArrow = (android.widget.ImageView) bindings[5];
        this.expandArrow.setTag(null);
        this.notifcationButton.setTag(null);
        this.podcastArtwork.setTag(null);
        this.podcastDescription.setTag(null);
        this.podcastSubtitle.setTag(null);
        this.podcastTitle.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view finds this
        // instance.
        setRootTag(root);
        // listeners
        notificationCallback = new CallbackClickListener(this, 1);
        // Source ids are 1 for the notification button, 4 for the description text, 3 for the
        // expand arrow and 2 for the follow button. Each id must match its case in
        // _internalCallbackOnClick, or a click runs the wrong action.
        descriptionCallback = new CallbackClickListener(this, 4);
        arrowCallback = new CallbackClickListener(this, 3);
        followCallback = new CallbackClickListener(this, 2);
        // Runs last, so the first binding pass sees the callbacks already built and bit 0x4 set;
        // that pass both fills the views and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone makes executeBindings update every
                // view and is the only bit that attaches listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including a listener-only change (0x2), even though that
        // change alone updates no view.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than item or clickListener, so a caller that sets
        // variables by id can tell that this layout does not use the one it passed.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garvolor.casts.lib.MediaItemData) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.garvolor.casts.lib.ui.podcastshow.PodcastShowAdapter.OnItemActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garvolor.casts.lib.MediaItemData Item) {
        // The field is written before the flag, so the rebind that follows reads the new item. A
        // null item is accepted and blanks the header.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding's item property. requestRebind
        // then schedules a single executeBindings pass, so setting the item and the listener back
        // to back costs one refresh.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.garvolor.casts.lib.ui.podcastshow.PodcastShowAdapter.OnItemActionListener ClickListener) {
        // Only the click handlers read this field, and they read it at click time, so bit 0x2
        // triggers no view work in executeBindings.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * Entry point for all four CallbackClickListener instances. sourceId says which view was
     * clicked; callbackArg_0 is that view, and no branch uses it. An id with no case falls through
     * the switch and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Notification button. The listener and item are copied into locals so one click sees
            // a single consistent pair, and nothing happens when no listener is set. The item may
            // be null and is passed on as is.
            case 1: {
                // localize variables for thread safety
                // clickListener
                com.garvolor.casts.lib.ui.podcastshow.PodcastShowAdapter.OnItemActionListener clickListener = mClickListener;
                // item
                com.garvolor.casts.lib.MediaItemData item = mItem;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onNotificationClicked(item);
                }
                break;
            }
            // Follow button: the same null check on the listener, then onFollowClicked with the
            // current item.
            case 2: {
                // localize variables for thread safety
                // clickListener
                com.garvolor.casts.lib.ui.podcastshow.PodcastShowAdapter.OnItemActionListener clickListener = mClickListener;
                // item
                com.garvolor.casts.lib.MediaItemData item = mItem;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onFollowClicked(item);
                }
                break;
            }
            // Expand arrow. Case 4, the description text, makes the same onItemClicked call, so
            // tapping either one triggers the same listener action.
            case 3: {
                // localize variables for thread safety
                // clickListener
                com.garvolor.casts.lib.ui.podcastshow.PodcastShowAdapter.OnItemActionListener clickListener = mClickListener;
                // item
                com.garvolor.casts.lib.MediaItemData item = mItem;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onItemClicked(item);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickListener
                com.garvolor.casts.lib.ui.podcastshow.PodcastShowAdapter.OnItemActionListener clickListener = mClickListener;
                // item
                com.garvolor.casts.lib.MediaItemData item = mItem;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onItemClicked(item);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no fields of the item are observed. Edits inside the same
        // MediaItemData object show only after setItem or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A setter that runs during this pass sets
        // its bit afresh and schedules another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.foreground
        java.lang.Integer itemForeground = null;
        // item.subtitle
        java.lang.String itemSubtitle = null;
        // item.following
        java.lang.Boolean itemFollowing = null;
        // isPodcastNotificationOn
        boolean isPodcastNotificationOn = false;
        // isFollowing
        boolean isFollowing = false;
        // item
        com.garvolor.casts.lib.MediaItemData item = mItem;
        // item.expandedValue
        java.lang.Boolean itemExpandedValue = null;
        // item.shortDescription == null
        boolean itemShortDescriptionIsNull = false;
        // item.podcastNotificationOnOff
        java.lang.Boolean itemPodcastNotificationOnOff = null;
        // item.artworkSource
        ArtworkSource itemArtworkSource = null;
        // expandArrowImage
        Drawable expandArrowImage = null;
        // isExpanded
        boolean isExpanded = false;
        // isFollowing ? @drawable/podcast_followed_button_bg : @drawable/podcast_follow_button_bg
        Drawable itemFollowedFollowBackground = null;
        // isPodcastNotificationOn ? @drawable/podcast_ic_notification_on_24 : @drawable/podcast_ic_notification_off_24
        Drawable itemPodcastNotificationOnOff1 = null;
        // isFollowing ? @string/podcast_following : @string/podcast_follow
        java.lang.String followFollowedFollow = null;
        // item.shortDescription
        java.lang.String itemShortDescription = null;
        // item.title
        java.lang.String itemTitle = null;
        // isExpanded ? 0 : 50
        int itemExpandedInt0Int50 = 0;
        // item.shortDescription == null ? 8 : 0
        int itemShortDescriptionIsNullInt8Int0 = 0;
        // isFollowing ? 0 : 8
        int itemFollowingPodcastInt0Int8 = 0;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // 0x5 matches an item change (0x1) or a full refresh (0x4). With a null item every getter
        // result stays null, so the texts are cleared and safeUnbox turns each Boolean below into
        // false.
        if ((dirtyFlags & 0x5L) != 0) {
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                // read item.foreground
                itemForeground = item.getForeground();
                // read item.subtitle
                itemSubtitle = item.getSubtitle();
                // read item.shortDescription
                itemShortDescription = item.getShortDescription();
                // read item.podcastNotificationOnOff
                itemPodcastNotificationOnOff = item.getPodcastNotificationOnOff();
                // read item.expandedValue
                itemExpandedValue = item.getExpandedValue();
                // read item.following
                itemFollowing = item.getFollowing();
                // read item.title
                itemTitle = item.getTitle();
                // read item.artworkSource
                itemArtworkSource = item.getArtworkSource();
            }

            // read item.shortDescription == null
            itemShortDescriptionIsNull = (itemShortDescription) == (null);
            // read isPodcastNotificationOn
            isPodcastNotificationOn = ViewDataBinding.safeUnbox(itemPodcastNotificationOnOff);
            // read isExpanded
            isExpanded = ViewDataBinding.safeUnbox(itemExpandedValue);
            // read isFollowing
            isFollowing = ViewDataBinding.safeUnbox(itemFollowing);

            if((dirtyFlags & 0x5L) != 0) {
                // A null shortDescription gives the expand arrow visibility 8 (GONE); any non-null
                // text gives 0 (VISIBLE).
                if(itemShortDescriptionIsNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // The notification icon follows podcastNotificationOnOff. True picks
            // podcast_ic_notification_on_24, while false or null picks the off icon; both are
            // loaded against the notification button's context.
            if((dirtyFlags & 0x5L) != 0) {
                if(isPodcastNotificationOn) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Worked case: following is Boolean.TRUE, so isFollowing is true. The follow button
            // then gets the podcast_following string and the podcast_followed_button_bg
            // background, and the notification button gets visibility 0 (VISIBLE). Following null
            // or false gives podcast_follow, podcast_follow_button_bg and 8 (GONE), so the
            // notification toggle shows only for followed shows.
            if((dirtyFlags & 0x5L) != 0) {
                if(isFollowing) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
            }
            // read item.shortDescription == null ? 8 : 0
            itemShortDescriptionIsNullInt8Int0 = ((itemShortDescriptionIsNull) ? (8) : (0));
            // read isPodcastNotificationOn ? @drawable/podcast_ic_notification_on_24 : @drawable/podcast_ic_notification_off_24
            itemPodcastNotificationOnOff1 = ((isPodcastNotificationOn) ? (AppCompatResources.getDrawable(notifcationButton.getContext(), R.drawable.podcast_ic_notification_on_24)) : (AppCompatResources.getDrawable(notifcationButton.getContext(), R.drawable.podcast_ic_notification_off_24)));
            // read isFollowing ? @string/podcast_following : @string/podcast_follow
            followFollowedFollow = ((isFollowing) ? (followButton.getResources().getString(R.string.podcast_following)) : (followButton.getResources().getString(R.string.podcast_follow)));
            // read isFollowing ? @drawable/podcast_followed_button_bg : @drawable/podcast_follow_button_bg
            itemFollowedFollowBackground = ((isFollowing) ? (AppCompatResources.getDrawable(followButton.getContext(), R.drawable.podcast_followed_button_bg)) : (AppCompatResources.getDrawable(followButton.getContext(), R.drawable.podcast_follow_button_bg)));
            // read isFollowing ? 0 : 8
            itemFollowingPodcastInt0Int8 = ((isFollowing) ? (0) : (8));

            // When expandedValue is true, the description gets maxLines 0 and the arrow gets
            // ic_arrow_drop_down_white_24dp. When it is false or null, maxLines is 50 and the
            // arrow gets ic_arrow_drop_up_white_24dp.
            if((dirtyFlags & 0x5L) != 0) {
                if(isExpanded) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }
            // read isExpanded ? @drawable/ic_arrow_drop_down_white_24dp : @drawable/ic_arrow_drop_up_white_24dp
            expandArrowImage = AppCompatResources.getDrawable(expandArrow.getContext(), ((isExpanded) ? (R.drawable.ic_arrow_drop_down_white_24dp) : (R.drawable.ic_arrow_drop_up_white_24dp)));
            // read isExpanded ? 0 : 50
            itemExpandedInt0Int50 = ((isExpanded) ? (0) : (50));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // All views are written together on any item change or full refresh, so they always
            // show one item snapshot. Foreground and artwork go through the app's BindingAdapters,
            // which receive null when there is no item.
            ViewBindingAdapter.setBackground(this.followButton, itemFollowedFollowBackground);
            TextViewBindingAdapter.setText(this.followButton, followFollowedFollow);
            BindingAdapters.bindForeground(this.rootLayout, itemForeground);
            ImageViewBindingAdapter.setImageDrawable(this.expandArrow, expandArrowImage);
            this.expandArrow.setVisibility(itemShortDescriptionIsNullInt8Int0);
            ImageViewBindingAdapter.setImageDrawable(this.notifcationButton, itemPodcastNotificationOnOff1);
            this.notifcationButton.setVisibility(itemFollowingPodcastInt0Int8);
            BindingAdapters.loadArtwork(this.podcastArtwork, itemArtworkSource);
            this.podcastDescription.setMaxLines(itemExpandedInt0Int50);
            TextViewBindingAdapter.setText(this.podcastDescription, itemShortDescription);
            TextViewBindingAdapter.setText(this.podcastSubtitle, itemSubtitle);
            TextViewBindingAdapter.setText(this.podcastTitle, itemTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only when bit 0x4 is set, which the constructor ensures for the first pass.
            // The callbacks never change afterwards, so there is no need to reattach them for each
            // item.
            this.followButton.setOnClickListener(this.followCallback);
            this.expandArrow.setOnClickListener(this.arrowCallback);
            this.notifcationButton.setOnClickListener(this.notificationCallback);
            this.podcastDescription.setOnClickListener(this.descriptionCallback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
