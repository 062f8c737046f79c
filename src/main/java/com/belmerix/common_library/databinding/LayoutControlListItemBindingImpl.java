/*
 * Keeps the control row in step with its model and callback. Each setter stores its value, sets a
 * bit in mDirtyFlags and requests a rebind; executeBindings then takes and clears the bits and
 * updates only the views they cover. A change the observed model reports reaches onFieldChange and
 * marks the same bit as setListItemData.
 */
package com.belmerix.common_library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmerix.common_library.BR;
import com.belmerix.common_library.generated.callback.OnClickListener;
import com.belmerix.common_library.share.data.models.UiControlModel;
import com.belmerix.common_library.share.fragments.ControlItemCallback;

/**
 * Binds a control: its icon and its title from the model, and forwards a click on the root, with
 * the model and the clicked view, to the ControlItemCallback.
 */
public class LayoutControlListItemBindingImpl extends LayoutControlListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listener
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // dirty flags: 0x1 listItemData, 0x2 listItemClickCallback, 0x4 initial binding
    private long mDirtyFlags = -1L;

    public LayoutControlListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root layout, the image and the text, which are indices 0 to 2 in
        // the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutControlListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced by the single initial-binding
            // bit, which executeBindings treats as covering every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.listItemClickCallback == variableId) {
            setListItemClickCallback((ControlItemCallback) variable);
            return true;
        }
        if (BR.listItemData == variableId) {
            setListItemData((UiControlModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setListItemClickCallback(@Nullable ControlItemCallback ListItemClickCallback) {
        this.mListItemClickCallback = ListItemClickCallback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listItemClickCallback);
        super.requestRebind();
    }

    @Override
    public void setListItemData(@Nullable UiControlModel ListItemData) {
        // Registers the new model at local field 0 so its change notifications reach
        // onFieldChange; the earlier model stops being watched.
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
        // Only a whole-object change, BR._all, marks the model dirty; a notification for one
        // property returns false and causes no rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and zeroed under the lock, so a setter that runs after this point marks
        // bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UiControlModel listItemData = mListItemData;
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
        // Mask 0x5 is the model bit plus the initial bit. Example: after only
        // setListItemClickCallback the flags are 0x2, and 0x2 & 0x5 is 0, so icon and title stay
        // as they are; with a null model they also keep their last values.
        if ((dirtyFlags & 0x5L) != 0 && listItemData != null) {
            com.belmerix.common_library.databinding.BindingsKt.setImage(this.mboundView1, listItemData.getImage());
            this.mboundView2.setText(listItemData.getTitle());
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both fields are read at click time, so a callback or model set after the last binding is
        // still used. A null model is passed on as null, and with no callback the click does
        // nothing.
        ControlItemCallback listItemClickCallback = mListItemClickCallback;
        UiControlModel listItemData = mListItemData;
        if (listItemClickCallback != null) {
            listItemClickCallback.itemClicked(listItemData, callbackArg_0);
        }
    }
}
