/*
 * Shows one mobile web article in a RecyclerView, with native ads placed among its elements and a
 * suggested-articles list under it. onCreate reads the article id or name from the saved state or
 * the launching intent, builds two MoPub ad wrappers, joins them in a ConcatAdapter, and asks
 * MobileWebViewModel for the article. When the observed response arrives, parseArticle turns its
 * entities into HtmlElementsAdapter elements, orders them, adds the title header and starts the
 * article ads. Scroll listeners fade the toolbar title in as the header leaves the screen. After
 * the user scrolls one screen height, another listener loads the suggested articles and their ads
 * once.
 */
package com.belmerix.spoco.articles.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdLoadedListener
import app.ads.MoPubAdapterFactory
import com.google.android.material.appbar.AppBarLayout
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.belmerix.content.adapter.HtmlElementsAdapter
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
import com.belmerix.spoco.articles.ArticlesHelper
import com.belmerix.spoco.articles.MobileWebArticlesAdapter
import com.belmerix.spoco.articles.model.Entity
import com.belmerix.spoco.articles.model.MobileWebArticle
import com.belmerix.utilities.reporting.ReportingHelper

class MobileWebArticleActivity : FirebaseRequestsActivity() {
    /**
     * Wraps the article adapter with ads; created in onCreate, first in the ConcatAdapter, and
     * destroyed in onDestroy.
     */
    private var articleNativeWrapper: MoPubRecyclerAdapter? = null
    private var fromActivity: String? = null
    /**
     * Index of the H1 header in the list; stays null until parseArticle runs, so the title-fade
     * listener's header branch cannot match before then.
     */
    private var headerPosition: Int? = null
    /**
     * Values of zero or below are stored as null, so a non-null id is always positive.
     */
    private var articleId: Int? = null
    private var mobileWebArticleAdapter: MobileWebArticleAdapter? = null
    private var name: String? = null
    private var suggestedNativeWrapper: MoPubRecyclerAdapter? = null
    private lateinit var titleView: TextView


    private val mobileWebViewModel: MobileWebViewModel by viewModels()

    /**
     * Read from resources on each access; both ad wrappers use the same unit id.
     */
    private val nativeAdUnitId: String
        get() = getString(R.string.native_mobile_web_article)


    /**
     * Maps each entity's type tag to one element and keeps the entity order; unknown tags are
     * dropped. A matched entity whose content (or listContent for "ul") is null throws on the
     * non-null assertion.
     */
    private fun convertEntitiesToElements(entities: List<Entity>?): List<HtmlElementsAdapter.Element> {
        if (entities == null) {
            return emptyList()
        }

        val elements = mutableListOf<HtmlElementsAdapter.Element>()
        entities.forEach { entity ->
            when (entity.type) {
                "h1" -> HtmlElementsAdapter.H1Element(entity.content!!)
                "h2" -> HtmlElementsAdapter.H2Element(entity.content!!)
                "h3" -> HtmlElementsAdapter.H3Element(entity.content!!)
                "h4" -> HtmlElementsAdapter.H4Element(entity.content!!)
                "h5" -> HtmlElementsAdapter.H5Element(entity.content!!)
                "h6" -> HtmlElementsAdapter.H6Element(entity.content!!)
                "img" -> HtmlElementsAdapter.ImageElement(entity.content!!)
                "p" -> HtmlElementsAdapter.ParagraphElement(entity.content!!)
                "ul" -> HtmlElementsAdapter.ListElement(entity.listContent!!)
                else -> null
            }?.let { element ->
                elements.add(element)
            }
        }

        return elements
    }

    /**
     * Builds a MoPub wrapper around the given adapter, registers one renderer per ad network, and
     * attaches a listener that reports loads. The report message is the id, or the name when the
     * id is null, plus the source, e.g. "42 - home". The Verizon and MoPub renderers share one
     * layout.
     */
    private fun getNativeAdapter(
        adapter: RecyclerView.Adapter<*>, pos: MoPubNativeAdPositioning.MoPubClientPositioning
    ): MoPubRecyclerAdapter {
        val nativeWrapper = MoPubAdapterFactory.create(this, adapter, pos)

        nativeWrapper.registerAdRenderer(AdMobNativeAdRenderer(R.layout.activity_mobile_web_article_native_ad_content_am))
        nativeWrapper.registerAdRenderer(FacebookNativeAdRenderer(R.layout.activity_mobile_web_article_native_ad_content_fb))
        nativeWrapper.registerAdRenderer(VerizonNativeAdRenderer(R.layout.activity_mobile_web_article_native_ad_content_mp))
        nativeWrapper.registerAdRenderer(MintegralNativeAdRenderer(R.layout.activity_mobile_web_article_native_ad_content_mintegral))
        nativeWrapper.registerAdRenderer(MoPubNativeAdRenderer(R.layout.activity_mobile_web_article_native_ad_content_mp))

        val message = "${articleId ?: name} - $fromActivity"
        nativeWrapper.setAdLoadedListener(AdLoadedListener(nativeWrapper, message, ReportingHelper.getInstance(this)))

        return nativeWrapper
    }


    /**
     * Sets the title and then builds the element order. Nothing is shown and no article ads load
     * if no entity converts to an element.
     */
    private fun parseArticle(mobileWebArticle: MobileWebArticle) {
        titleView.text = mobileWebArticle.title

        var elements = convertEntitiesToElements(mobileWebArticle.entities)
        if (elements.isNotEmpty()) {
            elements = elements.toMutableList().apply {
                // A BlankItem is placed first. With its default height of 0 it takes up no space.
                add(0, MobileWebArticleAdapter.BlankItem())
            }.toList()

            // partition keeps the original relative order on both sides. Elements whose type() is
            // 9908 become the anchors that the rest is spread after.
            val (images, other) = elements.partition {
                it.type() == 9908
            }

            // With no anchors, the featured image (if any) goes at index 1, right after the
            // leading BlankItem.
            elements = if (images.isEmpty()) {
                elements.toMutableList().apply {
                    mobileWebArticle.featuredImage?.let {
                        add(1, HtmlElementsAdapter.ImageElement(it))
                    }
                }.toList()
            } else {
                // Spread the remaining elements evenly after each image
                val chunked = other.chunked(((other.size + images.size - 1) / images.size).coerceAtLeast(1))
                images.withIndex().flatMap {
                    listOf(it.value).plus(chunked.getOrElse(it.index) { emptyList() })
                }
            }

            // The header always goes first. The scroll listener compares the first visible
            // position against this index.
            headerPosition = 0
            elements = elements.toMutableList().apply {
                add(headerPosition!!, HtmlElementsAdapter.H1Element(mobileWebArticle.title))
            }.toList()

            mobileWebArticleAdapter?.elements = elements

            // Article ads load only after elements are set, so the wrapper places ads in real
            // content.
            AdsHelper.loadAd(this, articleNativeWrapper, nativeAdUnitId, false)
        }
    }


    /**
     * When the intent asked to go up to the list, back opens ArticlesListActivity and finishes
     * this activity instead of returning to the previous screen.
     */
    override fun onBackPressed() {
        val b = intent?.extras?.getBoolean(EXTRA_UP_TO_LIST)
        if (b == true) {
            startActivity(Intent(this, ArticlesListActivity::class.java))
            finish()
        } else {
            super.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins over the intent. Since articleId is still null here, the default is 0,
        // and takeIf turns 0 or negatives into null.
        if (savedInstanceState != null) {
            articleId = savedInstanceState.getInt(EXTRA_ARTICLE_ID, articleId ?: 0)
                .takeIf {
                    it > 0
                }
        } else {
            intent?.let { startIntent ->
                articleId = startIntent.getIntExtra(EXTRA_ARTICLE_ID, articleId ?: 0)
                    .takeIf {
                        it > 0
                    }
            }
        }

        val nameSaved = savedInstanceState?.getString(EXTRA_ARTICLE_NAME)
        // Same precedence for the name: saved state, then the intent, then the current field,
        // which is still null in a new instance.
        name = when {
            nameSaved != null -> nameSaved
            else -> intent?.getStringExtra(EXTRA_ARTICLE_NAME) ?: name
        }

        val fromSaved = savedInstanceState?.getString(EXTRA_FROM)
        fromActivity = when {
            fromSaved != null -> fromSaved
            else -> intent?.getStringExtra(EXTRA_FROM) ?:
            fromActivity
        }

        // Exits early when there is no usable id and the name is an empty string.
        if ((articleId == null || articleId == 0) && name?.isEmpty() == true) {
            finish()
            return
        }

        // A null id is sent as the string "null".
        onEvent("mw_article_opened", mapOf("id" to articleId.toString()))

        "onCreate: id = [$articleId], name = [$name], fromActivity = [$fromActivity]"


        val dataAdapter = MobileWebArticleAdapter(this)
        // The article ad wrapper has one fixed ad position and repeats ads using MoPub client
        // positioning.
        val pos0 = MoPubNativeAdPositioning.MoPubClientPositioning()
            .addFixedPosition(4)
            .enableRepeatingPositions(6)
        // The wrapper must exist before setContentView and the ConcatAdapter below, which use it.
        articleNativeWrapper = getNativeAdapter(dataAdapter, pos0)
        mobileWebArticleAdapter = dataAdapter


        setContentView(R.layout.activity_mobile_web_article)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.let {
            // Replaces the up arrow with a close icon tinted to the theme's primary text colour.
            val upArrow = ContextCompat.getDrawable(this, R.drawable.ic_close_white_24dp)
            upArrow?.let { drawable ->
                DrawableCompat.setTint(drawable, ThemeUtils.getAttrColor(this, android.R.attr.textColorPrimary))
            }
            it.setHomeAsUpIndicator(upArrow)
        }

        titleView = findViewById(R.id.title)

        val recyclerView: RecyclerView = findViewById(R.id.recycler_view)
        recyclerView.addItemDecoration(
            SpaceItemDecoration(
                recyclerView.resources.getDimensionPixelSize(
                    R.dimen.activity_ata_list_divider_height
                )
            )
        )

        // The app bar is optional in the layout. When present, its elevation follows the list
        // scroll.
        findViewById<AppBarLayout?>(R.id.app_bar)?.let { appBarLayout ->
            recyclerView.addOnScrollListener(
                AppBarLayoutElevationListener(
                    appBarLayout, 0,
                    recyclerView.resources.getDimensionPixelSize(R.dimen.activity_ata_max_app_bar_elevation)
                )
            )
        }


        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Cast when the listener is created, so the layout must give the RecyclerView a
            // LinearLayoutManager or this throws.
            val lm = recyclerView.layoutManager as LinearLayoutManager

            private var maxTitleTranslationY = 0f

            val firstVisibleViewRect = Rect()
            val recyclerViewRect = Rect()

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Refreshed on each scroll-state change. It stays 0 until the first one, so the
                // title does not move before that.
                maxTitleTranslationY = (titleView.parent as ViewGroup).height.toFloat()
            }

            // Three cases: the header is the first visible item (partial fade), it has scrolled
            // past (title shown), or there is no header yet or none is visible (title hidden and
            // offset).
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisiblePosition = lm.findFirstVisibleItemPosition()

                if (firstVisiblePosition == headerPosition) {
                    val firstVisibleView = lm.findViewByPosition(firstVisiblePosition)

                    // Fade the toolbar title in as the header scrolls out of view
                    val percentVisible: Float = firstVisibleView?.let {
                        recyclerView.getGlobalVisibleRect(recyclerViewRect)
                        firstVisibleView.getGlobalVisibleRect(firstVisibleViewRect)

                        // Pixels of the header still below the list's top edge. The result is the
                        // fraction hidden, not visible. Example: a 200px header with 50px scrolled
                        // off gives 150/200, so 1 - 0.75 = 0.25 alpha.
                        val visibleHeight = firstVisibleViewRect.bottom - recyclerViewRect.top
                        1 - visibleHeight / firstVisibleView.height.toFloat()
                    } ?: 0f

                    // Capped at 1. A header with no found view gives 0.
                    val alpha = percentVisible.coerceAtMost(1f)
                    titleView.alpha = alpha

                    // Slides the title down by the hidden share of the parent height. In the
                    // example, alpha 0.25 gives 0.75 of maxTitleTranslationY.
                    val translationY = (maxTitleTranslationY * (1 - alpha))
                    "translation y = $translationY, percent vis = $alpha"

                    titleView.translationY = translationY
                } else if (firstVisiblePosition > headerPosition ?: 0) {
                    titleView.alpha = 1f
                    titleView.translationY = 0f
                } else {
                    titleView.alpha = 0f

                    "translation y = $maxTitleTranslationY"
                    titleView.translationY = maxTitleTranslationY
                }
            }
        })


        val dataAdapter1 = MobileWebArticlesAdapter(this)
        // The suggested ad wrapper uses its own fixed and repeating positions, further apart than
        // the article's.
        val pos1 = MoPubNativeAdPositioning.MoPubClientPositioning()
            .addFixedPosition(6)
            .enableRepeatingPositions(8)
        suggestedNativeWrapper = getNativeAdapter(dataAdapter1, pos1)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Adds dy with its sign, so scrolling back up lowers the total. The threshold is the
            // display height in pixels.
            private var distanceScrolled = 0
            private var minScrollForLoad = recyclerView.resources.displayMetrics.heightPixels

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                distanceScrolled += dy

                // Load the suggested articles once the user has scrolled a screen's height
                if (distanceScrolled >= minScrollForLoad) {
                    // Removes itself before loading, so the suggested load and its ad request
                    // happen at most once per listener.
                    recyclerView.removeOnScrollListener(this)

                    // Fills dataAdapter1 with up to 15 featured articles under the "suggested for
                    // you" heading. When the package name matches, it also sets a fixed category
                    // and version code, and it adds a scroll listener of its own.
                    ArticlesHelper(this@MobileWebArticleActivity, dataAdapter1, getScreenName())
                        .apply {
                            featured = true
                            if (this@MobileWebArticleActivity.packageName == "com.belmerix.spoco") {
                                category = "com.home.weather.radar"
                                versionCode = 5000000
                            }
                            ArticlesHelper.createScrollListener(this, recyclerView)
                            refresh(15, recyclerView.context.getString(R.string.suggested_for_you))
                        }

                    AdsHelper.loadAd(this@MobileWebArticleActivity, suggestedNativeWrapper, nativeAdUnitId, false)
                }
            }
        })


        // Article content, with its ads, comes first and the suggested wrapper follows it. This
        // keeps the header at adapter position 0.
        val adapter = ConcatAdapter(articleNativeWrapper, suggestedNativeWrapper)

        recyclerView.adapter = adapter


        // The progress bar is hidden only after a non-null response has been parsed.
        mobileWebViewModel.mobileWebArticleResponse.observe(this, Observer {
            it?.let {
                parseArticle(it.content)
                findViewById<View>(R.id.progress_bar).visibility = View.GONE
            }
        })

        // The id takes precedence over the name. If both are null, nothing is requested and the
        // progress bar stays.
        val id = articleId
        if (id != null) {
            mobileWebViewModel.getMobileWebArticle(id)
        } else {
            name?.let {
                mobileWebViewModel.getMobileWebArticle(it)
            }
        }

    }

    /**
     * Destroys both ad wrappers before the activity is torn down.
     */
    override fun onDestroy() {
        suggestedNativeWrapper?.destroy()
        articleNativeWrapper?.destroy()

        super.onDestroy()
    }


    /**
     * The toolbar home (close) button goes through onBackPressed, so it follows the same
     * up-to-list rule.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only non-null values are saved. Missing keys make onCreate fall back to the intent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        articleId?.let {
            outState.putInt(EXTRA_ARTICLE_ID, it)
        }

        name?.let {
            outState.putString(EXTRA_ARTICLE_NAME, it)
        }

        fromActivity?.let {
            outState.putString(EXTRA_FROM, it)
        }
    }

    /**
     * Adds a blank spacer row type to HtmlElementsAdapter and passes every other type to the base
     * class.
     */
    class MobileWebArticleAdapter(private val context: Context) : HtmlElementsAdapter(context) {
        /**
         * The height is in pixels and applied at bind time. The default 0 gives an invisible row.
         */
        class BlankItem(val height: Int = 0) : HtmlElementsAdapter.Element {

            override fun type(): Int = getBlankType()
        }

        class BlankHolder(itemView: View) : HtmlElementsAdapter.Holder(itemView)


        override fun onBindViewHolder(holder: HtmlElementsAdapter.Holder, position: Int) {
            when (holder) {
                is BlankHolder -> {
                    // The holder type matches the element type, because BlankHolder is only
                    // created for TYPE_BLANK, which makes this cast hold.
                    val item = elements[position] as BlankItem

                    val height = item.height
                    val width = ViewGroup.LayoutParams.MATCH_PARENT

                    // Fresh layout params on each bind, so a recycled holder takes the current
                    // item's height.
                    holder.itemView.layoutParams = ViewGroup.LayoutParams(width, height)
                }
                else -> super.onBindViewHolder(holder, position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HtmlElementsAdapter.Holder {
            return when (viewType) {
                // A bare FrameLayout is enough. Its size comes entirely from the params set in
                // onBindViewHolder.
                TYPE_BLANK -> BlankHolder(FrameLayout(context))
                else -> super.onCreateViewHolder(parent, viewType)
            }
        }

        companion object {
            /**
             * Taken once from HtmlElementsAdapter when the companion loads, and shared by every
             * adapter instance.
             */
            private val TYPE_BLANK = HtmlElementsAdapter.getViewType()

            /**
             * @return - the view type used for blank spacer items.
             */
            fun getBlankType(): Int {
                return TYPE_BLANK
            }
        }
    }

    companion object {
        const val EXTRA_ARTICLE_ID: String = "article_id"
        const val EXTRA_ARTICLE_NAME: String = "article_name"
        const val EXTRA_FROM: String = "from_activity"
        const val EXTRA_UP_TO_LIST: String = "up_to_list"


        /**
         * Overload by id. Delegates with an explicit upToList.
         */
        @JvmStatic
        fun createIntent(context: Context, articleId: Int, fromActivity: String, upToList: Boolean): Intent {
            return createIdIntent(context, articleId, fromActivity, upToList)
        }

        /**
         * Overload by name, mirroring the id overload.
         */
        @JvmStatic
        fun createIntent(context: Context, name: String, fromActivity: String, upToList: Boolean): Intent {
            return createNameIntent(context, name, fromActivity, upToList)
        }

        /**
         * Use this for creating the big [MobileWebArticle] page using the
         * article's id.
         * @param context - activity context.
         * @param articleId - the id of the [MobileWebArticle].
         * @param fromActivity - the name of the activity that started this one.
         * @return - an intent to start [MobileWebArticleActivity].
         */
        fun createIdIntent(context: Context,
                           articleId: Int,
                           fromActivity: String,
                           upToList: Boolean = false): Intent {
            // Only the id is put, so onCreate leaves the name null unless saved state has one.
            return Intent(context, MobileWebArticleActivity::class.java)
                    .putExtra(EXTRA_ARTICLE_ID, articleId)
                    .putExtra(EXTRA_FROM, fromActivity)
                    .putExtra(EXTRA_UP_TO_LIST, upToList)
        }

        /**
         * Use this for creating the big [MobileWebArticle] page using the
         * article's name.
         * @param context - activity context.
         * @param name - the name of the [MobileWebArticle].
         * @param fromActivity - the name of the activity that started this one.
         * @return - an intent to start [MobileWebArticleActivity].
         */
        fun createNameIntent(context: Context,
                             name: String,
                             fromActivity: String,
                             upToList: Boolean): Intent {
            // Only the name is put, so the id becomes null through the zero default in onCreate.
            return Intent(context, MobileWebArticleActivity::class.java)
                    .putExtra(EXTRA_ARTICLE_NAME, name)
                    .putExtra(EXTRA_FROM, fromActivity)
                    .putExtra(EXTRA_UP_TO_LIST, upToList)
        }
    }
}
