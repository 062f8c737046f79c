/*
 * Shows the offers of one category in a paged list with native ads mixed in; other screens open it
 * through start, passing the category as an intent extra. onCreate builds a CpaOffersAdapter,
 * wraps it in a MoPub adapter that inserts ads among the offers, and attaches that wrapper to the
 * list together with an endless-scroll listener. loadPage asks the view model for one page, using
 * startFrom and resultId as a cursor. Its observer fills or extends the adapter and then advances
 * or clears that cursor, and the cursor decides whether the scroll listener may ask for another
 * page.
 */
package com.belmerix.apps.cpa.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.belmerix.apps.cpa.model.CpaOffer
import com.belmerix.apps.cpa.model.CpaOffersCategory
import com.belmerix.apps.cpa.ui.TabbedMarketFragment.OnOfferClickListener
import com.belmerix.apps.cpa.ui.TabbedMarketFragment.OnOfferOverflowListener
import com.belmerix.launcher3.ads.AdsHelper
import app.ads.AdLoadedListener
import app.ads.MoPubAdapterFactory
import app.ads.MoPubRendererProvider
import com.belmerix.launcher3.ext.ToastHelper
import com.belmerix.launcher3.util.DimensionUtils
import com.belmerix.launcher3.view.SpaceItemDecoration
import com.belmerix.spoco.R
import com.belmerix.spoco.articles.EndlessScrollListener
import com.belmerix.utilities.reporting.ReportingHelper
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import app.ads.Logger
import javax.inject.Inject

@AndroidEntryPoint
class SingleCategoryActivity : Hilt_SingleCategoryActivity(), OnOfferClickListener, OnOfferOverflowListener {

    companion object {

        private const val EXTRA_CATEGORY = "category"

        /**
         * The category may be null; the screen then shows no title and loadPage requests nothing.
         */
        fun start(context: Context, category: CpaOffersCategory?) {
            context.startActivity(
                Intent(context, SingleCategoryActivity::class.java)
                    .putExtra(EXTRA_CATEGORY, category)
            )
        }
    }

    private val viewModel: TabbedMarketViewModel by viewModels()
    /**
     * Read in onCreate and saved in onSaveInstanceState, so it survives recreation; the paging
     * cursor below is not saved, so a recreated screen starts again from the first page.
     */
    private var cpaOffersCategory: CpaOffersCategory? = null
    /**
     * The adapter actually set on the list; it must be destroyed in onDestroy.
     */
    private var nativeWrapper: MoPubRecyclerAdapter? = null
    private var cpaOffersAdapter: CpaOffersAdapter? = null
    /**
     * Index of the first result for the next page; 0 means there is no further page.
     */
    private var startFrom = 0
    /**
     * Cursor token returned with each page and sent back on the next request; set to null once the
     * last page has arrived.
     */
    private var resultId: String? = ""
    private var endlessScroll: EndlessScrollListener? = null

    @Inject
    lateinit var clickHandler: CpaOfferClickHandler

    /**
     * Wraps the base context so ViewPump can take part in view inflation for this activity.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun getScreenName(): String {
        // Falls back to "unknown" without a category; a category named Games gives "market_Games".
        return "market_" + (cpaOffersCategory?.name ?: "unknown")
    }

    override fun onClick(v: View, cpa: CpaOffer, position: Int) {
        // Every click is reported with the source "market", whatever the category.
        clickHandler.handleClick(cpa, position, "market")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the intent; this must run before getScreenName is used below, or
        // the adapter and ad listener would get "market_unknown".
        cpaOffersCategory =
            savedInstanceState?.getParcelable(EXTRA_CATEGORY)
                ?: intent.getParcelableExtra(EXTRA_CATEGORY)

        val cpaOffersAdapter = CpaOffersAdapter(this, getScreenName(), this , this)
        // Puts the first ad at position 2, then repeats ads at an interval AdsHelper computes from
        // the offer item layout.
        val positioning = MoPubNativeAdPositioning.MoPubClientPositioning()
            .addFixedPosition(2)
            .enableRepeatingPositions(
                AdsHelper.getRepeatInterval(this, R.layout.fragment_apps_games_offer_item)
            )
        val adapter = MoPubAdapterFactory.create(this, cpaOffersAdapter, positioning, *MoPubRendererProvider.createAdRenderers())
        adapter.setAdLoadedListener(AdLoadedListener(adapter, getScreenName(), ReportingHelper.getInstance(this)))
        AdsHelper.loadAds(this, adapter, getString(R.string.native_apps_games), false)
        nativeWrapper = adapter
        this.cpaOffersAdapter = cpaOffersAdapter

        setContentView(R.layout.activity_single_category)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true);
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val titleView = findViewById<TextView>(R.id.title)
        titleView.text = cpaOffersCategory?.name
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.addItemDecoration(SpaceItemDecoration(DimensionUtils.dpToPx(8)))
        val endlessScroll = EndlessScrollListener(recyclerView,
            object : EndlessScrollListener.LoadMoreCallback {
                override fun onLoadMore(): Boolean {
                    // startFrom is still 0 before the first response, so scrolling cannot start a
                    // request until a page has set the cursor; the first page comes from the
                    // direct call at the end of onCreate.
                    return if (startFrom > 1 && !TextUtils.isEmpty(resultId)) {
                        loadPage()
                        true
                    } else {
                        false
                    }
                }
            }
        )
        this.endlessScroll = endlessScroll
        recyclerView.addOnScrollListener(endlessScroll)
        recyclerView.adapter = nativeWrapper
        loadPage()
    }

    override fun onDestroy() {
        // Destroys the ad wrapper before the activity itself is torn down.
        nativeWrapper?.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(EXTRA_CATEGORY, cpaOffersCategory)
    }

    private fun loadPage() {
        val local_cpaOffersCategory = cpaOffersCategory
        if (local_cpaOffersCategory != null) {
            val gaId = ReportingHelper.getInstance(this).get("advertising_id")
            val userClass = ReportingHelper.getInstance(this).get("UserClass")
            // Each call creates its own LiveData, which is observed only until it delivers one
            // result.
            val livedata = viewModel.getAppCpaSubCategory(
                gaId,
                userClass,
                local_cpaOffersCategory.id,
                startFrom,
                resultId
            )

            livedata.observe(this) { result ->
                val response = result.getOrNull()
                if (response != null) {
                    val cpaOffersResponse = response.body()
                    val offers = cpaOffersResponse?.cpaOffers

                    // An empty offers list counts as failure, so an empty first page shows the
                    // error toast and closes the screen.
                    if (response.isSuccessful && cpaOffersResponse != null && offers != null && offers.isNotEmpty()) {
                        this.cpaOffersAdapter?.let { adapter ->
                            if (adapter.itemCount == 0) {
                                // The first page replaces the contents; later pages are appended
                                // after what is already shown.
                                adapter.setItems(cpaOffersResponse.cpaOffers)
                            } else {
                                adapter.addItems(cpaOffersResponse.cpaOffers)
                            }
                        }

                        // More results remain: continue after the last one received
                        if (cpaOffersResponse.totalResults > cpaOffersResponse.endResult) {
                            // With totalResults 45 and endResult 20, the next request starts at
                            // 21; once a page ends at 45 the cursor is cleared and onLoadMore
                            // returns false.
                            startFrom = cpaOffersResponse.endResult + 1
                            resultId = cpaOffersResponse.resultId
                        } else {
                            startFrom = 0
                            resultId = null
                        }
                    } else {
                        // A failure closes the screen only when nothing is shown yet. A failed
                        // later page leaves the loaded offers in place. If result holds no
                        // response at all, nothing else happens.
                        Logger.log("loadCategory: error. " + response.errorBody()?.string())
                        // Reads the field, which is non-null once onCreate has finished, so this
                        // checks only whether any offer is shown.
                        if (cpaOffersAdapter != null && cpaOffersAdapter?.itemCount == 0) {
                            ToastHelper.show(this, R.string.toast_an_error_occurred)
                            finish()
                        }
                    }
                }

                // Every result ends the loading state, so a failed page is asked for again.
                endlessScroll?.setLoading()
                // Observe only once: remove the observer after the first result.
                livedata.removeObservers(this)
            }
        }
    }
}
