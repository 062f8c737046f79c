/*
 * Holds one video row's views, looked up once by id, and fills them from a video. It shows the
 * title, the user's name, the duration formatted as elapsed time, and the thumbnail loaded through
 * the given Glide request manager.
 */
package com.belmerix.videoplayer.lib.ui.adapter;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.home.cobalt.podcasts.R;
import com.belmerix.videoplayer.lib.model.Video;

/**
 * One video row: thumbnail, title, channel and duration.
 */
public class VideoItemHolder extends RecyclerView.ViewHolder {

	final ImageView image;
	final TextView title;
	final TextView user;
	protected final TextView duration;

	public VideoItemHolder(@NonNull View itemView) {
		super(itemView);
		image = itemView.findViewById(R.id.image);
		title = itemView.findViewById(R.id.title);
		user = itemView.findViewById(R.id.user);
		duration = itemView.findViewById(R.id.duration);
	}

	protected void bindTo(@Nullable Video item, @NonNull RequestManager requestManager) {
		title.setText(item != null ? item.getTitle() : null);
		user.setText(item != null && item.getUser() != null ? item.getUser().getName() : null);
		duration.setText(item != null ? DateUtils.formatElapsedTime(item.getDuration()) : null);
		// A null item, or a duration of zero or less, hides the field.
		duration.setVisibility(item != null && item.getDuration() > 0 ? View.VISIBLE : View.GONE);
		if (item != null && item.getImage() != null) {
			requestManager.load(item.getImage().getLink()).into(image);
		} else {
			// Clearing cancels any load still bound to this recycled view and drops its old
			// thumbnail.
			requestManager.clear(image);
		}
	}
}
