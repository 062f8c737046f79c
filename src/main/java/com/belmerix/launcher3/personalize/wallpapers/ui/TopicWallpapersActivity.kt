/*
 * Shows one topic's wallpapers in a paged grid with native ads mixed in. onCreate checks the
 * intent extras, which start() always supplies. It then wraps the wallpaper adapter in an ad
 * adapter, sets up the toolbar and recycler view, and loads page 1. Each later page is requested
 * by the endless scroll listener, which advances mPage and calls loadWallpapers again. mAdapter is
 * read by the loader, the scroll callback and the ad wrapper, so onCreate creates it before any of
 * them.
 */
package com.belmerix.launcher3.personalize.wallpapers.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.launcher3.Utilities
import com.android.volley.toolbox.Volley
import com.home.cobalt.podcasts.R
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.belmerix.launcher3.ads.NativeUtil
import com.belmerix.launcher3.data.DataResult
import com.belmerix.launcher3.network.ImageLoader
import com.belmerix.launcher3.personalize.wallpapers.WallpapersViewModel
import com.belmerix.launcher3.personalize.wallpapers.adapter.CollectionWallpapersAdapter
import com.belmerix.launcher3.personalize.wallpapers.model.Wallpaper
import com.belmerix.launcher3.view.EndlessScrollListener
import com.belmerix.launcher3.view.GridSpanItemDecoration
import com.belmerix.launcher3.view.ItemClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.ads.AdLoadedListener
import app.ads.Logger
import app.ads.MoPubAdapterFactory

@AndroidEntryPoint
class TopicWallpapersActivity : Hilt_TopicWallpapersActivity() {

    private val mWallpapersViewModel: WallpapersViewModel by viewModels()

    private var mImageLoader: ImageLoader? = null
    private var mAdapter: CollectionWallpapersAdapter? = null
    private var mTopicId: String? = null
    private var mTopicPhotos = 0
    private var mTopicTitle: String? = null
    private var mTopicSlug: String? = null
    /**
     * One-based page number sent to the view model; only onLoadMore increments it, just before
     * each further request.
     */
    private var mPage = 1

    /**
     * Becomes true only when a successful result carries null data, and from then on onLoadMore
     * refuses to request more pages.
     */
    private var mFinishedLoading = false
    private var mEndlessScrollListener: EndlessScrollListener? = null

    var mNativeWrapper: MoPubRecyclerAdapter? = null

    /**
     * Each call observes a fresh LiveData for the current mPage, so every page gets its own
     * observer tied to this activity's lifecycle.
     */
    private fun loadWallpapers() {
        mWallpapersViewModel.getTopicWallpapers(mTopicId, mPage, PER_PAGE).observe(this,
            Observer { result: DataResult<List<Wallpaper>> ->
                if (result.isSuccessful()) {
                    val wallpapers = result.data
                    if (wallpapers != null) {
                        // The first non-null page replaces the empty list and later pages are
                        // appended, so order follows page order.
                        if (mAdapter!!.itemCount == 0) {
                            mAdapter!!.setItems(wallpapers)
                        } else {
                            mAdapter!!.addItems(wallpapers)
                        }
                    } else {
                        // An empty list does not land here, so only null data ends paging.
                        mFinishedLoading = true
                    }
                }
                // This runs after every result, successful or not, so the scroll listener is
                // updated even when a page fails.
                mEndlessScrollListener?.setLoading()
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        val extras = intent.extras
        // All four keys must be present, though their values may be null; without them the
        // activity closes at once.
        if (extras == null || !extras.containsKey(EXTRA_TOPIC_ID) || !extras.containsKey(EXTRA_TOPIC_PHOTOS) || !extras.containsKey(EXTRA_TOPIC_TITLE) || !extras.containsKey(
                EXTRA_TOPIC_SLUG
            )
        ) {
            Logger.log("onCreate: must provide a collection id, photo count, title, and username")
            finish()
            return
        }
        mTopicId = extras.getString(EXTRA_TOPIC_ID)
        mTopicPhotos = extras.getInt(EXTRA_TOPIC_PHOTOS)
        mTopicTitle = extras.getString(EXTRA_TOPIC_TITLE)
        mTopicSlug = extras.getString(EXTRA_TOPIC_SLUG)
        mAdapter = CollectionWallpapersAdapter(
            this, object : ItemClickListener<Wallpaper> {
                override fun onItemClicked(view: View?, item: Wallpaper, position: Int) {
                    startActivity(WallpaperPreviewActivity.createIntent(this@TopicWallpapersActivity, item))
                }
            })

        val id = getString(R.string.native_personalize)
        // The ad slots fall at adapter position 4 and then every 9 positions after it, so at 4,
        // 13, 22 and so on.
        val mopubAttributes = MoPubNativeAdPositioning.MoPubClientPositioning()
            .addFixedPosition(4).enableRepeatingPositions(9)
        // The wrapper reports positions that include the ad slots, while mAdapter.itemCount counts
        // wallpapers only.
        val nativeWrapper = MoPubAdapterFactory.create(this, mAdapter!!, mopubAttributes, *NativeUtil.getMediumRenderers())
        nativeWrapper.setAdLoadedListener(AdLoadedListener(nativeWrapper, getScreenName(), mFirebaseRequests))
        mNativeWrapper = nativeWrapper

        NativeUtil.setupAds(this, nativeWrapper, id, false)

        val queue = Volley.newRequestQueue(this)
        mImageLoader = ImageLoader(queue)

        setContentView(R.layout.activity_collection_wallpapers)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = mTopicTitle
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        val recyclerView: RecyclerView = findViewById(com.belmerix.common_library.R.id.recycler_view)
        recyclerView.addItemDecoration(GridSpanItemDecoration(Utilities.pxFromDp(8f)))
        mEndlessScrollListener = EndlessScrollListener(recyclerView, object : EndlessScrollListener.OnLoadMoreListener {
            override fun onLoadMore(): Boolean {
                // For example, with 120 topic photos and 50 per page, pages 2 and 3 are requested
                // at counts 50 and 100, and at 120 no further page is requested. Returning true
                // tells the listener a load has started.
                if (!mFinishedLoading && mAdapter!!.itemCount < mTopicPhotos) {
                    mPage++
                    loadWallpapers()
                    return true
                }
                return false
            }
        })
        recyclerView.addOnScrollListener(mEndlessScrollListener!!)

        val lm = recyclerView.layoutManager
        // The span lookup is only installed when the layout file gives the recycler view a grid
        // manager.
        if (lm is GridLayoutManager) {
            val glm = lm
            val spanCount = glm.spanCount
            // ads take the full row, wallpapers a single cell
            glm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (mNativeWrapper != null && mNativeWrapper!!.isAd(position)) spanCount else 1
                }
            }
        }
        // The recycler view shows the ad wrapper, not mAdapter directly, so the span lookup
        // positions match wrapper positions.
        recyclerView.adapter = mNativeWrapper

        // Only page 1 is loaded here, and every later page comes through onLoadMore.
        loadWallpapers()
    }

    override fun onDestroy() {
        // The ad wrapper is destroyed before the activity's own teardown.
        if(mNativeWrapper != null) mNativeWrapper!!.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves the same as the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The same screen name is also passed to the ad-loaded listener in onCreate.
     */
    override fun getScreenName(): String {
        return "market_wallpaper_topic"
    }

    companion object {

        /**
         * The page size sent with each request; it sets how far the wallpaper count grows per page
         * in onLoadMore.
         */
        private const val PER_PAGE = 50

        const val EXTRA_TOPIC_ID = "topicId"
        const val EXTRA_TOPIC_PHOTOS = "topicPhotos"
        const val EXTRA_TOPIC_TITLE = "topicTitle"
        const val EXTRA_TOPIC_SLUG = "topicSlug"

        /**
         * Puts in all four extras that onCreate checks for, so a launch made through start()
         * passes that check.
         */
        @JvmStatic
        fun start(
            context: Context,
            topicId: String?,
            topicPhotos: Int,
            topicTitle: String?,
            topicSlug: String?
        ) {
            val intent = Intent(context, TopicWallpapersActivity::class.java)
            intent.putExtra(EXTRA_TOPIC_ID, topicId)
            intent.putExtra(EXTRA_TOPIC_PHOTOS, topicPhotos)
            intent.putExtra(EXTRA_TOPIC_TITLE, topicTitle)
            intent.putExtra(EXTRA_TOPIC_SLUG, topicSlug)
            context.startActivity(intent)
        }
    }
}
