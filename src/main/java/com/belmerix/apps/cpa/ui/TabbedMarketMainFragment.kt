/*
 * Shows offer categories in a list, with native ad slots mixed in, and fills each category's row
 * with offers fetched on demand. In onCreate the categories adapter is built from the fragment
 * arguments and wrapped in an ad-placing adapter, and that wrapper, not the raw adapter, becomes
 * the RecyclerView adapter in onCreateView. The categories adapter calls back into
 * loadCategoryOffers for each category. That call hands back a per-category adapter at once and
 * fills it either from the in-memory response cache or from a single network result. Device id,
 * user class and screen name come from the host activity captured in onAttach.
 */
package com.belmerix.apps.cpa.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.belmerix.apps.cpa.model.CpaOffer
import com.belmerix.apps.cpa.model.CpaOffersCategory
import com.belmerix.apps.cpa.model.CpaOffersResponse
import com.belmerix.launcher3.ads.AdsHelper
import androidx.fragment.app.activityViewModels
import com.belmerix.launcher3.util.DimensionUtils
import com.belmerix.launcher3.util.FirebaseRequestsActivity
import com.belmerix.launcher3.view.SpaceItemDecoration
import com.belmerix.spoco.R
import com.belmerix.utilities.reporting.ReportingHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ads.AdLoadedListener
import app.ads.Logger
import app.ads.MoPubAdapterFactory
import app.ads.MoPubRendererProvider

@AndroidEntryPoint
class TabbedMarketMainFragment : Hilt_TabbedMarketMainFragment(),
    CpaCategoriesAdapter.Listener {

    private val viewModel: TabbedMarketViewModel by activityViewModels()

    private var cpaCategoriesAdapter: CpaCategoriesAdapter? = null
    private var nativeWrapper: MoPubRecyclerAdapter? = null
    private var requestsActivity: FirebaseRequestsActivity? = null
    @Inject
    lateinit var clickHandler: CpaOfferClickHandler

    /**
     * Holds only responses that succeeded and had a non-empty offer list, so a failed or empty
     * category is requested again on its next load.
     */
    val offersResponses: MutableMap<CpaOffersCategory, CpaOffersResponse> = HashMap()
    private val adapters: MutableMap<CpaOffersCategory, CpaCategoryAdapter> = HashMap()

    /**
     * Creates at most one adapter per category and reuses it afterwards, with this fragment set as
     * its click listener.
     */
    private fun getCpaCategoryAdapter(category: CpaOffersCategory): CpaCategoryAdapter {
        var adapter = adapters[category]

        if (adapter == null) {
            adapter = CpaCategoryAdapter(requireActivity(), category.name!!)
            adapter.setListener(this)
            adapters[category] = adapter
        }

        return adapter
    }

    private fun getDeviceId(): String {
        // Falls back to an empty string when no host activity has been captured. The same holds
        // for the screen name and user class below.
        return if (requestsActivity != null) requestsActivity!!.getDeviceIdentifier().orEmpty() else ""
    }

    private fun getScreenName(): String {
        return if (requestsActivity != null) requestsActivity!!.getScreenName() else ""
    }

    private fun getUserClass(): String {
        return if (requestsActivity != null) requestsActivity!!.getUserClass().orEmpty() else ""
    }

    private var cpaOffersCategories: List<CpaOffersCategory>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a FirebaseRequestsActivity, otherwise the cast throws. Running before
        // onCreate means getScreenName can already use it there.
        requestsActivity = context as FirebaseRequestsActivity?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // newInstance always stores a list here, which may be empty.
        cpaOffersCategories = arguments?.getParcelableArrayList(ARG_CATEGORIES)

        val adapter = CpaCategoriesAdapter(requireContext(), this, cpaOffersCategories)
        // Puts the first ad slot at position 2 and then repeats one every 6 positions after it.
        val positioning = MoPubNativeAdPositioning.MoPubClientPositioning()
            .addFixedPosition(2)
            .enableRepeatingPositions(6)
        val wrapper = MoPubAdapterFactory.create(
            requireActivity(),
            adapter,
            positioning,
            *MoPubRendererProvider.createAdRenderers()
        )

        val screenName = getScreenName()
        wrapper.setAdLoadedListener(AdLoadedListener(wrapper, screenName,
            ReportingHelper.getInstance(requireActivity())
        ))
        AdsHelper.loadAds(this, wrapper, getString(R.string.native_apps_games), false)

        // Both objects are created once per fragment instance, so they outlive view re-creation.
        // Only the wrapper is torn down, in onDestroy.
        nativeWrapper = wrapper
        cpaCategoriesAdapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_apps_games, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        val defaultPadding = DimensionUtils.dpToPx(8)
        recyclerView.setPadding(
            defaultPadding,
            defaultPadding,
            defaultPadding,
            DimensionUtils.getNavigationBarHeight(requireActivity()) + defaultPadding
        )
        recyclerView.addItemDecoration(SpaceItemDecoration(defaultPadding))
        // Uses the ad wrapper so that ad rows and category rows share one list.
        recyclerView.adapter = nativeWrapper
        return view
    }

    override fun onDestroy() {
        nativeWrapper?.destroy()
        super.onDestroy()
    }

    override fun onViewMoreClick(v: View, category: CpaOffersCategory) {
        SingleCategoryActivity.start(requireActivity(), category)
    }

    override fun onItemClicked(v: View, item: CpaOffer, position: Int) {
        clickHandler.handleClick(item, position, "market")
    }

    /**
     * Returns the adapter before any data arrives, so the caller can bind it right away. A cached
     * response fills it synchronously. Otherwise it is filled when the request's single result is
     * delivered. It observes with viewLifecycleOwner, so it may only be called while the view
     * exists.
     */
    override fun loadCategoryOffers(category: CpaOffersCategory): CpaCategoryAdapter {
        val categoryAdapter = getCpaCategoryAdapter(category)
        val cachedResponse = offersResponses[category]

        if (cachedResponse != null) {
            categoryAdapter.setItems(cachedResponse.cpaOffers)
        } else {
            val liveData = viewModel
                .getAppCpaSubCategory(
                    getDeviceId(),
                    getUserClass(),
                    category.id,
                    0,
                    null
                )
            // Handles a single emission, then stops observing.
            liveData.observe(viewLifecycleOwner) { result ->
                result.getOrNull()?.let { response ->
                    val body = response.body()
                    val items = body?.cpaOffers

                    // Treats a missing body, a missing list or an empty list like an HTTP error:
                    // the response is logged and not cached. A thrown exception gives a null from
                    // getOrNull and is skipped silently.
                    if (response.isSuccessful && body != null && items != null && items.isNotEmpty()
                    ) {
                        offersResponses[category] = body
                        categoryAdapter.setItems(body.cpaOffers)
                    } else {
                        Logger.log("loadCategoryOffers: error. " + response.errorBody()?.string())
                    }
                }
                // Each call gets its own LiveData, so removing the observers stops only this
                // request. It runs after failures as well.
                liveData.removeObservers(viewLifecycleOwner)
            }
        }

        return categoryAdapter
    }

    companion object {
        private const val ARG_CATEGORIES = "categories"

        /**
         * A null list becomes an empty list, so the argument is always present.
         */
        fun newInstance(cpaCategories: List<CpaOffersCategory>?) = TabbedMarketMainFragment().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putParcelableArrayList(ARG_CATEGORIES, ArrayList(cpaCategories ?: listOf()))
            }
        }
    }
}
