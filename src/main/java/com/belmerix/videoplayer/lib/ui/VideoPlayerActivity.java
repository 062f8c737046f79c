/*
 * Plays one video passed in the starting intent with ExoPlayer and lists the videos related to it.
 * start puts the video and an autoplay flag into the intent, and onCreate reads them back and
 * prepares the player. onCreate also asks the view model's API for related videos, and the
 * response fills the adapter. Tapping a related video logs the tap, starts a new player screen
 * with autoplay on and closes this one. The player is paused in onStop and released in onDestroy,
 * after which it is null.
 */
package com.belmerix.videoplayer.lib.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.home.cobalt.podcasts.R;
import com.belmerix.videoplayer.lib.model.Video;
import com.belmerix.videoplayer.lib.ui.adapter.VideoItemHolder;
import com.belmerix.videoplayer.lib.ui.adapter.VideosAdapter;

import java.util.Collections;

import app.ads.BackgroundScheduler;
import app.ads.Logger;
import app.ads.MainThreadScheduler;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Plays one video's stream and lists the videos related to it; a related video opens in its place.
 */
public class VideoPlayerActivity extends AbsVideoActivity implements PlaybackControl {

	private static final String EXTRA_VIDEO = "video";
	private static final String EXTRA_AUTOPLAY = "autoplay";

	private final CompositeDisposable mDisposable = new CompositeDisposable();

	private SimpleExoPlayer mPlayer;
	private VideosAdapter mRelatedAdapter;

	public static void start(Context context, Video video, boolean autoplay) {
		context.startActivity(new Intent(context, VideoPlayerActivity.class)
				.putExtra(EXTRA_VIDEO, video)
				.putExtra(EXTRA_AUTOPLAY, autoplay));
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Video video = getIntent().getParcelableExtra(EXTRA_VIDEO);
		// Without a video or its URL there is nothing to play, so the screen closes before any
		// view or player is made, and onDestroy then finds no player.
		if (video == null || video.getUrl() == null) {
			finish();
			return;
		}
		setContentView(R.layout.vpl_activity_video_player);
		((TextView) findViewById(R.id.title)).setText(video.getTitle());
		((TextView) findViewById(R.id.description)).setText(video.getDescription());

		mPlayer = new SimpleExoPlayer.Builder(this).build();
		((PlayerView) findViewById(R.id.player_view)).setPlayer(mPlayer);
		mPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(video.getUrl())));
		// Autoplay is false when the extra is missing.
		mPlayer.setPlayWhenReady(getIntent().getBooleanExtra(EXTRA_AUTOPLAY, false));
		mPlayer.prepare();

		mRelatedAdapter = new VideosAdapter(this, this) {
			@NonNull
			@Override
			public VideoItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
				return new VideoItemHolder(inflater.inflate(R.layout.vpl_video_list_item, parent, false));
			}
		};
		RecyclerView related = findViewById(com.belmerix.common_library.R.id.recycler_view);
		related.setAdapter(mRelatedAdapter);

		VideosListViewModel viewModel = new ViewModelProvider(this).get(VideosListViewModel.class);
		// The request runs on the background scheduler and its result arrives on the main thread,
		// where the adapter may be touched. An unsuccessful response, or one without videos,
		// leaves the list empty, and an error is only logged.
		mDisposable.add(viewModel.mVideosApi.related(video.getId())
				.subscribeOn(BackgroundScheduler.get())
				.observeOn(MainThreadScheduler.get())
				.subscribe(response -> {
					if (response.isSuccess() && response.getVideos() != null) {
						mRelatedAdapter.setItems(response.getVideos());
					}
				}, throwable -> Logger.log("error: failed to get related videos, %s", throwable.getMessage())));
	}

	@Override
	public String getScreenName() {
		return "video_player";
	}

	@Override
	int getFixedAdPosition() {
		return 0;
	}

	@Override
	int getRepeatingAdPositions() {
		return 0;
	}

	SimpleExoPlayer getPlayer() {
		return mPlayer;
	}

	@Override
	public void onVideoClick(int position, Video item) {
		onEvent("video_click", Collections.singletonMap("aff", item.getProvider()));
		// Finishing after starting the next screen keeps a single player screen in the stack, so
		// back leaves past every related video opened.
		start(this, item, true);
		finish();
	}

	@Override
	protected void onStop() {
		super.onStop();
		pausePlayback();
	}

	@Override
	protected void onDestroy() {
		// Disposing first stops a pending related-videos result from reaching the adapter while
		// the screen is destroyed.
		mDisposable.dispose();
		release();
		super.onDestroy();
	}

	@Override
	public void pausePlayback() {
		if (mPlayer != null) {
			mPlayer.pause();
		}
	}

	@Override
	public void release() {
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
	}
}
