/*
 * Shows one wallpaper collection as a paged grid with native ads mixed in. The start helper puts
 * the collection id, photo count, title and user into intent extras, and onCreate finishes at once
 * unless all four are present. onCreate then wraps the wallpaper adapter in an ad adapter and sets
 * up the toolbar and grid. It also registers a scroll listener that asks for the next page. Each
 * page arrives through a LiveData from the view model; its observer fills or extends the adapter
 * and then hands control back to the scroll listener. Paging stops once a successful response has
 * no data, or once the adapter holds as many wallpapers as the collection's photo count.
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
import com.belmerix.launcher3.ads.AdsHelper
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
class CollectionWallpapersActivity : Hilt_CollectionWallpapersActivity() {

    companion object {

        /**
         * Page size sent with every request; together with mPage it selects which slice of the
         * collection comes back.
         */
        private const val PER_PAGE = 50

        /**
         * These keys are shared by start and onCreate, and onCreate needs all four to be present
         * before it builds anything.
         */
        const val EXTRA_COLLECTION_ID = "collectionId"
        const val EXTRA_COLLECTION_PHOTOS = "collectionPhotos"
        const val EXTRA_COLLECTION_TITLE = "collectionTitle"
        const val EXTRA_COLLECTION_USER = "collectionUser"

        @JvmStatic
        fun start(context: Context,
                  collectionId: String?,
                  collectionPhotos: Int,
                  collectionTitle: String?,
                  collectionUser: String?) {
            val intent = Intent(context, CollectionWallpapersActivity::class.java)
            intent.putExtra(EXTRA_COLLECTION_ID, collectionId)
            intent.putExtra(EXTRA_COLLECTION_PHOTOS, collectionPhotos)
            intent.putExtra(EXTRA_COLLECTION_TITLE, collectionTitle)
            intent.putExtra(EXTRA_COLLECTION_USER, collectionUser)
            context.startActivity(intent)
        }
    }

    private val mWallpapersViewModel : WallpapersViewModel by viewModels()

    private var mAdapter: CollectionWallpapersAdapter? = null
    var mNativeWrapper: MoPubRecyclerAdapter? = null
    private var mImageLoader: ImageLoader? = null
    /**
     * Page numbers start at 1, and onLoadMore increments this before each further request, so the
     * second request asks for page 2.
     */
    private var mPage = 1
    private var mEndlessScrollListener: EndlessScrollListener? = null
    private var mCollectionId: String? = null
    /**
     * Upper bound for paging, compared with the wallpaper adapter's count, which excludes ads.
     * With 120 photos and full pages of 50, the adapter holds 100 after page 2, so page 3 is
     * requested. After page 3 it holds 120, which is not below 120, so loading stops.
     */
    private var mCollectionPhotos = 0
    private var mCollectionTitle: String? = null
    private var mCollectionUser: String? = null
    /**
     * Set once and never cleared; after that, onLoadMore always returns false.
     */
    private var mFinishedLoading = false

    /**
     * Loads the current page of wallpapers for the collection and
     * adds them to the adapter.
     */
    private fun loadWallpapers() {
        // Each call registers a new observer tied to this activity's lifecycle, so updates stop
        // when the activity is destroyed.
        mWallpapersViewModel.getWallpapers(mCollectionId, mPage, PER_PAGE).observe(this, object :  Observer<DataResult<List<Wallpaper>>>{
            override fun onChanged(response: DataResult<List<Wallpaper>>) {
                // Parse the response into a list of wallpapers
                if (response.isSuccessful()) {
                    val body: List<Wallpaper>? = response.data
                    if (body != null) {
                        // An empty adapter means this is the first page, so it replaces the
                        // contents; any later page is appended.
                        if (mAdapter!!.itemCount == 0) {
                            mAdapter!!.setItems(body)
                        } else {
                            mAdapter!!.addItems(body)
                        }
                    } else {
                        // No more wallpapers; stop requesting further pages.
                        mFinishedLoading = true
                    }
                }

                // We can let the scroll listener load more items now if it needs to.
                if (mEndlessScrollListener != null) {
                    // This runs for failed responses as well as successful ones, not only after
                    // items are added.
                    mEndlessScrollListener!!.setLoading()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent: Intent = intent
        val bundle = intent.extras
        // Only the presence of the keys is checked. start can store null strings, so
        // mCollectionId, the title or the user may still be null here.
        if (bundle != null
                && bundle.containsKey(EXTRA_COLLECTION_ID)
                && bundle.containsKey(EXTRA_COLLECTION_PHOTOS)
                && bundle.containsKey(EXTRA_COLLECTION_TITLE)
                && bundle.containsKey(EXTRA_COLLECTION_USER)) {
            mCollectionId = bundle.getString(EXTRA_COLLECTION_ID)
            mCollectionPhotos = bundle.getInt(EXTRA_COLLECTION_PHOTOS)
            mCollectionTitle = bundle.getString(EXTRA_COLLECTION_TITLE)
            mCollectionUser = bundle.getString(EXTRA_COLLECTION_USER)
            // Tapping a wallpaper opens its preview screen.
            val adapter = CollectionWallpapersAdapter(this, object : ItemClickListener<Wallpaper> {
                override fun onItemClicked(view: View?, item: Wallpaper, position: Int) {
                    startActivity(WallpaperPreviewActivity.createIntent(this@CollectionWallpapersActivity, item))
                }
            })
            val nativeAdUnitId = getString(R.string.native_personalize)
            // The first ad slot is placed at position 4, followed by a repeating interval of 9
            // between ads.
            val positioning = MoPubNativeAdPositioning.MoPubClientPositioning()
                    .addFixedPosition(4)
                    .enableRepeatingPositions(9)
            val adRenderers = AdsHelper.getMediumRenderers()
            // The wrapper, not mAdapter, becomes the RecyclerView's adapter. Grid positions
            // therefore include ad slots, while mAdapter.itemCount counts only wallpapers.
            val nativeAd = MoPubAdapterFactory.create(this, adapter, positioning, *adRenderers)
            nativeAd.setAdLoadedListener(AdLoadedListener(nativeAd, getScreenName(), mFirebaseRequests))
            mNativeWrapper = nativeAd
            AdsHelper.loadAds(this, nativeAd, nativeAdUnitId, false)
            // Assigned before loadWallpapers and the scroll listener can run, since both
            // dereference mAdapter with !!.
            mAdapter = adapter

            // Create an instance of the image loader.
            val queue = Volley.newRequestQueue(this)
            mImageLoader = ImageLoader(queue)

            // Create activity content.
            setContentView(R.layout.activity_collection_wallpapers)
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            setSupportActionBar(toolbar)
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.title = mCollectionTitle
                actionBar.subtitle = "By: $mCollectionUser"
                actionBar.setDisplayHomeAsUpEnabled(true)
            }
            val recyclerView = findViewById<RecyclerView>(com.belmerix.common_library.R.id.recycler_view)

            // Add 8dp spacing between grid items.
            val padding = Utilities.pxFromDp(8f)
            val divider: RecyclerView.ItemDecoration = GridSpanItemDecoration(padding)
            recyclerView.addItemDecoration(divider)

            // Set up the grid to be "endless".
            val listener: EndlessScrollListener = EndlessScrollListener(recyclerView, object : EndlessScrollListener.OnLoadMoreListener {
                override fun onLoadMore(): Boolean {
                    // If we haven't reached the end of the collection, load more wallpapers.
                    return if (!mFinishedLoading && mAdapter!!.itemCount < mCollectionPhotos) {
                        // The page is advanced before the request, so loadWallpapers reads the new
                        // page number.
                        mPage++
                        loadWallpapers()
                        // Returning true reports that a load has started. False lets the listener
                        // know there is nothing more to fetch.
                        true
                    } else {
                        false
                    }
                }
            })
            mEndlessScrollListener = listener
            recyclerView.addOnScrollListener(listener)

            // Deal with ads, set the adapter.
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is GridLayoutManager) {
                // The span count is read once here and captured by the lookup below.
                val spanCount = (layoutManager as GridLayoutManager).spanCount
                (layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Ad positions take a full row; each wallpaper takes a single cell.
                        return if (mNativeWrapper != null && mNativeWrapper!!.isAd(position)) {
                            spanCount
                        } else 1
                    }
                }
            }

            // Initialize with the first page of wallpapers.
            recyclerView.adapter = mNativeWrapper
            // The first page is requested only after the ad wrapper is attached and the scroll
            // listener is registered.
            loadWallpapers()
        } else {
            Logger.error("onCreate: must provide a collection id, photo count, title, and username")
            // Without the required extras, the activity ends without ever setting a content view.
            finish()
        }
    }

    /**
     * The ad wrapper is destroyed before the superclass teardown runs.
     */
    override fun onDestroy() {
        if (mNativeWrapper != null) {
            mNativeWrapper!!.destroy()
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow, enabled in onCreate, acts the same as the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * This name is passed to AdLoadedListener when the native ad wrapper is set up.
     */
    override fun getScreenName(): String {
        return "market_wallpaper_collection"
    }
}
