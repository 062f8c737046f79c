/*
 * Hosts the sponsored search feed. It requests pages through SearchFeedViewModel, pushes the
 * returned articles into SearchFeedAdapter, and wraps that adapter with a MoPub native ad adapter;
 * it falls back to a local article cache when offline or when a response fails while nothing is
 * shown. When the server flag for split mode is on, a second SearchFeedAdapter holding the header,
 * first article and a sticky ad is concatenated in front of the ad-wrapped adapter, and the first
 * article of the first page is routed there. mArticles holds the articles loaded so far and is
 * what gets cached on stop and reshuffled on refresh. An endless scroll listener pages until the
 * server reports no more results, after which pull-to-refresh only shuffles the loaded articles.
 */
package com.belmerix.launcher3.search.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ProgressBar;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.launcher3.Utilities;
import com.home.cobalt.podcasts.R;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubNativeAdPositioning;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.belmerix.launcher3.BaseLauncherApp;
import com.belmerix.launcher3.ads.AdsHelper;
import com.belmerix.launcher3.ads.renderer.AdMobNativeAdRenderer;
import com.belmerix.launcher3.ads.renderer.FacebookNativeAdRenderer;
import com.belmerix.launcher3.ads.renderer.MintegralNativeAdRenderer;
import com.belmerix.launcher3.ads.renderer.MoPubNativeAdRenderer;
import com.belmerix.launcher3.ads.renderer.VerizonNativeAdRenderer;
import com.belmerix.launcher3.config.SharedServerValues;
import com.belmerix.launcher3.search.feed.SearchFeedAdapter.OnArticleClickListener;
import com.belmerix.launcher3.util.ArticleClickListener;
import com.belmerix.launcher3.util.FirebaseRequestsActivity;
import com.belmerix.launcher3.util.ThemeUtils;
import com.belmerix.launcher3.view.EndlessScrollListener;
import com.belmerix.launcher3.view.SpaceItemDecoration;
import com.belmerix.spoco.SponsoredContentArticle;
import com.belmerix.spoco.SponsoredContentCache;
import com.belmerix.spoco.SponsoredContentRequest;
import com.belmerix.spoco.SponsoredContentResponse;
import com.belmerix.utilities.network.NetworkUtils;
import com.belmerix.utilities.reporting.ReportingHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import app.ads.AdLoadedListener;
import app.ads.MoPubAdapterFactory;

@Keep
public class SearchFeedFragment extends Fragment {
    private ProgressBar mProgressBar;
    private RecyclerView mArticlesRecycler;
    /**
     * Required: onAttach throws unless the host activity implements it, and it is passed to both
     * adapters.
     */
    private OnArticleClickListener mArticleClickListener;
    /**
     * Optional; when the host implements it, it receives only scroll state changes.
     */
    private ArticleClickListener mScrollOffsetListener;
    private SearchFeedAdapter mAdapter;
    /**
     * Wraps mAdapter and inserts native ads at client-side positions; it is destroyed in
     * onDestroy.
     */
    private MoPubRecyclerAdapter mNativeWrapper;
    private final List<SponsoredContentArticle> mArticles = new ArrayList<>();
    private SwipeRefreshLayout mRefreshLayout;
    private SponsoredContentResponse mResponse;
    private SearchFeedViewModel mViewModel;
    private EndlessScrollListener mEndlessScrollListener;
    /**
     * Set once paging is exhausted and never cleared afterwards, switching reload() from
     * refetching to reshuffling.
     */
    private boolean mShuffleArticles;
    /**
     * Highest fully visible position reached, counted in the recycler's combined adapter, so
     * header, top block and ad rows are included; it is reported on destroy.
     */
    private int mMaxScrollPosition;
    /**
     * Together with mConcatAdapter, non-null only in split mode; the code checks mConcatAdapter to
     * decide which path to take.
     */
    private SearchFeedAdapter mFirstAdapter;
    private ConcatAdapter mConcatAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnArticleClickListener) {
            mArticleClickListener = (OnArticleClickListener)context;
        } else {
            throw new IllegalArgumentException(
                    "Activity must implement SearchFeedAdapter.OnArticleClickListener");
        }

        if (context instanceof ArticleClickListener) {
            mScrollOffsetListener = (ArticleClickListener)context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new SearchFeedAdapter(requireActivity(), mArticleClickListener);

        boolean enableSplit = SharedServerValues.isSearchAdSplitEnabled(requireContext());

        // The first ad goes at position 6 in split mode and 2 otherwise, then repeats at the
        // interval AdsHelper derives for the article row layout. These positions count inside
        // mNativeWrapper only, not the top adapter in front of it.
        MoPubNativeAdPositioning.MoPubClientPositioning positioning =
                new MoPubNativeAdPositioning.MoPubClientPositioning()
                        .addFixedPosition(enableSplit ? 6 : 2)
                        .enableRepeatingPositions(
                                AdsHelper.getRepeatInterval(getContext(),
                                        R.layout.fragment_search_feed_item_article));
        mNativeWrapper = MoPubAdapterFactory.create(requireActivity(), mAdapter, positioning,
                getSearchNativeAdRenderers());
        mNativeWrapper.setAdLoadedListener(
                new AdLoadedListener(mNativeWrapper, getScreenName(),
                        ReportingHelper.getInstance(requireActivity())));

        if (enableSplit) {
            mFirstAdapter = new SearchFeedAdapter(requireActivity(), mArticleClickListener);
            // Order matters: the top block comes first, followed by the ad-wrapped article list.
            mConcatAdapter = new ConcatAdapter(mFirstAdapter, mNativeWrapper);
        }
        String searchNative = getString(R.string.native_search);
        AdsHelper.loadAds(requireActivity(), mNativeWrapper, searchNative, false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_feed, container, false);

        mProgressBar = view.findViewById(R.id.progress_bar);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        int color = ThemeUtils.getAttrColor(view.getContext(), android.R.attr.colorPrimary);
        mRefreshLayout.setColorSchemeColors(color);
        mRefreshLayout.setOnRefreshListener(this::reload);

        // A recreated view gets a new RecyclerView, so a scroll listener bound to the old one is
        // dropped and the field cleared, letting addEndlessScrollListener attach a fresh one. On
        // the first call both fields are still null and nothing is touched.
        removeEndlessScrollListener();
        mArticlesRecycler = view.findViewById(R.id.articles_recycler_view);
        mArticlesRecycler.setItemAnimator(new SlideInUpAnimator(new OvershootInterpolator(1f)));

        mArticlesRecycler.addItemDecoration(new SpaceItemDecoration(Utilities.pxFromDp(8.0F)));

        mArticlesRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (mScrollOffsetListener != null) {
                    mScrollOffsetListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager =
                        (LinearLayoutManager)mArticlesRecycler.getLayoutManager();
                if (layoutManager != null) {
                    // findLastCompletelyVisibleItemPosition returns -1 when no row is fully
                    // visible; Math.max keeps the previous maximum in that case.
                    int lastVisibleItemPosition =
                            layoutManager.findLastCompletelyVisibleItemPosition();

                    mMaxScrollPosition = Math.max(mMaxScrollPosition, lastVisibleItemPosition);
                }
            }
        });
        mArticlesRecycler.setAdapter(mConcatAdapter == null ? mNativeWrapper : mConcatAdapter);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same ViewModel and its LiveData are returned across view
        // recreation.
        mViewModel = new ViewModelProvider(this)
                .get(SearchFeedViewModel.class);
        mViewModel.getResponse().observe(getViewLifecycleOwner(), response -> {
            if ((response != null) && (response.data != null)) {
                mResponse = response.data;
                mRefreshLayout.setRefreshing(false);
                mProgressBar.setVisibility(View.GONE);

                // Called on every response, successful or not, before the articles are handled.
                if (mEndlessScrollListener != null) {
                    mEndlessScrollListener.setLoading();
                }

                List<SponsoredContentArticle> articles = response.data.getArticles();
                if ((mAdapter != null) && (articles != null) && (articles.size() > 0)) {

                    // Only the first page in split mode is divided: articles[0] goes to the top
                    // adapter and the rest to mAdapter. Later pages, or all pages without split
                    // mode, go entirely to mAdapter, whose first call also adds the header.
                    if ((mConcatAdapter != null) && mArticles.isEmpty()) {
                        mFirstAdapter.addTopItems(requireActivity(), articles.get(0));
                        mAdapter.addArticleItems(articles);
                    } else {
                        mAdapter.addArticleItems(requireActivity(), articles);
                    }
                    mArticles.addAll(articles);
                    // Attaches only once per view; later pages reuse the existing listener.
                    addEndlessScrollListener();
                }
            } else {
                if (mEndlessScrollListener != null) {
                    mEndlessScrollListener.setLoading();
                }
                // A failed response falls back to the cache only when nothing is shown yet, so a
                // failure on a later page keeps the articles already loaded.
                if ((mAdapter != null) && (mAdapter.getItemCount() == 0)) {
                    loadCache();
                }
            }
        });
        // Starts the first load after the observer is registered.
        reload();
    }

    @Override
    public void onDestroy() {
        // Nothing is reported when no row past the first was ever fully visible, with a maximum of
        // 0 or -1.
        if (mMaxScrollPosition > 0) {
            Map<String, String> properties = new HashMap<>();
            properties.put("screen", getScreenName());
            properties.put("position", String.valueOf(mMaxScrollPosition));
            queueEvent("view_scrolled", properties);
        }
        if (mNativeWrapper != null) {
            mNativeWrapper.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves whatever mArticles holds each time the fragment stops, including an empty list
        // after a reload whose response has not yet arrived.
        cacheArticles();
    }

    private String getScreenName() {
        return ((FirebaseRequestsActivity)requireActivity()).getScreenName();
    }

    private String getDeviceId() {
        return ((FirebaseRequestsActivity)requireActivity()).getDeviceIdentifier();
    }

    private String getUserClass() {
        return ((FirebaseRequestsActivity)requireActivity()).getUserClass();
    }

    /**
     * Loads on the shared executor and calls back later, so the callback checks that the fragment
     * is still attached and not being removed before touching views. Cached articles replace
     * mArticles, but no endless scroll listener is attached here, so no further pages are
     * requested for cached content.
     */
    private void loadCache() {
        SponsoredContentCache.loadArticles(requireActivity(),
                BaseLauncherApp.getInstance().getExecutorProvider(), articles -> {
                    if (isAdded() && !isRemoving()) {
                        mRefreshLayout.setRefreshing(false);
                        mProgressBar.setVisibility(View.GONE);
                        if (mEndlessScrollListener != null) {
                            mEndlessScrollListener.setLoading();
                        }

                        if (articles != null && (articles.size() > 0)) {
                            mArticles.clear();
                            mArticles.addAll(articles);
                            if (mConcatAdapter != null) {
                                mFirstAdapter.addTopItems(requireActivity(), articles.get(0));
                                mAdapter.addArticleItems(articles);
                            } else {
                                mAdapter.addArticleItems(requireActivity(), articles);
                            }
                        }
                    }
                });
    }

    private void cacheArticles() {
        SponsoredContentCache.saveArticles(requireActivity(),
                BaseLauncherApp.getInstance().getExecutorProvider(), mArticles);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void queueEvent(@NonNull String eventName, @Nullable Map<String, String> parameters) {
        // A null map logs the event without parameters.
        if (parameters == null) {
            ((FirebaseRequestsActivity)requireActivity()).onEvent(eventName);
        } else {
            ((FirebaseRequestsActivity)requireActivity()).onEvent(eventName, parameters);
        }
    }

    /**
     * Two modes: after paging has ended, pull-to-refresh reorders the articles already loaded
     * without any network call; otherwise all state is cleared and the first page is requested, or
     * the cache is used when offline.
     */
    private void reload() {
        if (mShuffleArticles && (mArticles.size() > 0)) {

            mRefreshLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);

            List<SponsoredContentArticle> shuffledArticles = new ArrayList<>(mArticles);
            Collections.shuffle(shuffledArticles);
            if (mFirstAdapter != null) {
                // Both adapters are emptied so the shuffled list replaces the rows rather than
                // being appended; without split mode the empty count makes addArticleItems add the
                // header again.
                mFirstAdapter.setItems(null);
            }
            mAdapter.setItems(null);

            if (mConcatAdapter != null) {
                mFirstAdapter.addTopItems(requireActivity(), shuffledArticles.get(0));
                mAdapter.addArticleItems(shuffledArticles);
            } else {
                mAdapter.addArticleItems(requireActivity(), shuffledArticles);
            }
        } else {
            // Clearing mResponse keeps the endless listener from paging off a stale response until
            // the new first page arrives.
            mResponse = null;
            mArticles.clear();
            if (mFirstAdapter != null) {
                mFirstAdapter.setItems(null);
            }
            mAdapter.setItems(null);
            if (NetworkUtils.isConnected(requireActivity())) {
                // First-page request: unlike the paging request in addEndlessScrollListener, it
                // carries no result id or start offset.
                loadPage(new SponsoredContentRequest(getDeviceId(),
                        getUserClass(), getScreenName(),
                        requireActivity().getPackageName(), 2001064));
            } else {
                loadCache();
            }
        }
    }

    private void loadPage(SponsoredContentRequest request) {
        mViewModel.setRequest(request);
    }

    /**
     * Shared by the fragment's ad wrapper and the adapter's sticky ad item; the Verizon and MoPub
     * renderers use the same layout.
     */
    public static MoPubAdRenderer<?>[] getSearchNativeAdRenderers() {
        List<MoPubAdRenderer<?>> renderers = new ArrayList<>();
        renderers.add(new AdMobNativeAdRenderer(R.layout.native_ad_search_admob));
        renderers.add(new FacebookNativeAdRenderer(R.layout.native_ad_search_facebook));
        renderers.add(new VerizonNativeAdRenderer(R.layout.native_ad_search_mopub));
        renderers.add(new MintegralNativeAdRenderer(R.layout.native_ad_search_mintegral));
        renderers.add(new MoPubNativeAdRenderer(R.layout.native_ad_search_mopub));
        MoPubAdRenderer<?>[] result = new MoPubAdRenderer[renderers.size()];
        return renderers.toArray(result);
    }

    private void addEndlessScrollListener() {
        if (mEndlessScrollListener == null) {
            mEndlessScrollListener = new EndlessScrollListener(mArticlesRecycler, () -> {
                // Paging continues while the last delivered index is below the total: for example,
                // end 20 of 50 requests results from 21 under the same result id. Returning true
                // signals that a load was started.
                if ((mResponse != null) &&
                        (mResponse.getEndResult() < mResponse.getTotalResults())) {
                    loadPage(new SponsoredContentRequest(getDeviceId(), getUserClass(),
                            getScreenName(), requireActivity().getPackageName(),
                            2001064, mResponse.getResultId(),
                            mResponse.getEndResult() + 1));
                    return true;
                } else {
                    // no more pages: further refreshes shuffle the loaded articles
                    removeEndlessScrollListener();
                    mShuffleArticles = true;
                    return false;
                }
            });

            mArticlesRecycler.addOnScrollListener(mEndlessScrollListener);
        }
    }

    /**
     * Clears the field even when no listener is attached, so the next addEndlessScrollListener
     * always creates a new listener.
     */
    private void removeEndlessScrollListener () {
        if (mEndlessScrollListener != null) {
            mArticlesRecycler.removeOnScrollListener(mEndlessScrollListener);
        }
        mEndlessScrollListener = null;
    }
}
