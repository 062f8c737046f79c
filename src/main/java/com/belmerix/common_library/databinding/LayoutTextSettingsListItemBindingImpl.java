/*
 * Binds a text settings list item: a single ToggleButton whose text comes from the model's int
 * text value and whose clicks go to a TextSettingsItemCallback. Setters store a variable, set its
 * bit in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the
 * lock, attaches the click listener on a full binding and sets the text whenever the model or a
 * full binding is pending. The model is observed in slot 0 for whole-object change notices.
 */
package com.belmerix.common_library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmerix.common_library.BR;
import com.belmerix.common_library.generated.callback.OnClickListener;

public class LayoutTextSettingsListItemBindingImpl extends LayoutTextSettingsListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ToggleButton mboundView0;
    // listener
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    // dirty flags: 0x1 listItemData, 0x2 listItemClickCallback, 0x4 initial binding
    private long mDirtyFlags = -1L;

    public LayoutTextSettingsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutTextSettingsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        // The one bound view, at index 0, is a ToggleButton.
        this.mboundView0 = (android.widget.ToggleButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Starting from 0x4 alone makes the first executeBindings both attach the listener and set
        // the text.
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
        // Unknown ids return false, so the caller knows this layout has no such variable.
        if (BR.listItemClickCallback == variableId) {
            setListItemClickCallback((com.belmerix.common_library.share.fragments.TextSettingsItemCallback) variable);
        }
        else if (BR.listItemData == variableId) {
            setListItemData((com.belmerix.common_library.share.data.models.UiTextSettingsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItemClickCallback(@Nullable com.belmerix.common_library.share.fragments.TextSettingsItemCallback ListItemClickCallback) {
        this.mListItemClickCallback = ListItemClickCallback;
        synchronized (this) {
            // 0x2 is outside both masks, so changing the callback does not touch the button;
            // clicks read this field when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listItemClickCallback);
        super.requestRebind();
    }
    @Override
    public void setListItemData(@Nullable com.belmerix.common_library.share.data.models.UiTextSettingsModel ListItemData) {
        // Moves the observed object in slot 0 to the new model first, so later change notices come
        // from it.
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
                return onChangeListItemData((com.belmerix.common_library.share.data.models.UiTextSettingsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListItemData(com.belmerix.common_library.share.data.models.UiTextSettingsModel ListItemData, int fieldId) {
        // Only a BR._all notice marks the model dirty and asks for a rebind.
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
            // Reading and zeroing the flags together under the lock keeps changes made during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int listItemDataText = 0;
        com.belmerix.common_library.share.data.models.UiTextSettingsModel listItemData = mListItemData;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model listItemDataText stays 0 and is still passed to setText.
                if (listItemData != null) {
                    // read ListItemData.text
                    listItemDataText = listItemData.getText();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The int goes to setText(int), which reads it as a string resource id rather than as
            // a number to display.
            this.mboundView0.setText(listItemDataText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listItemClickCallback
        com.belmerix.common_library.share.fragments.TextSettingsItemCallback listItemClickCallback = mListItemClickCallback;
        // listItemData
        com.belmerix.common_library.share.data.models.UiTextSettingsModel listItemData = mListItemData;
        // listItemClickCallback != null
        boolean listItemClickCallbackJavaLangObjectNull = false;

        // With no callback the click is ignored; otherwise the current model, which may be null,
        // is passed.
        listItemClickCallbackJavaLangObjectNull = (listItemClickCallback) != (null);
        if (listItemClickCallbackJavaLangObjectNull) {

            listItemClickCallback.itemClicked(listItemData);
        }
    }
}
