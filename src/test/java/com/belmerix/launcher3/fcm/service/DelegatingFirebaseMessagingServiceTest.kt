/*
 * Builds RemoteMessages from Bundles and passes them straight to onMessageReceived and onNewToken
 * of a service created by Robolectric. The effects are read through shadows: posted notifications,
 * the intents wrapped in their PendingIntents, WorkManager unique work, and shared preferences.
 * The "from" topic selects the handling. A top-stories topic with an article URL posts a
 * notification, and a remote-config topic schedules "ServerValues" work. Other topics, and
 * messages without an article URL, post nothing. JUnit creates a new instance per test, so the
 * service and shadow fields are built fresh for each test.
 */
package com.belmerix.launcher3.fcm.service

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.work.WorkManager
import com.belmerix.launcher3.news.TopStoryActivity
import com.belmerix.launcher3.news.model.TopStoriesArticle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages and tokens delivered to the FCM service as FCM would, handed on to the manifest's receivers. */
@RunWith(RobolectricTestRunner::class)
class DelegatingFirebaseMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val service = Robolectric.buildService(DelegatingFirebaseMessagingService::class.java).create().get()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Puts "from" as the sender topic and each pair as a string data entry into the Bundle that
     * the RemoteMessage constructor reads. No message id or other field is set.
     */
    private fun deliver(from: String, vararg data: Pair<String, String>) =
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("from", from); data.forEach { putString(it.first, it.second) } }))

    @Test
    fun topStoryMessagePostsNotificationThatOpensTheStory() {
        deliver("/topics/topstories_v2_com.home.cobalt.podcasts", "channel_id" to "top-stories",
            "article_url" to "https://news.feedhost.example/world/new-bridge", "title" to "New bridge", "body" to "Five minutes across")

        // single() also fails the test unless exactly one notification was posted.
        val notification = notifications.allNotifications.single()
        assertEquals("top-stories", notification.channelId)
        assertEquals("New bridge", notification.extras.getString("android.title"))
        // The shadow's savedIntents hold the intents the PendingIntent wraps, and last() is the
        // one a tap would start.
        val story = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(TopStoryActivity::class.java.name, story.component!!.className)
        assertEquals("com.home.cobalt.podcasts.intent.action.TOPSTORIES_CLICK", story.action)
        val article = story.getParcelableExtra<TopStoriesArticle>("feed_item")!!
        assertEquals("https://news.feedhost.example/world/new-bridge", article.link)
        // The source is expected to be the host part of article_url, which the handler derives
        // itself.
        assertEquals("news.feedhost.example", article.source)
    }

    @Test
    fun eachTopStoryNotificationOpensItsOwnStory() {
        // Two messages with different notification_id values are sent. If both notifications
        // carried the same article, the set of links would hold a single entry instead of two.
        listOf("1" to "new-bridge", "2" to "old-pier").forEach { (id, story) ->
            deliver("/topics/topstories_v2_com.home.cobalt.podcasts", "channel_id" to "top-stories", "notification_id" to id,
                "article_url" to "https://news.feedhost.example/world/$story", "title" to story, "body" to story)
        }
        val links = notifications.allNotifications.map {
            shadowOf(it.contentIntent).savedIntents.last().getParcelableExtra<TopStoriesArticle>("feed_item")!!.link
        }
        assertEquals(setOf("https://news.feedhost.example/world/new-bridge", "https://news.feedhost.example/world/old-pier"), links.toSet())
    }

    @Test
    fun messageWithoutArticleOrFromAnotherTopicPostsNothing() {
        // The first message has no article_url, and the second comes from a topic without "_v2".
        // Neither may post a notification.
        deliver("/topics/topstories_v2_com.home.cobalt.podcasts", "channel_id" to "top-stories", "title" to "No link")
        deliver("/topics/topstories_com.home.cobalt.podcasts", "channel_id" to "top-stories", "article_url" to "https://a.example/x")
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun remoteConfigMessageSchedulesServerValuesWork() {
        // The app's start scheduled it too: cancelled first, so only the message schedules it again.
        WorkManager.getInstance(app).cancelUniqueWork("ServerValues").result.get()
        deliver("/topics/remote_config_com.home.cobalt.podcasts")
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("ServerValues").get()
        // Cancelled entries count as finished, so only an unfinished entry (enqueued, blocked or
        // running) shows that the message scheduled the work.
        assertTrue(work.any { !it.state.isFinished })
    }

    @Test
    fun newTokenIsKeptForAnalytics() {
        service.onNewToken("token-1")
        // The token is read straight after onNewToken, with no waiting, so it must already sit in
        // the "analytics" preferences under fcm_push_token.
        assertEquals("token-1", app.getSharedPreferences("analytics", Context.MODE_PRIVATE).getString("fcm_push_token", null))
    }
}
