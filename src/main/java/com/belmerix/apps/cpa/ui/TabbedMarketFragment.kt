/*
 * Shows one category of CPA offers as a paged list with native ads mixed in, and loads more pages
 * as the user scrolls. onCreate picks the category from the arguments, builds the offers adapter
 * with its click and overflow-menu handlers, and wraps it in a MoPub ad adapter. onCreateView adds
 * an endless-scroll listener that calls loadPage only while moreResults is true, and onViewCreated
 * asks for the first page. Each loadPage call observes the view model's LiveData once and passes a
 * successful, non-empty response to processOfferResponse. That method stores endResult, resultId
 * and moreResults for the next request.
 */
package com.belmerix.apps.cpa.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.belmerix.apps.cpa.model.CpaOffer
import com.belmerix.apps.cpa.model.CpaOffersCategory
import com.belmerix.apps.cpa.model.CpaOffersResponse
import com.belmerix.launcher3.ads.AdsHelper
import com.belmerix.launcher3.util.DimensionUtils
import com.belmerix.launcher3.view.SpaceItemDecoration
import com.belmerix.spoco.R
import com.belmerix.spoco.articles.EndlessScrollListener
import com.belmerix.utilities.reporting.ReportingHelper
import dagger.hilt.android.AndroidEntryPoint
import app.ads.AdLoadedListener
import app.ads.Logger
import app.ads.MoPubAdapterFactory
import app.ads.MoPubRendererProvider
import javax.inject.Inject
import retrofit2.Response

@AndroidEntryPoint
class TabbedMarketFragment : Hilt_TabbedMarketFragment() {
    private val viewModel: TabbedMarketViewModel by activityViewModels()

    @Inject
    lateinit var cpaClickHandler: CpaOfferClickHandler
    /**
     * Set in onCreate from ARG_CATEGORY, or to a "featured" category with id 0 when no argument is
     * given, so loadPage's null check only matters before onCreate.
     */
    private var cpaOffersCategory: CpaOffersCategory? = null
    private var endlessScroll: EndlessScrollListener? = null
    private var progressBar: ProgressBar? = null
    private var cpaOffersAdapter: CpaOffersAdapter? = null
    private var nativeWrapper: MoPubRecyclerAdapter? = null
    /**
     * Gates the endless-scroll callback, so no request is made once the server reports no further
     * results.
     */
    private var moreResults = false
    /**
     * Paging cursor from the last response, sent back to the server unchanged with the next
     * request.
     */
    private var resultId: String? = null
    /**
     * The last result index received; loadPage asks for endResult + 1, so the first request starts
     * at 1 and a page ending at 20 is followed by a request starting at 21.
     */
    private var endResult = 0
    private fun getScreenName(): String {
        return "market_" + (cpaOffersCategory?.name ?: "unknown")
    }

    private fun loadPage() {
        if (cpaOffersCategory == null) {
            return
        }
        val advertisingId =
            ReportingHelper.getInstance(requireActivity()).get("advertising_id")
        val userClass = ReportingHelper.getInstance(requireActivity()).get("UserClass")
        // The advertising id and user class come from ReportingHelper and are passed with the
        // category id and paging cursor.
        val viewLiveData = viewModel.getAppCpaSubCategory(
            advertisingId, userClass, cpaOffersCategory!!.id, endResult + 1, resultId
        )
        val owner = viewLifecycleOwner
        viewLiveData.observe(owner) { response: Result<Response<CpaOffersResponse?>?> ->
            val apiResponse = response.getOrNull()
            if (apiResponse != null) {
                val offersResponse = apiResponse.body()
                // An empty or null offer list is treated like an error: nothing is added and
                // moreResults keeps its previous value; only the loading state is cleared.
                if (apiResponse.isSuccessful && offersResponse != null && offersResponse.cpaOffers != null && !offersResponse.cpaOffers!!
                        .isEmpty()
                ) {
                    processOfferResponse(offersResponse)
                } else {
                    endlessScroll?.setLoading()
                    Logger.log("loadPage: error. " + apiResponse.errorBody()?.string())
                }
            } else {
                // A Result with no value takes the same path as a failed response, and the paging
                // state is left unchanged.
                endlessScroll?.setLoading()
            }
            // observe only once
            viewLiveData.removeObservers(owner)
        }
    }

    fun processOfferResponse(offersResponse: CpaOffersResponse?) {
        // The loading state is cleared before the null check, so it is cleared even when no
        // response is given.
        endlessScroll?.setLoading()
        if (offersResponse != null) {
            endResult = offersResponse.endResult
            resultId = offersResponse.resultId
            // For example, totalResults 50 with endResult 20 gives true; at endResult 50 it gives
            // false and scrolling stops loading.
            moreResults = offersResponse.totalResults > offersResponse.endResult
            // An empty adapter means this is the first page, so its items replace the contents;
            // later pages are appended.
            if (cpaOffersAdapter != null && cpaOffersAdapter!!.getItemCount() == 0) {
                cpaOffersAdapter?.setItems(offersResponse.cpaOffers)
            } else {
                cpaOffersAdapter?.addItems(offersResponse.cpaOffers)
            }
            cpaOffersAdapter?.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        cpaOffersCategory = args?.getParcelable<CpaOffersCategory>(ARG_CATEGORY) ?: CpaOffersCategory(
            0,
            getString(R.string.featured),
            0,
            "",
            0
        )

        // A tap sends the offer to cpaClickHandler with source "market"; the trailing lambda opens
        // a one-item popup whose entry sends it with "market_overflow".
        cpaOffersAdapter = CpaOffersAdapter(
            requireActivity(),
            getScreenName(),
            { _: View, cpa: CpaOffer, position: Int ->
                cpaClickHandler.handleClick(
                    cpa, position, "market"
                )
            },
        ) { v: View, offer: CpaOffer, position: Int ->
            val popupMenu = PopupMenu(requireActivity(), v)
            popupMenu.menu.add(Menu.NONE, 1, 1, R.string.view_more)
                .setOnMenuItemClickListener {
                    cpaClickHandler.handleClick(
                        offer, position, "market_overflow"
                    )
                    true
                }
            popupMenu.show()
        }

        // The first ad goes at position 2, then ads repeat at an interval that AdsHelper works out
        // from the offer item layout.
        val adPositioning = MoPubNativeAdPositioning.MoPubClientPositioning()
            .addFixedPosition(2)
            .enableRepeatingPositions(
                AdsHelper.getRepeatInterval(
                    requireActivity(),
                    R.layout.fragment_apps_games_offer_item
                )
            )
        // This wrapper, not cpaOffersAdapter, becomes the RecyclerView's adapter in onCreateView,
        // so the list's positions include ad slots.
        val wrapper = MoPubAdapterFactory.create(
            requireActivity(),
            cpaOffersAdapter!!,
            adPositioning,
            *MoPubRendererProvider.createAdRenderers()
        )
        wrapper.setAdLoadedListener(
            AdLoadedListener(
                wrapper,
                getScreenName(),
                ReportingHelper.getInstance(requireActivity())
            )
        )
        wrapper.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // The progress bar shows while the offers adapter is empty and hides once it has
                // items; the null checks cover changes before a view exists.
                if (cpaOffersAdapter != null && progressBar != null) {
                    progressBar!!.visibility =
                        if (cpaOffersAdapter!!.getItemCount() == 0) View.VISIBLE else View.GONE
                }
            }
        })
        AdsHelper.loadAds(this, wrapper, getString(R.string.native_apps_games), false)
        nativeWrapper = wrapper
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_apps_games, container, false)
        progressBar = view.findViewById(R.id.progress_bar)
        // Stays visible until the first data change reports items.
        progressBar!!.visibility = View.VISIBLE
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        val paddingSize = DimensionUtils.dpToPx(8)
        val bottomInset = DimensionUtils.getBottomInset(requireActivity())
        // The extra bottom padding equal to the bottom inset lets the last item scroll clear of
        // the screen's bottom inset.
        recyclerView.setPadding(
            paddingSize,
            paddingSize,
            paddingSize,
            paddingSize + bottomInset
        )
        recyclerView.addItemDecoration(SpaceItemDecoration(paddingSize))
        // Returns true when it started a load and false when the server has reported no more
        // results.
        endlessScroll = EndlessScrollListener(recyclerView) {
            if (moreResults) {
                loadPage()
                true
            } else {
                false
            }
        }
        recyclerView.addOnScrollListener(endlessScroll!!)
        recyclerView.setAdapter(nativeWrapper)
        return view
    }

    override fun onDestroy() {
        // The ad wrapper is created in onCreate rather than per view, so it is destroyed here and
        // not in onDestroyView.
        if (nativeWrapper != null) {
            nativeWrapper!!.destroy()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first page is requested here because loadPage observes with viewLifecycleOwner,
        // which exists only once the view is created.
        loadPage()
    }

    fun interface OnOfferClickListener {
        fun onClick(view: View, offer: CpaOffer, position: Int)
    }

    fun interface OnOfferOverflowListener {
        fun onClick(view: View, offer: CpaOffer, position: Int)
    }

    companion object {
        private const val ARG_CATEGORY = "category"
        /**
         * No arguments are set, so a fragment made here always shows the featured fallback
         * category from onCreate.
         */
        fun newInstance(): TabbedMarketFragment {
            return TabbedMarketFragment()
        }
    }
}
