/*
 * Binds one image list item: a single ImageView that shows a photo model's thumbnail and passes
 * clicks to a PhotoItemCallback. Each setter stores its variable, sets its bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only what they cover. The model is observed in local slot 0, so a whole-object change notice
 * marks it dirty again, and clicks reach _internalCallbackOnClick through mCallback3.
 */
package com.belmerix.common_library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmerix.common_library.BR;

public class LayoutImageListItemBindingImpl extends LayoutImageListItemBinding implements com.belmerix.common_library.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;
    // listener
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    // dirty flags: 0x1 listItemData, 0x2 listItemClickCallback, 0x4 initial binding
    private long mDirtyFlags = -1L;

    public LayoutImageListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutImageListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.belmerix.common_library.generated.callback.OnClickListener(this, 1);
        // Replaces the starting value -1 with only 0x4, the initial-binding bit. That bit passes
        // both the 0x5 thumbnail test and the 0x4 listener test, so the first executeBindings sets
        // everything.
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
        // An id this layout does not declare leaves variableSet false, so the caller can tell the
        // variable was not taken; a value of the wrong type fails the cast.
        if (BR.listItemClickCallback == variableId) {
            setListItemClickCallback((com.belmerix.common_library.share.fragments.PhotoItemCallback) variable);
        }
        else if (BR.listItemData == variableId) {
            setListItemData((com.belmerix.common_library.share.data.models.UiPhotoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItemClickCallback(@Nullable com.belmerix.common_library.share.fragments.PhotoItemCallback ListItemClickCallback) {
        // Bit 0x2 is in neither mask used by executeBindings, so a new callback redraws nothing;
        // clicks still use it because the listener reads this field at click time.
        this.mListItemClickCallback = ListItemClickCallback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listItemClickCallback);
        super.requestRebind();
    }
    @Override
    public void setListItemData(@Nullable com.belmerix.common_library.share.data.models.UiPhotoModel ListItemData) {
        // Moves observation in slot 0 from the previous model to this one before the field is
        // replaced, so onFieldChange hears from the current model.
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
                return onChangeListItemData((com.belmerix.common_library.share.data.models.UiPhotoModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListItemData(com.belmerix.common_library.share.data.models.UiPhotoModel ListItemData, int fieldId) {
        // Only a whole-object notice (BR._all) marks the model dirty; a notice for a single
        // property returns false and triggers no rebind.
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
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listItemDataGetThumbnail = null;
        com.belmerix.common_library.share.data.models.UiPhotoModel listItemData = mListItemData;

        // 0x5 is the model bit plus the initial-binding bit; with a null model the thumbnail stays
        // null and loadImage is still called with null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (listItemData != null) {
                    // read ListItemData.thumbnail
                    listItemDataGetThumbnail = listItemData.getThumbnail();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.belmerix.common_library.databinding.BindingsKt.loadImage(this.mboundView0, listItemDataGetThumbnail);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listItemClickCallback
        com.belmerix.common_library.share.fragments.PhotoItemCallback listItemClickCallback = mListItemClickCallback;
        // listItemData
        com.belmerix.common_library.share.data.models.UiPhotoModel listItemData = mListItemData;
        // listItemClickCallback != null
        boolean listItemClickCallbackJavaLangObjectNull = false;

        // With no callback set the click is ignored; otherwise the model is passed on as it is,
        // null included, and sourceId is not checked.
        listItemClickCallbackJavaLangObjectNull = (listItemClickCallback) != (null);
        if (listItemClickCallbackJavaLangObjectNull) {

            listItemClickCallback.itemClicked(listItemData);
        }
    }
}
