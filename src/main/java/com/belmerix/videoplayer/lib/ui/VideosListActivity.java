/*
 * Shows a paged, shuffled list of videos with native ads mixed in, plus a search box that hands
 * queries to a separate search screen. onCreate wraps the video adapter in an ad-inserting
 * adapter, wires the views and starts the first load. loadVideos fetches page mPage on a
 * background scheduler and applies the result on the main thread. Further pages come through
 * onLoadMore from the endless-scroll listener, gated by mRemaining, while pull-to-refresh clears
 * the list and restarts from page 1. All subscriptions share mDisposable, which onDestroy
 * disposes.
 */
package com.belmerix.videoplayer.lib.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.home.cobalt.podcasts.R;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.belmerix.launcher3.ads.AdsHelper;
import com.belmerix.launcher3.view.EndlessScrollListener;
import com.belmerix.videoplayer.lib.model.Video;
import com.belmerix.videoplayer.lib.model.VideosResponse;
import com.belmerix.videoplayer.lib.ui.adapter.VideoItemHolder;
import com.belmerix.videoplayer.lib.ui.adapter.VideosAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.AdLoadedListener;
import app.ads.BackgroundScheduler;
import app.ads.Logger;
import app.ads.MainThreadScheduler;
import app.ads.MoPubAdapterFactory;

public class VideosListActivity extends AbsVideoActivity implements EndlessScrollListener.OnLoadMoreListener {

	/**
	 * Number of leading list slots that YouTube items are moved out of on a fresh load; also
	 * returned as the fixed ad position.
	 */
	private static final int FIXED_AD_POSITION = 2;

	/**
	 * Holds every in-flight load so that onDestroy can cancel them and no callback touches views
	 * after the activity is gone.
	 */
	private final CompositeDisposable mDisposable = new CompositeDisposable();

	private EndlessScrollListener mLoadMoreListener;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private TextView mEmptyText;
	private ProgressBar mProgressBar;
	private VideosAdapter mAdapter;
	private MoPubRecyclerAdapter mNativeWrapper;
	private VideosListViewModel mViewModel;
	private EditText mSearchText;

	/**
	 * Item count the server reported as still available. It starts at the maximum so the first
	 * onLoadMore is always allowed, and each non-null response overwrites it.
	 */
	private int mRemaining = Integer.MAX_VALUE;
	/**
	 * Next page to request, counting from 1; it advances only after a non-null response and
	 * pull-to-refresh resets it to 1.
	 */
	private int mPage = 1;

	public static void start(Context context) {
		context.startActivity(new Intent(context, VideosListActivity.class));
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The list adapter is built before the content view because the ad wrapper below needs it;
		// its only override supplies the row layout.
		mAdapter = new VideosAdapter(this, this) {
			@Override
			@NonNull
			public VideoItemHolder onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
				return new VideoItemHolder(inflater.inflate(R.layout.vpl_video_list_item, parent, false));
			}
		};

		String adUnitId = getNativeAdUnitId();
		// The RecyclerView is given this wrapper rather than mAdapter, so ad rows are placed
		// around the video rows using getNativeAdPositioning.
		mNativeWrapper = MoPubAdapterFactory.create(
				this,
				mAdapter,
				getNativeAdPositioning(),
				AdsHelper.defaultPositioning());
		mNativeWrapper.setAdLoadedListener(new AdLoadedListener(mNativeWrapper, getScreenName(), mFirebaseRequests));
		AdsHelper.attachNativeAds(this, mNativeWrapper, adUnitId, false);
		mViewModel = new ViewModelProvider(this).get(VideosListViewModel.class);

		// Every findViewById below depends on this layout having been set first.
		setContentView(R.layout.vpl_activity_videos_list);

		mSearchText = findViewById(R.id.search_text);
		// The keyboard action runs the search and always reports the event as handled, whatever
		// the action id.
		mSearchText.setOnEditorActionListener((v, actionId, event) -> {
			onSearchVideos();
			return true;
		});
		mSearchText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Reset and submit follow the raw text length, so whitespace-only text still
				// enables submit; onSearchVideos then ignores it after trimming.
				findViewById(R.id.search_reset).setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
				findViewById(R.id.search_submit).setEnabled(s.length() > 0);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		findViewById(R.id.search_mag_icon).setOnClickListener(v -> {
			mSearchText.requestFocus();
			showSoftInput(mSearchText);
		});
		findViewById(R.id.search_reset).setOnClickListener(v -> mSearchText.setText(null));
		findViewById(R.id.search_submit).setOnClickListener(v -> onSearchVideos());
		// Sets the initial submit state, since the watcher only reacts to later edits; here the
		// trimmed text is used.
		findViewById(R.id.search_submit).setEnabled(mSearchText.getText().toString().trim().length() > 0);

		mEmptyText = findViewById(R.id.empty_text);
		mProgressBar = findViewById(com.mopub.mobileads.R.id.progress_bar);

		mSwipeRefreshLayout = findViewById(R.id.refresh_layout);
		mSwipeRefreshLayout.setColorSchemeResources(com.belmerix.common_library.R.color.vpl_color_primary);
		mSwipeRefreshLayout.setProgressViewEndTarget(true, 256);
		// Refresh empties the adapter first, so the next response takes the setItems branch in
		// loadVideos, with its YouTube reordering, instead of appending.
		mSwipeRefreshLayout.setOnRefreshListener(() -> {
			mEmptyText.setVisibility(View.GONE);
			mAdapter.setItems(Collections.emptyList());
			mPage = 1;
			loadVideos();
		});

		RecyclerView recyclerView = findViewById(com.belmerix.common_library.R.id.recycler_view);
		// The endless-scroll listener calls onLoadMore as the user nears the end; the field keeps
		// it so that loadVideos can call setLoading on it.
		recyclerView.addOnScrollListener(mLoadMoreListener = new EndlessScrollListener(recyclerView, this));
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				// Hides the keyboard and drops focus from the search box as soon as the user
				// starts dragging the list.
				if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
					hideSoftInput(mSearchText);
					mSearchText.clearFocus();
				}
			}
		});
		recyclerView.setAdapter(mNativeWrapper);

		// First page load; the progress bar stays visible until this request succeeds or fails.
		loadVideos();
	}

	@Override
	public String getScreenName() {
		return "videos_list";
	}

	@Override
	int getFixedAdPosition() {
		return FIXED_AD_POSITION;
	}

	@Override
	int getRepeatingAdPositions() {
		// Unlike the search screen's constant, the repeat interval is derived by AdsHelper from
		// the list row layout.
		return AdsHelper.repeatingAdPositions(this, R.layout.vpl_video_list_item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The four provider items carry a view intent for their policy URL. The last item has no
		// intent and is handled in onOptionsItemSelected.
		menu.add(0, R.id.dailymotion_privacy_policy, 0, R.string.dailymotion_terms_of_service)
			.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.dailymotion_privacy_policy_url))));
		menu.add(0, R.id.youtube_privacy_policy, 1, R.string.youtube_terms_of_service)
			.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.youtube_privacy_policy_url))));
		menu.add(0, R.id.twitch_privacy_policy, 2, R.string.twitch_terms_of_service)
			.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.twitch_privacy_policy_url))));
		menu.add(0, R.id.vimeo_privacy_policy, 3, R.string.vimeo_terms_of_service)
			.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.vimeo_privacy_policy_url))));
		menu.add(0, R.id.self_privacy_policy, 4, R.string.self_privacy_policy);
		return true;
	}

	@Override
	protected void onDestroy() {
		// Disposing first stops pending callbacks from running against views being torn down; the
		// null check guards the ad wrapper.
		mDisposable.dispose();
		if (mNativeWrapper != null) {
			mNativeWrapper.destroy();
		}
		super.onDestroy();
	}

	private void loadVideos() {
		// The package name and version name are sent with each request. If the package lookup
		// fails, the package name is used with an empty version.
		String appId;
		String appVersion;
		try {
			PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
			appId = pi.packageName;
			appVersion = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			appId = getPackageName();
			appVersion = "";
		}
		// The request runs on the background scheduler and its result is delivered on the main
		// thread, where the views are updated.
		mDisposable.add(
				mViewModel.getVideos(appId, appVersion, mPage)
					.subscribeOn(BackgroundScheduler.get())
					.observeOn(MainThreadScheduler.get())
					.subscribe(response -> {
						// Every outcome clears the refresh spinner and the progress bar and calls
						// setLoading on the scroll listener; the error path does the same but
						// shows the error text.
						mSwipeRefreshLayout.setRefreshing(false);
						mLoadMoreListener.setLoading();
						mEmptyText.setVisibility(View.GONE);
						mProgressBar.setVisibility(View.GONE);
						if (response != null) {
							List<Video> videos = response.getVideos();
							if (videos != null && videos.size() > 0) {
								// Each page is shuffled on its own. Later pages are appended as
								// received; only the first page after an empty adapter gets the
								// reordering below.
								Collections.shuffle(videos);
								if (mAdapter.getItemCount() > 0) {
									mAdapter.addItems(videos);
								} else {
									// move youtube videos out of the first positions to the end of the list
									List<Video> buffer = new ArrayList<>();
									try {
										// Slots 0 and 1 are checked repeatedly: removing a YouTube
										// item shifts the next one in, and i-- re-checks the same
										// slot. Example: [Y1, Y2, A, B] becomes [A, B] after the
										// loop and [A, B, Y1, Y2] after the finally block, while
										// an all-YouTube list ends up unchanged.
										for (int i = 0; i < videos.size() && i < FIXED_AD_POSITION; i++) {
											Video video = videos.get(i);
											if ("youtube".equalsIgnoreCase(video.getProvider())) {
												buffer.add(videos.remove(i));
												i--;
											}
										}
									} catch (Exception e) {
										// ignore
									} finally {
										// Re-appending in finally keeps removed items from being
										// lost even if the loop throws.
										if (buffer.size() > 0) {
											videos.addAll(buffer);
										}
									}
									mAdapter.setItems(videos);
								}
							}
							// The remaining count and the page advance even when a page held no
							// videos, so an empty page still moves loading forward.
							mRemaining = response.getRemaining();
							mPage++;
						} else {
							// A null response shows the service-unavailable text without touching
							// mRemaining or mPage, so the next load asks for the same page again.
							mEmptyText.setText(R.string.vpl_error_service_unavailable);
							mEmptyText.setVisibility(View.VISIBLE);
						}
					}, throwable -> {
						Logger.log("error: failed to get videos response, %s", throwable.getMessage());
						mSwipeRefreshLayout.setRefreshing(false);
						mLoadMoreListener.setLoading();
						mEmptyText.setText(R.string.vpl_error_service_unavailable);
						mEmptyText.setVisibility(View.VISIBLE);
						mProgressBar.setVisibility(View.GONE);
					}));
	}

	@Override
	public boolean onLoadMore() {
		// Returns whether a load was started. Once the server reports zero or fewer remaining,
		// reaching the end triggers nothing more.
		if (mRemaining > 0) {
			loadVideos();
			return true;
		}
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.self_privacy_policy) {
			try {
				// The app's own policy URL is looked up by resource name at runtime. If no such
				// string exists, the identifier is 0, getString throws, and a toast is shown
				// instead.
				int resId = getResources().getIdentifier("privacy_policy_url", "string", getPackageName());
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(resId))));
			} catch (Exception e) {
				Toast.makeText(this, "Error finding privacy policy!", Toast.LENGTH_SHORT).show();
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onVideoClick(int position, Video item) {
		// Logs the click, with the item's provider under the "aff" key, before opening the player.
		onEvent("video_click", Collections.singletonMap("aff", item.getProvider()));
		VideoPlayerActivity.start(this, item, true);
	}

	private void onSearchVideos() {
		// Whitespace-only input is ignored. A real query is logged and opens the search screen,
		// and the box is then cleared.
		String search = mSearchText.getText().toString().trim();
		if (!TextUtils.isEmpty(search)) {
			onEvent("video_player_search_submitted", null);
			VideosSearchActivity.start(this, search);
			mSearchText.setText("");
		}
	}
}
