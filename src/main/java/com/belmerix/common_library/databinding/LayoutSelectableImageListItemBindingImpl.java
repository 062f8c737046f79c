/*
 * Binds a selectable image list item: one ImageView that shows a thumbnail on a black background
 * when its model is selected and on a white one otherwise, and that passes clicks to a
 * SelectablePhotoItemCallback. Setters mark bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, reads selected and thumbnail from
 * the model, and writes the background, image and click listener as the bits require. The model is
 * observed in slot 0, so a whole-object change notice redraws the item.
 */
package com.belmerix.common_library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.belmerix.common_library.BR;
import com.belmerix.common_library.R;
import com.belmerix.common_library.generated.callback.OnClickListener;

public class LayoutSelectableImageListItemBindingImpl extends LayoutSelectableImageListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;
    // listener
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // dirty flags: 0x1 listItemData, 0x2 listItemClickCallback, 0x4 initial binding,
    // 0x8 / 0x10 listItemData not selected / selected
    private long mDirtyFlags = -1L;

    public LayoutSelectableImageListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for a single slot; index 0 is the ImageView that the private
        // constructor keeps as mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutSelectableImageListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets the flags to 0x4 alone, which passes both the 0x5 and 0x4 tests, so the first pass
        // sets the background, the image and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listItemClickCallback == variableId) {
            setListItemClickCallback((com.belmerix.common_library.share.fragments.SelectablePhotoItemCallback) variable);
        }
        else if (BR.listItemData == variableId) {
            setListItemData((com.belmerix.common_library.share.data.models.SelectableUiPhotoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItemClickCallback(@Nullable com.belmerix.common_library.share.fragments.SelectablePhotoItemCallback ListItemClickCallback) {
        this.mListItemClickCallback = ListItemClickCallback;
        synchronized (this) {
            // A new callback sets only 0x2, which no test in executeBindings checks; the click
            // handler reads this field when it fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listItemClickCallback);
        super.requestRebind();
    }
    @Override
    public void setListItemData(@Nullable com.belmerix.common_library.share.data.models.SelectableUiPhotoModel ListItemData) {
        // Swaps the observed object in slot 0 to the new model before storing it, so later change
        // notices come from this model.
        updateRegistration(0, ListItemData);
        this.mListItemData = ListItemData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listItemData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListItemData((com.belmerix.common_library.share.data.models.SelectableUiPhotoModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListItemData(com.belmerix.common_library.share.data.models.SelectableUiPhotoModel ListItemData, int fieldId) {
        // Only BR._all counts; a notice for a single property returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing the flags under the lock lets a setter that runs during the
            // pass queue another pass rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean listItemDataSelected = false;
        java.lang.String listItemDataGetThumbnail = null;
        int backgroundTintList = 0;
        com.belmerix.common_library.share.data.models.SelectableUiPhotoModel listItemData = mListItemData;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null model leaves selected false and thumbnail null, so the view gets a white
                // background and loadImage is called with null.
                if (listItemData != null) {
                    // read ListItemData.selected
                    listItemDataSelected = listItemData.getSelected();
                    // read ListItemData.thumbnail
                    listItemDataGetThumbnail = listItemData.getThumbnail();
                }
            if((dirtyFlags & 0x5L) != 0) {
                // Records the chosen branch in the local copy of the flags only: 0x10 for
                // selected, 0x8 otherwise.
                if(listItemDataSelected) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
            }

                // read ListItemData.selected ? @color/black : @color/white
                backgroundTintList = ((listItemDataSelected) ? (getColorFromResource(mboundView0, R.color.black)) : (getColorFromResource(mboundView0, R.color.white)));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: a selected model gives getColorFromResource(mboundView0, R.color.black).
            // Converters wraps that color int in a ColorDrawable, which becomes the ImageView's
            // background before loadImage sets the thumbnail in the same pass.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundTintList));
            com.belmerix.common_library.databinding.BindingsKt.loadImage(this.mboundView0, listItemDataGetThumbnail);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listItemClickCallback
        com.belmerix.common_library.share.fragments.SelectablePhotoItemCallback listItemClickCallback = mListItemClickCallback;
        // listItemData
        com.belmerix.common_library.share.data.models.SelectableUiPhotoModel listItemData = mListItemData;
        // listItemClickCallback != null
        boolean listItemClickCallbackJavaLangObjectNull = false;

        // A click with no callback set is dropped; otherwise the current model, possibly null, is
        // handed to the callback.
        listItemClickCallbackJavaLangObjectNull = (listItemClickCallback) != (null);
        if (listItemClickCallbackJavaLangObjectNull) {

            listItemClickCallback.itemClicked(listItemData);
        }
    }
}
