/*
 * Keeps its own copy of the items and maps RecyclerView's callbacks onto two abstract hooks:
 * holders are created with the shared inflater, and each is bound with its item already looked up.
 * Each change method edits the list and then sends the matching notification, so the list and
 * RecyclerView stay in step.
 */
package com.belmerix.launcher3.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one list of items: subclasses make and bind the rows; a tap on a row goes to
 * the item click listener, when there is one.
 */
public abstract class SimpleAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final LayoutInflater mInflater;
    private final RequestManager mRequestManager;
    private final ItemClickListener<T> mListener;
    private final List<T> mItems = new ArrayList<>();

    public SimpleAdapter(Context context, RequestManager requestManager, @Nullable ItemClickListener<T> listener) {
        mInflater = LayoutInflater.from(context);
        mRequestManager = requestManager;
        mListener = listener;
    }

    public RequestManager getRequestManager() {
        return mRequestManager;
    }

    public T getItem(int position) {
        return mItems.get(position);
    }

    /** Replaces the items; null clears the list. */
    public void setItems(@Nullable List<? extends T> items) {
        // Copying means later changes to the caller's list are not seen here. The whole list is
        // rebound, since old and new items are not compared.
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addItem(int position, T item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<? extends T> items) {
        // The start is read before the add, so the notification covers exactly the new rows: with
        // 5 items, adding 3 notifies positions 5 to 7.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateViewHolder(mInflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        T item = getItem(position);
        if (mListener != null) {
            // The item is captured at bind time, but the position is read at tap time, so a row
            // that a later addItem shifted reports its current place.
            holder.itemView.setOnClickListener(v -> mListener.onItemClicked(v, item, holder.getBindingAdapterPosition()));
        }
        onBindViewHolder(holder, item, position);
    }

    @NonNull
    public abstract VH onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent, int viewType);

    protected abstract void onBindViewHolder(VH holder, T item, int position);
}
