/*
 * Turns a top-stories push payload, from either an FCM RemoteMessage data map or an Intent's
 * extras Bundle, into a system notification. The companion factories check channel_id and
 * article_url first, and then a private constructor copies the payload fields into a
 * TopStoriesArticle and picks an icon name and notification id, each with a default. createChannel
 * registers the "top-stories" channel on Android O and later. buildNotification fetches the
 * article image over the network on the calling thread and assembles a big-picture notification on
 * that channel. The notification id also serves as the PendingIntent request code.
 */
package app.ads

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage
import com.home.cobalt.podcasts.R
import com.belmerix.launcher3.news.TopStoriesActivity
import com.belmerix.launcher3.news.TopStoryActivity
import com.belmerix.launcher3.news.model.TopStoriesArticle
import java.net.URL

/**
 * Both constructors are private, so instances come only from the companion factories after their
 * channel and URL checks.
 */
class TopStoriesNotification : PushNotification {
    val article: TopStoriesArticle
    private val iconName: String
    private val notificationId: Int

    /**
     * Missing keys leave the matching article fields null. A notification_id that is absent or not
     * numeric, such as "abc", makes toIntOrNull return null and the id falls back to 323.
     */
    private constructor(map: Map<String, String>) {
        article = TopStoriesArticle(map["target"])
        article.title = map["title"]
        article.body = map["body"]
        article.image = map["image_url"]
        article.link = map["article_url"]
        try {
            // The host part of article_url becomes the article source, and any exception from
            // parsing leaves the source unset.
            val uri = Uri.parse(article.link)
            article.source = uri.host
        } catch (ex: Exception) {
            // ignore source
        }
        iconName = map["icon"] ?: "ic_toolbar_news"
        notificationId = map["notification_id"]?.toIntOrNull() ?: 323
    }

    /**
     * This maps the same keys as the map constructor, but notification_id must be stored as an int
     * extra. When it is absent or stored under another type, getInt returns 323.
     */
    private constructor(bundle: Bundle) {
        article = TopStoriesArticle(bundle.getString("target"))
        article.title = bundle.getString("title")
        article.body = bundle.getString("body")
        article.image = bundle.getString("image_url")
        article.link = bundle.getString("article_url")
        try {
            val uri = Uri.parse(article.link)
            article.source = uri.host
        } catch (ex: Exception) {
            // ignore source
        }
        iconName = bundle.getString("icon") ?: "ic_toolbar_news"
        notificationId = bundle.getInt("notification_id", 323)
    }

    override fun getNotificationId(): Int {
        return notificationId
    }

    /**
     * The channel uses high importance but has no sound and no launcher badge. Its id must match
     * the one passed to the builder in buildNotification.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun createChannel(context: Context, nm: NotificationManagerCompat) {
        val name = context.getString(R.string.top_stories)
        val channel = NotificationChannel("top-stories", name, NotificationManager.IMPORTANCE_HIGH)
        channel.setSound(null, null)
        channel.setShowBadge(false)
        nm.createNotificationChannel(channel)
    }

    override fun buildNotification(context: Context): Notification {
        // This resolves the payload's icon name among this package's drawables. A result of 0
        // means no drawable has that name, so the bundled news icon is used instead.
        var identifier = context.resources.getIdentifier(iconName, "drawable", context.packageName)
        if (identifier == 0) identifier = R.drawable.ic_toolbar_news

        // Falls back to the bundled artwork when the article image can't be loaded
        var bitmap: Bitmap? = null
        // This is a blocking network read. A failed connection or a stream that BitmapFactory
        // cannot decode leaves the bitmap null.
        if (!TextUtils.isEmpty(article.image)) {
            try {
                val url = URL(article.image)
                val inputStream = url.openConnection().getInputStream()
                inputStream.use { bitmap = BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                // ignore image
            }
        }
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.top_stories_notification)
        }
        // Tapping the notification opens TopStoryActivity with the article as the "feed_item"
        // extra, on top of TopStoriesActivity, so going back lands on the list. Because of
        // FLAG_UPDATE_CURRENT, a later notification with the same id replaces the extras of the
        // earlier PendingIntent, and FLAG_ONE_SHOT lets it fire only once.
        val builder = NotificationCompat.Builder(context.applicationContext, "top-stories")
            .setAutoCancel(true)
            .setSound(null)
            .setColorized(true)
            .setColor(ContextCompat.getColor(context.applicationContext, com.belmerix.common_library.R.color.colorPrimary))
            .setSmallIcon(identifier)
            .setLargeIcon(bitmap)
            .setGroup("top-stories")
            .setContentTitle(article.title)
            .setContentText(article.body)
            .setContentIntent(TaskStackBuilder.create(context.applicationContext)
                .addNextIntent(
                    Intent(context.applicationContext, TopStoriesActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                .addNextIntent(
                    Intent(context.applicationContext, TopStoryActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setAction("com.home.cobalt.podcasts.intent.action.TOPSTORIES_CLICK")
                    .putExtra("feed_item", article)
                )

                .getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_ONE_SHOT)
            )
        // The expanded view shows the same bitmap as the big picture and swaps the large icon for
        // the round launcher icon.
        val notificationBuilder = NotificationCompat.BigPictureStyle(builder)
            .setBigContentTitle(article.title)
            .setSummaryText(article.body)
            .bigPicture(bitmap)
            .bigLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher_round))

        builder.setStyle(notificationBuilder)

        return builder.build()
    }

    companion object {
        // Only top-stories messages with a non-empty article URL become notifications
        @JvmStatic
        fun fromIntent(intent: Intent?): TopStoriesNotification? {
            // A null intent or an intent without extras gives null.
            val extras = intent?.extras ?: return null
            val channelId = extras.getString("channel_id")
            // A different channel_id, or a missing or empty article_url, falls through to return
            // null.
            if ("top-stories" == channelId) {
                val url = extras.getString("article_url")
                if (!url.isNullOrEmpty())
                    return TopStoriesNotification(extras)
            }
            return null
        }

        fun fromRemoteMessage(pushNotification: RemoteMessage?): TopStoriesNotification? {
            val data = pushNotification?.data ?: return null
            val channelId = data["channel_id"]
            if ("top-stories" == channelId) {
                val url = data["article_url"]
                if (!url.isNullOrEmpty())
                    return TopStoriesNotification(data)
            }
            return null
        }
    }
}
