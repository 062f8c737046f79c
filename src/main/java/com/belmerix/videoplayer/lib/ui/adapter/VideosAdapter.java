/*
 * Keeps a list of videos for a RecyclerView and leaves the row layout to subclasses through the
 * onCreateViewHolder that takes an inflater. Each created holder gets a click listener that
 * reports the tapped video and its position. Rows are bound through one Glide request manager tied
 * to the adapter's context.
 */
package com.belmerix.videoplayer.lib.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.belmerix.videoplayer.lib.model.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos of a list; subclasses inflate the row. A tap reports the video and its position.
 */
public abstract class VideosAdapter extends RecyclerView.Adapter<VideoItemHolder> {

	private final List<Video> mItems = new ArrayList<>();
	private final LayoutInflater mInflater;
	private final RequestManager mRequestManager;
	private final VideoClickListener mVideoClickListener;

	public VideosAdapter(Context context, VideoClickListener videoClickListener) {
		mInflater = LayoutInflater.from(context);
		mRequestManager = Glide.with(context);
		mVideoClickListener = videoClickListener;
	}

	@NonNull
	public abstract VideoItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType);

	@NonNull
	@Override
	public VideoItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		VideoItemHolder holder = onCreateViewHolder(mInflater, parent, viewType);
		holder.itemView.setOnClickListener(v -> {
			// The position is read at tap time because the holder may since have been bound to
			// another row. NO_POSITION, during a pending update or after removal, skips the
			// report.
			int position = holder.getAdapterPosition();
			if (position != RecyclerView.NO_POSITION && mVideoClickListener != null) {
				mVideoClickListener.onVideoClick(position, mItems.get(position));
			}
		});
		return holder;
	}

	@Override
	public void onBindViewHolder(@NonNull VideoItemHolder holder, int position) {
		holder.bindTo(mItems.get(position), mRequestManager);
	}

	@Override
	public int getItemCount() {
		return mItems.size();
	}

	public void setItems(List<Video> items) {
		mItems.clear();
		mItems.addAll(items);
		notifyDataSetChanged();
	}

	public void addItems(List<Video> items) {
		int start = mItems.size();
		mItems.addAll(items);
		// Only the added range is announced: with 10 items, adding 5 notifies positions 10 through
		// 14.
		notifyItemRangeInserted(start, items.size());
	}
}
