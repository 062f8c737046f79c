/*
 * Drives the status image on the news screen from a NewsViewModel's status LiveData. The
 * constructor maps the inflated views into a bindings array and passes the widgets to the parent.
 * It then marks everything dirty and requests a rebind. setViewModel and the LiveData change
 * callback only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, re-reads the status, re-registers its observer in slot 0 and hands the value
 * to BindingAdapters.setStatus. Every read or write of mDirtyFlags happens inside
 * synchronized(this).
 */
package com.garvolor.casts.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvolor.casts.lib.BindingIds;
import com.garvolor.casts.lib.R;

public class PodcastFragmentNewsBindingImpl extends PodcastFragmentNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts, so there is no include table.
        sIncludes = null;
        // Maps view ids to their indexes in the bindings array that mapBindings fills. Indexes 2
        // to 5 match the casts in the private constructor. Indexes 0 and 1 are not listed here,
        // but the constructor still reads them from the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.home_podcasts_recycler, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PodcastFragmentNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 must exceed the highest index used (5). Adding a view at a new index
        // means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PodcastFragmentNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local slots: only the status LiveData, slot 0 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings read, and setRootTag then ties the root view to this
        // binding.
        this.mboundView0.setTag(null);
        this.statusImage.setTag(null);
        setRootTag(root);
        // Forces a first pass even if no view model is ever set; setStatus then receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 2, the full-invalidation bit. Mask 0x7 in
                // executeBindings makes any set bit rerun everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled. Returning false for other ids tells the caller the
        // variable was not applied.
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.garvolor.casts.lib.ui.news.NewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvolor.casts.lib.ui.news.NewsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 marks a new view model; 0x2 & 0x7 is nonzero, so the next pass rereads the
            // status from it.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the @Bindable property first, then schedules executeBindings.
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the status LiveData registered in executeBindings. Other slots are
                // ignored and cause no rebind.
                return onChangeViewModelStatus((androidx.lifecycle.LiveData<com.garvolor.casts.mediaplayer.network.PodcastApiStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.LiveData<com.garvolor.casts.mediaplayer.network.PodcastApiStatus> ViewModelStatus, int fieldId) {
        // Only a whole-value change (_all) sets bit 0 and returns true, which asks for a rebind.
        // Other field ids leave the flags untouched.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so a change arriving during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvolor.casts.mediaplayer.network.PodcastApiStatus viewModelStatus = null;
        com.garvolor.casts.lib.ui.news.NewsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.garvolor.casts.mediaplayer.network.PodcastApiStatus> viewModelStatusGetValue = null;

        // 0x7 covers all three flag bits, so any dirty bit rereads the status.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the LiveData stays null. Registering null in slot 0 stops
                // observing any earlier status LiveData.
                if (viewModel != null) {
                    // read viewModel.getStatus()
                    viewModelStatusGetValue = viewModel.getStatus();
                }
                updateLiveDataRegistration(0, viewModelStatusGetValue);


                // getValue is null before the LiveData is first set, and in that case setStatus
                // gets null.
                if (viewModelStatusGetValue != null) {
                    // read viewModel.getStatus().getValue()
                    viewModelStatus = viewModelStatusGetValue.getValue();
                }
        }
        // Same mask as the read stage. For example, setViewModel sets 0x2, 0x2 & 0x7 = 2, and the
        // adapter runs.
        if ((dirtyFlags & 0x7L) != 0) {

            com.garvolor.casts.lib.BindingAdapters.setStatus(this.statusImage, viewModelStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
