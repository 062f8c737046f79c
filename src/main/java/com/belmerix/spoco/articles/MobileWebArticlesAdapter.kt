/*
 * Binds a RecyclerView list of mobile web articles, section titles, spacer rows and a view-more
 * button, with each row kind chosen by the integer type its AdapterItem carries. getItemViewType
 * returns that type, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts
 * the item to the class that type implies and wires the clicks. Article clicks go through
 * MobileWebArticlesUtil: items whose target is "app" report the click in the background and open
 * MobileWebArticleActivity, and the rest open the built click URL in a Custom Tab or a chooser. An
 * item's type and class must agree, or the casts in onBindViewHolder fail.
 */
package com.belmerix.spoco.articles

import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.belmerix.launcher3.view.SimpleAdapter
import com.belmerix.spoco.R
import com.belmerix.spoco.articles.model.ArticlesPage.Article
import com.belmerix.spoco.articles.ui.ArticlesListActivity
import com.belmerix.spoco.articles.ui.MobileWebArticleActivity
import java.text.SimpleDateFormat
import java.util.Locale
import app.ads.Logger

/**
 * A listener, when one is given, takes over view-more clicks from the default start of
 * ArticlesListActivity.
 */
class MobileWebArticlesAdapter(private val context: Context, private val listener: Companion.Listener? = null) : SimpleAdapter<MobileWebArticlesAdapter.AdapterItem, MobileWebArticlesAdapter.Holder<out MobileWebArticlesAdapter.AdapterItem>>(context, Glide.with(context), null) {

    /**
     * Passed unchanged to MobileWebArticleActivity.createIdIntent for each "app" article that is
     * opened; it is read when a row is clicked, not when it is bound.
     */
    var attachArticlesListIntent = false

    /**
     * Each item carries its own view type, so it must use one of the TYPE_ constants or
     * onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type

    /**
     * Dispatches on the holder's class rather than the view type, and each branch casts item to
     * the class its holder expects. The click listeners capture item and position from this bind,
     * so a click reports the position the row had when it was bound.
     */
    override fun onBindViewHolder(holder: MobileWebArticlesAdapter.Holder<out AdapterItem>, item: AdapterItem, position: Int) {
        if (holder is AbsArticleHolder) {
            holder.bindTo(item as ArticleAdapterItem)
            holder.itemView.setOnClickListener(object : View.OnClickListener {

                override fun onClick(itemView: View?) {
                    val article = item.mobileWebArticle
                    // Only the exact string "app" takes this path; any other target, including
                    // null, goes to the browser branch.
                    if ("app" == article.target) {
                        // Records the click with a background request to the click URL, because on
                        // this path the URL itself is never opened.
                        MobileWebArticlesUtil.callClickUrl(
                            context,
                            article.link,
                            article.uid,
                            item.screenName,
                            position,
                            article.affiliate
                        )

                        // uid must hold a decimal integer, or parseInt throws
                        // NumberFormatException inside the click handler. NEW_TASK lets a
                        // non-Activity context start the activity, and CLEAR_TASK together with it
                        // first clears the task the activity starts in.
                        context.startActivity(
                            MobileWebArticleActivity
                                .createIdIntent(
                                    context,
                                    Integer.parseInt(article.uid),
                                    item.screenName,
                                    attachArticlesListIntent
                                )
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    } else {
                        // On this path the click URL itself is opened, so the request to it
                        // happens in the viewer rather than through callClickUrl.
                        val intentUri = MobileWebArticlesUtil.getArticleClickURL(
                            context,
                            article.link,
                            article.uid,
                            item.screenName,
                            position,
                            article.affiliate
                        )

                        // Launching a Custom Tab can throw, for example when no app handles it;
                        // any exception falls back to a system chooser for the same URI.
                        try {
                            val customTabsIntent = MobileWebArticlesUtil.createCustomTabsIntent(context, null)
                            customTabsIntent.launchUrl(context, intentUri)

                        } catch (ex1: Exception) {
                            Logger.log("mwa onBindViewHolder: could not launch custom content tab")

                            // NEW_TASK is added because the adapter's context need not be an
                            // Activity.
                            context.startActivity(
                                Intent.createChooser(
                                    Intent(Intent.ACTION_VIEW, intentUri)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), context.resources.getString(
                                        R.string.open_with)
                                ))
                        }
                    }
                }
            })

        } else if (holder is TitleHolder) {
            holder.bindTo(item as TitleAdapterItem)

        } else if (holder is BlankHolder) {
            // The spacer is a bare FrameLayout whose height comes from the item in pixels; a
            // default BlankItem gives a zero-height row.
            holder.itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (item as BlankItem).height
            )
        } else if (holder is ViewMoreHolder) {
            holder.bindTo(item as ViewMoreAdapterItem)

            // A click goes to the listener when one was given, and its Boolean result is ignored.
            // Otherwise ArticlesListActivity starts with the item's screen name, which may be
            // null.
            holder.button.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View?) {
                    if (listener != null) {
                        listener.onViewMoreClick()
                    } else {
                        ArticlesListActivity.start(context, item.screenName)
                    }
                }
            })

        } else {
            // Holders of any other class are handed to SimpleAdapter's own binding.
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
        viewType: Int
    ): MobileWebArticlesAdapter.Holder<out AdapterItem> {
        // The three article types share ArticleHolder and differ only in layout;
        // ArticleHolder.bindTo reads item.type again to pick which fields and which image it
        // fills.
        return when (viewType) {
            // Created in code without a layout; its height is set at bind time.
            TYPE_BLANK -> BlankHolder(FrameLayout(context))

            TYPE_TITLE -> TitleHolder(
                layoutInflater.inflate(
                    R.layout.mobile_web_title_item,
                    viewGroup,
                    false
                )
            )

            TYPE_ARTICLE_SMALL -> ArticleHolder(
                layoutInflater.inflate(
                    R.layout.mobile_web_article_item_small,
                    viewGroup,
                    false
                )
            )

            TYPE_ARTICLE_MEDIUM -> ArticleHolder(
                layoutInflater.inflate(
                    R.layout.mobile_web_article_item_medium,
                    viewGroup,
                    false
                )
            )

            TYPE_ARTICLE_LARGE -> ArticleHolder(
                layoutInflater.inflate(
                    R.layout.mobile_web_article_item_large,
                    viewGroup,
                    false
                )
            )

            TYPE_VIEW_MORE -> ViewMoreHolder(
                layoutInflater.inflate(
                    R.layout.mwa_view_more,
                    viewGroup,
                    false
                )
            )

            else -> throw(RuntimeException("unrecognized view type, " + viewType))
        }
    }

    /**
     * type serves both as the view type and as the key for the holder and layout a row gets.
     * ArticleAdapterItem accepts any of the article types, while the other subclasses fix their
     * own.
     */
    abstract class AdapterItem(val type: Int)

    class ArticleAdapterItem(
        val mobileWebArticle: Article,
        val screenName: String,
        type: Int
    ) :
        AdapterItem(type) {

        companion object
    }

    class TitleAdapterItem(val title: String, val titleColor: Int?) : AdapterItem(TYPE_TITLE)

    class ViewMoreAdapterItem(val buttonText: String? = null, val screenName: String? =null) : AdapterItem(TYPE_VIEW_MORE)

    class BlankItem(val height: Int = 0): AdapterItem(TYPE_BLANK)

    abstract class Holder<T: AdapterItem>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindTo(item: T)
    }

    /**
     * Looks up the shared article views once per holder. A layout without one of these ids leaves
     * that field null, which the safe calls in ArticleHolder tolerate.
     */
    abstract class AbsArticleHolder(itemView: View) : Holder<ArticleAdapterItem>(itemView) {

        private val title = itemView.findViewById<TextView>(R.id.title)
        private val image = itemView.findViewById<ImageView>(R.id.image)
        private val sourceImage = itemView.findViewById<ImageView>(R.id.source_image)
        private val date = itemView.findViewById<TextView>(R.id.date)
        private val summary = itemView.findViewById<TextView>(R.id.summary)

        protected fun getDate() = date
        /**
         * Parses a yyyy-MM-dd string in the default locale and renders it relative to now with day
         * resolution; a date two days back, for example, yields text such as "2 days ago". When
         * parsing fails, including for empty input, the raw string is returned unchanged.
         */
        protected fun getDateText(publishDateResponse: String): CharSequence {
            var dateObservable: CharSequence = publishDateResponse
            if (publishDateResponse.isEmpty()) {
                dateObservable = ""
            }

            try {
                val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val parsedDate = formatter.parse(publishDateResponse)!!

                val setDate = parsedDate.time
                val now = System.currentTimeMillis()

                dateObservable = DateUtils.getRelativeTimeSpanString(setDate, now,  DateUtils.DAY_IN_MILLIS)
            } catch (ex: Exception) {
                ex.message
            }

            return dateObservable
        }

        protected fun getImage() = image
        protected fun getSourceImage() = sourceImage
        protected fun getSummary() = summary
        protected fun getTitle() = title

        /**
         * Renders the article description as HTML in legacy mode, which separates block elements
         * with blank lines.
         */
        protected fun getSummary(contentText: String): Spanned {
            return HtmlCompat.fromHtml(contentText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    class ArticleHolder(itemView: View) : AbsArticleHolder(itemView) {
        /**
         * Sets the headline for every size. Large and medium rows also get a summary and date, and
         * they differ in image: large uses the full image, while medium and small use the scaled
         * one.
         */
        override fun bindTo(item: ArticleAdapterItem) {
            getTitle()?.text = item.mobileWebArticle.headline

            val imageUrl: String = when (item.type) {
                TYPE_ARTICLE_LARGE -> {
                    getSummary()?.text = getSummary(item.mobileWebArticle.description)
                    getDate()?.text = getDateText(item.mobileWebArticle.pubDate)

                    item.mobileWebArticle.image
                }

                TYPE_ARTICLE_MEDIUM -> {
                    getSummary()?.text = getSummary(item.mobileWebArticle.description)
                    getDate()?.text = getDateText(item.mobileWebArticle.pubDate)

                    item.mobileWebArticle.imageScaled
                }

                else -> {
                    val scaledImageUrl: String = item.mobileWebArticle.imageScaled
                    val sourceImageUrl: String? = item.mobileWebArticle.icon

                    // Small rows load the source icon only when its URL differs from the scaled
                    // image's; a null icon also counts as different.
                    if (scaledImageUrl != sourceImageUrl) {
                        getSourceImage()?.let {
                            Glide
                                .with(it)
                                .load(sourceImageUrl)
                                .into(it)
                        }
                    }

                    scaledImageUrl
                }
            }

            // The main image is loaded last for every size, with Glide bound to the image view.
            getImage()?.let {
                Glide
                    .with(it)
                    .load(imageUrl)
                    .into(it)
            }
        }
    }

    class TitleHolder(itemView: View) : Holder<TitleAdapterItem>(itemView) {

        private val title = itemView.findViewById<View>(R.id.title) as TextView

        override fun bindTo(item: TitleAdapterItem) {
            title.text = item.title
            // A null titleColor keeps whatever colour the view already has.
            item.titleColor?.let {
                title.setTextColor(it)
            }
        }
    }

    class ViewMoreHolder(itemView: View) : Holder<ViewMoreAdapterItem>(itemView) {

        internal val button = itemView.findViewById<MaterialButton>(R.id.view_more)

        override fun bindTo(item: ViewMoreAdapterItem) {
            // A null buttonText leaves the button's current text in place.
            item.buttonText?.let {
                button.text = it
            }
        }
    }

    /**
     * Has nothing to bind, because onBindViewHolder sizes this row directly.
     */
    class BlankHolder(itemView: View) : Holder<BlankItem>(itemView) {
        override fun bindTo(item: BlankItem) {
        }
    }

    /**
     * These values must stay distinct, since onCreateViewHolder and ArticleHolder.bindTo match on
     * them.
     */
    companion object {
        const val TYPE_ARTICLE_SMALL = 1000
        const val TYPE_ARTICLE_MEDIUM = 1001
        const val TYPE_ARTICLE_LARGE = 1002
        const val TYPE_TITLE = 1003
        const val TYPE_BLANK = 1004
        const val TYPE_VIEW_MORE = 1005

        /**
         * Receives view-more clicks in place of the default activity start; this adapter does not
         * read the returned Boolean.
         */
        interface Listener {
            fun onViewMoreClick(): Boolean
        }
    }
}
