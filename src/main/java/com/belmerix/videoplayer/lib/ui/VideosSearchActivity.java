/*
 * Shows the results of one search query, passed in the launching intent, as a shuffled list with
 * native ads, and a pulled refresh repeats the same query. onCreate validates the query, wraps
 * SearchAdapter in the ad-inserting adapter, wires the views and calls searchVideos. Each response
 * then replaces the whole list, since results are not paged. Subscriptions live in mDisposable
 * until onDestroy disposes them.
 */
package com.belmerix.videoplayer.lib.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.RequestManager;
import com.home.cobalt.podcasts.R;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.belmerix.launcher3.ads.AdsHelper;
import com.belmerix.videoplayer.lib.model.SearchResponse;
import com.belmerix.videoplayer.lib.model.Video;
import com.belmerix.videoplayer.lib.ui.adapter.VideoClickListener;
import com.belmerix.videoplayer.lib.ui.adapter.VideoItemHolder;
import com.belmerix.videoplayer.lib.ui.adapter.VideosAdapter;

import java.util.Collections;
import java.util.List;

import app.ads.AdLoadedListener;
import app.ads.BackgroundScheduler;
import app.ads.Logger;
import app.ads.MainThreadScheduler;
import app.ads.MoPubAdapterFactory;
import io.reactivex.disposables.CompositeDisposable;

public class VideosSearchActivity extends AbsVideoActivity {

	/**
	 * Ad placement for this screen: the first ad slot and a fixed repeat interval, both returned
	 * by the overrides below.
	 */
	private static final int FIXED_AD_POSITION = 3;
	private static final int REPEATING_AD_POSITIONS = 12;

	/**
	 * Intent extra key that start writes and onCreate reads back.
	 */
	private static final String EXTRA_QUERY = "query";

	private final CompositeDisposable mDisposable = new CompositeDisposable();

	private SwipeRefreshLayout mSwipeRefreshLayout;
	private TextView mEmptyText;
	private ProgressBar mProgressBar;

	private SearchAdapter mAdapter;
	private MoPubRecyclerAdapter mNativeWrapper;
	private VideosSearchViewModel mViewModel;

	private String mQuery;

	public static void start(Context context, String search) {
		Intent intent = new Intent(context, VideosSearchActivity.class);
		intent.putExtra(EXTRA_QUERY, search);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing or empty query closes the screen before any adapter, ad wrapper or layout is
		// set up.
		mQuery = getIntent().getStringExtra(EXTRA_QUERY);
		if (TextUtils.isEmpty(mQuery)) {
			Toast.makeText(this, "Invalid search query", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		mAdapter = new SearchAdapter(this, this);
		String adUnitId = getNativeAdUnitId();
		mNativeWrapper = MoPubAdapterFactory.create(
				this,
				mAdapter,
				getNativeAdPositioning(),
				AdsHelper.defaultPositioning());
		mNativeWrapper.setAdLoadedListener(new AdLoadedListener(mNativeWrapper, getScreenName(), mFirebaseRequests));
		AdsHelper.attachNativeAds(this, mNativeWrapper, adUnitId, false);
		mViewModel = new ViewModelProvider(this).get(VideosSearchViewModel.class);

		setContentView(R.layout.vpl_activity_videos_search);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			// The quoted query is set as the subtitle in a task posted to the toolbar, so it runs
			// after onCreate returns.
			toolbar.post(() -> {
				toolbar.setSubtitle("\"" + mQuery + "\"");
			});
		}

		mEmptyText = findViewById(R.id.empty_text);
		mProgressBar = findViewById(com.mopub.mobileads.R.id.progress_bar);

		mSwipeRefreshLayout = findViewById(R.id.refresh_layout);
		mSwipeRefreshLayout.setColorSchemeResources(com.belmerix.common_library.R.color.vpl_color_primary);
		mSwipeRefreshLayout.setProgressViewEndTarget(true, 256);
		// Refresh clears the list and repeats the same query.
		mSwipeRefreshLayout.setOnRefreshListener(() -> {
			mEmptyText.setVisibility(View.GONE);
			mAdapter.setItems(Collections.emptyList());
			searchVideos();
		});

		RecyclerView recyclerView = findViewById(com.belmerix.common_library.R.id.recycler_view);
		// The RecyclerView gets the ad wrapper, which places ad rows around SearchAdapter's items.
		recyclerView.setAdapter(mNativeWrapper);

		searchVideos();
	}

	@Override
	public String getScreenName() {
		return "videos_search";
	}

	@Override
	int getFixedAdPosition() {
		return FIXED_AD_POSITION;
	}

	@Override
	int getRepeatingAdPositions() {
		return REPEATING_AD_POSITIONS;
	}

	@Override
	protected void onDestroy() {
		// Disposal cancels any pending search. The null check matters because onCreate can finish
		// early, before the ad wrapper exists.
		mDisposable.dispose();
		if (mNativeWrapper != null) {
			mNativeWrapper.destroy();
		}
		super.onDestroy();
	}

	private void searchVideos() {
		mDisposable.add(
				mViewModel.searchVideos(mQuery)
						.subscribeOn(BackgroundScheduler.get())
						.observeOn(MainThreadScheduler.get())
						.subscribe(response -> {
							// The progress and refresh indicators are cleared on every outcome; a
							// null response changes nothing else and leaves the empty text as it
							// was.
							mProgressBar.setVisibility(View.GONE);
							mSwipeRefreshLayout.setRefreshing(false);
							if (response != null) {
								List<Video> videos = response.getVideos();
								if (videos != null && videos.size() > 0) {
									Collections.shuffle(videos);
									// Each response replaces the list outright; there is no append
									// path.
									mAdapter.setItems(videos);
								}
								// The empty text is shown for an unsuccessful response or an empty
								// result, even when videos were set above. Example: success with
								// zero videos and no error message shows the no-results text,
								// while any non-empty error message shows the service-unavailable
								// text.
								if (!response.isSuccess() || videos == null || videos.size() == 0) {
									if (!TextUtils.isEmpty(response.getErrorMsg())) {
										response.getErrorMsg();
										mEmptyText.setText(R.string.vpl_error_service_unavailable);
									} else {
										mEmptyText.setText(R.string.vpl_no_results);
									}
									mEmptyText.setVisibility(View.VISIBLE);
								} else {
									mEmptyText.setVisibility(View.GONE);
								}
							}
						}, throwable -> {
							// A failed request leaves the current list in place and shows the
							// service-unavailable text.
							Logger.log("error: failed to get search response, %s", throwable.getMessage());
							mProgressBar.setVisibility(View.GONE);
							mSwipeRefreshLayout.setRefreshing(false);
							mEmptyText.setText(R.string.vpl_error_service_unavailable);
							mEmptyText.setVisibility(View.VISIBLE);
						}));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's up arrow behaves like the back button.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onVideoClick(int position, Video item) {
		onEvent("video_click", Collections.singletonMap("aff", item.getProvider()));
		VideoPlayerActivity.start(this, item, true);
	}

	/**
	 * Uses the same row layout as the list screen, but its holder hides the duration view.
	 */
	static class SearchAdapter extends VideosAdapter {

		SearchAdapter(Context context, VideoClickListener videoClickListener) {
			super(context, videoClickListener);
		}

		@Override
		@NonNull
		public SearchItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
			return new SearchItemHolder(inflater.inflate(R.layout.vpl_video_list_item, parent, false));
		}

		static class SearchItemHolder extends VideoItemHolder {

			SearchItemHolder(@NonNull View itemView) {
				super(itemView);
			}

			@Override
			protected void bindTo(@Nullable Video item, @NonNull RequestManager requestManager) {
				super.bindTo(item, requestManager);
				// Runs after the base binding, so the duration view ends hidden whatever the base
				// bind set on it.
				duration.setVisibility(View.GONE);
			}
		}
	}
}
