/*
 * Shows an endless, page-by-page list of offers with native ads placed between rows. onCreate
 * wraps AtaOffersAdapter in a MoPub recycler adapter and attaches that wrapper to the
 * RecyclerView, then requests page 1. Each result reaches the ataOffersResponse observer, which
 * appends the offers and stops paging after the last page or a null response. Until then,
 * EndlessScrollListener asks for the next page as the user scrolls. Tapping a row opens
 * AtaOfferActivity with the offer's name.
 */
package com.belmerix.apps.ata.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ads.MoPubAdapterFactory
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.belmerix.apps.ata.model.AtaOffer
import com.belmerix.apps.ata.model.AtaOffersResponse
import com.belmerix.launcher3.ads.AdsHelper
import com.belmerix.launcher3.ads.renderer.AdMobNativeAdRenderer
import com.belmerix.launcher3.ads.renderer.FacebookNativeAdRenderer
import com.belmerix.launcher3.ads.renderer.MintegralNativeAdRenderer
import com.belmerix.launcher3.ads.renderer.MoPubNativeAdRenderer
import com.belmerix.launcher3.ads.renderer.VerizonNativeAdRenderer
import com.belmerix.launcher3.util.FirebaseRequestsActivity
import com.belmerix.launcher3.util.ThemeUtils
import com.belmerix.launcher3.view.AppBarLayoutElevationListener
import com.belmerix.launcher3.view.SpaceItemDecoration
import com.belmerix.spoco.R
import com.belmerix.spoco.articles.EndlessScrollListener

class AtaOffersActivity : FirebaseRequestsActivity() {
    private val ataOffersViewModel: AtaOffersViewModel by viewModels()
    private var adapter: AtaOffersAdapter? = null
    private var adapterWrapper: MoPubRecyclerAdapter? = null
    private var endlessScroller: EndlessScrollListener? = null
    /**
     * The page last requested. It starts at 1 for the first load and is incremented only in
     * onLoadMore, just before the next request.
     */
    private var pageNo = 1
    /**
     * Set once the last page or a null response has arrived and never reset, so onLoadMore asks
     * for no more pages for the rest of this activity's life.
     */
    private var loadFinished = false

    /**
     * Only starts the request; the offers come back through the ataOffersResponse observer
     * registered in onCreate.
     */
    private fun loadPage(pageNo: Int) {
        ataOffersViewModel.getAtaOffers(pageNo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The wrapper must be built from this adapter before the RecyclerView is set up, because
        // line 110 attaches the wrapper, not the plain adapter.
        adapter = AtaOffersAdapter(this) { _: View, item: AtaOffer ->
            startActivity(AtaOfferActivity.createIntent(this, item.name))
        }.also {
            // Ad slots in the wrapped list: the first at position 2, then repeating every 6
            // positions, e.g. 2, 8, 14.
            val positioning = MoPubNativeAdPositioning.MoPubClientPositioning()
                    .addFixedPosition(2)
                    .enableRepeatingPositions(6)
            // All renderers are registered on the wrapper before AdsHelper.loadAds starts loading;
            // the Verizon and MoPub renderers share one layout.
            adapterWrapper = MoPubAdapterFactory.create(this, it, positioning).also { adapter ->
                adapter.registerAdRenderer(AdMobNativeAdRenderer(R.layout.activity_ata_offer_native_ad_content_am))
                adapter.registerAdRenderer(FacebookNativeAdRenderer(R.layout.activity_ata_offer_native_ad_content_fb))
                adapter.registerAdRenderer(VerizonNativeAdRenderer(R.layout.activity_ata_offer_native_ad_content_mp))
                adapter.registerAdRenderer(MintegralNativeAdRenderer(R.layout.activity_ata_offer_native_ad_content_mintegral))
                adapter.registerAdRenderer(MoPubNativeAdRenderer(R.layout.activity_ata_offer_native_ad_content_mp))
                val moPubAdUnitId = getString(R.string.native_cpa_offers)
                AdsHelper.loadAds(this, adapter, moPubAdUnitId, false)
            }
        }

        setContentView(R.layout.activity_ata_offers)

        // adjust toolbar
        findViewById<Toolbar>(R.id.toolbar).also {
            setSupportActionBar(it)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // Tints the close icon with the theme's primary text color; if the drawable cannot be
            // loaded, the default up indicator stays.
            ContextCompat.getDrawable(this, R.drawable.ic_close_white_24dp)?.also { drawable ->
                DrawableCompat.setTint(drawable, ThemeUtils.getAttrColor(this, android.R.attr.textColorPrimary))
                supportActionBar?.setHomeAsUpIndicator(drawable)
            }
        }

        findViewById<RecyclerView>(R.id.recycler_view).also {
            it.addItemDecoration(SpaceItemDecoration(it.resources.getDimensionPixelSize(R.dimen.activity_ata_list_divider_height)))
            findViewById<AppBarLayout>(R.id.app_bar)?.also { appBar ->
                it.addOnScrollListener(AppBarLayoutElevationListener(appBar, 0, it.resources.getDimensionPixelSize(R.dimen.activity_ata_max_app_bar_elevation)))
            }
            EndlessScrollListener(it, object : EndlessScrollListener.LoadMoreCallback {
                // Returning false tells the scroller nothing more will load. Otherwise the next
                // page is requested, and the observer calls setLoading once its response arrives.
                override fun onLoadMore(): Boolean {
                    if (loadFinished) {
                        return false
                    }
                    ++pageNo
                    loadPage(pageNo)
                    return true
                }
            }).also { scroller ->
                it.addOnScrollListener(scroller)
                endlessScroller = scroller
            }
            // The wrapper, not the plain adapter, is attached, so RecyclerView positions include
            // ad slots and differ from indexes into the offer list.
            it.adapter = adapterWrapper
        }

        // observe the list of offers
        ataOffersViewModel.ataOffersResponse.observe(this, object : Observer<AtaOffersResponse?> {
            override fun onChanged(response: AtaOffersResponse?) {
                findViewById<View>(R.id.progress_bar).visibility = View.GONE
                if (response != null) {
                    adapter?.addAll(response.content)
                    // Example: with totalPages 3, page 3 arriving gives 3 >= 3, so no further
                    // pages are requested.
                    if (response.pageNumber >= response.totalPages) {
                        loadFinished = true;
                    }
                } else {
                    // A null response ends paging too, so the list stops growing and nothing is
                    // retried.
                    loadFinished = true;
                }
                endlessScroller?.setLoading()
            }
        })

        // The first request; every later page comes only from onLoadMore.
        loadPage(pageNo)
    }

    override fun onDestroy() {
        // Destroys the ad wrapper before the activity itself is torn down.
        adapterWrapper?.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // same as press back button
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    class AtaOffersAdapter(context: Context, private val listener: (View, AtaOffer) -> Unit) : RecyclerView.Adapter<AtaOffersAdapter.Holder>() {
        private val layoutInflater = LayoutInflater.from(context)

        private val offers = arrayListOf<AtaOffer>()

        /**
         * The old size is captured before appending, so the insertion range starts after the
         * existing rows, e.g. 10 offers plus 5 gives notifyItemRangeInserted(10, 5).
         */
        fun addAll(offers: List<AtaOffer>) {
            val index = getItemCount()
            this.offers += offers
            notifyItemRangeInserted(index, offers.size)
        }

        override fun getItemCount() = offers.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val offer = offers[position]
            Glide.with(holder.itemView)
                .load(offer.featuredImage)
                .into(holder.icon)
            // Both branches set visibility because holders are recycled; INVISIBLE keeps the
            // rating's space, so rows line up with and without metadata.
            offer.metaData?.also {
                holder.text1.text = holder.itemView.resources.getString(R.string.rating_stars_format, it.ratingStars.toString())
                holder.text1.visibility = View.VISIBLE
            } ?: run {
                holder.text1.visibility = View.INVISIBLE
            }
            holder.title.text = offer.title
            // Prefers the metadata description and falls back to the offer's own description when
            // metadata is null.
            holder.summary.text = offer.metaData?.description ?: offer.description
            // Set again on every bind, so a recycled row reports the offer it currently shows.
            holder.itemView.setOnClickListener {
                listener(it, offer)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(layoutInflater.inflate(R.layout.activity_ata_offers_offer, parent, false))
        }

        class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val icon = itemView.findViewById<ImageView>(android.R.id.icon)
            val text1 = itemView.findViewById<TextView>(android.R.id.text1)
            val title = itemView.findViewById<TextView>(android.R.id.title)
            val summary = itemView.findViewById<TextView>(android.R.id.summary)
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, AtaOffersActivity::class.java)
        }
    }
}
