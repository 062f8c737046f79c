/*
 * Base for a page of the personalize pager. onAttach keeps the host as a FirebaseRequestsActivity.
 * onCreateView inflates a RecyclerView and asks the subclass for its layout manager and adapter.
 * getTitle supplies the tab label.
 */
package com.belmerix.launcher3.personalize;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belmerix.launcher3.util.FirebaseRequestsActivity;

/**
 * A page of the personalize pager: one list, with the adapter, layout manager and tab title the
 * subclass gives.
 */
public abstract class PersonalizeFragment extends Fragment {
    protected FirebaseRequestsActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is another kind of activity. Because it is set in
        // onAttach, subclasses can use mActivity from onCreateView onward.
        mActivity = (FirebaseRequestsActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root must be the RecyclerView itself, or this cast throws.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(
                com.home.cobalt.podcasts.R.layout.fragment_personalize, container, false);
        // Both hooks run again on every view creation. Each subclass decides whether to reuse or
        // rebuild its adapter and layout manager.
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setAdapter(getAdapter());
        return recyclerView;
    }

    @Nullable
    protected abstract RecyclerView.Adapter<? extends RecyclerView.ViewHolder> getAdapter();

    @Nullable
    protected abstract RecyclerView.LayoutManager getLayoutManager();

    @Nullable
    public abstract String getTitle(Context context);
}
