/*
 * Implements the genre row binding. setItem and setPosition store their value, set a dirty bit,
 * notify observers of the property and request a rebind; executeBindings then writes the genre
 * string into genreName. setVariable lets generic code reach the same setters by BR id, and views
 * are found through their binding tags, which the constructor clears after mapping.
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

public class PodcastGenreListItemBindingImpl extends PodcastGenreListItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The map stays empty because both views are located by tag rather than by id; mapBindings
        // is asked for 2 slots, 0 for the root and 1 for genreName.
        sViewsWithIds = new SparseIntArray();
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @Override
    public void setItem(@Nullable java.lang.String Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item and 0x2 the position; invalidateAll sets all eight low bits
            // at once with 0xff.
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

    public PodcastGenreListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PodcastGenreListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.genreName.setTag(null);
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
            setItem((java.lang.String) variable);
            return true;
        }
        if (BR.position == variableId) {
            // The unboxing cast expects the value passed for the position id to be an Integer.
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
        // The flags are cleared before mItem is read, so a setter that runs after the clear marks
        // a fresh rebind instead of having its change dropped.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genreName, mItem);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
