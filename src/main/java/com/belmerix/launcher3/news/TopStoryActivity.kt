/*
 * Displays one TopStoriesArticle passed in the launching intent: its title, source, body and
 * image. The button opens the article's link in whatever app handles ACTION_VIEW. The companion
 * builds the explicit launch intent, sets the click action and stores the article under
 * EXTRA_FEED_ITEM. onCreate reads the article back from that same key.
 */
package com.belmerix.launcher3.news

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.home.cobalt.podcasts.R
import com.belmerix.launcher3.news.model.TopStoriesArticle
import com.belmerix.launcher3.util.FirebaseRequestsActivity

/** One story: its image, title, source and text; "Read full story" opens the article's link. */
class TopStoryActivity : FirebaseRequestsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_top_story)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        // Null when the activity is started without the extra. It then finishes and returns before
        // any view is filled.
        val article = intent.getParcelableExtra<TopStoriesArticle>(EXTRA_FEED_ITEM)
        if (article == null) {
            finish()
            return
        }
        findViewById<TextView>(R.id.title).text = article.title
        findViewById<TextView>(R.id.source).text = article.source
        findViewById<TextView>(R.id.body).text = article.body
        Glide.with(this).load(article.image).placeholder(R.drawable.top_stories_placeholder)
            .into(findViewById<ImageView>(R.id.image))
        findViewById<View>(R.id.read_more).setOnClickListener {
            // With no link, the tap does nothing.
            article.link?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
    }

    companion object {
        /**
         * The action only marks the launch. The intent names its class, so the action plays no
         * part in choosing the activity.
         */
        const val ACTION_TOPSTORIES_CLICK = "com.home.cobalt.podcasts.intent.action.TOPSTORIES_CLICK"
        const val EXTRA_FEED_ITEM = "feed_item"

        /**
         * Callers must pass a FirebaseRequestsActivity; createIntent itself only needs a Context.
         */
        fun start(activity: FirebaseRequestsActivity, article: TopStoriesArticle) {
            activity.startActivity(createIntent(activity, article))
        }

        private fun createIntent(context: Context, article: TopStoriesArticle) =
            Intent(context, TopStoryActivity::class.java)
                .setAction(ACTION_TOPSTORIES_CLICK)
                .putExtra(EXTRA_FEED_ITEM, article)
    }
}
