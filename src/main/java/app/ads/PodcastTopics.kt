@file:JvmName("PodcastTopics")

package app.ads

import com.google.firebase.messaging.FirebaseMessaging
import com.belmerix.launcher3.fcm.receiver.FirebaseMessageReceiver

// Subscribes to the FCM topic of the given podcast
fun subscribePodcast(podcastId: String) {
    val firebase = FirebaseMessaging.getInstance()
    // Podcast ids are appended as is, so they must consist only of characters FCM allows in topic
    // names.
    FirebaseMessageReceiver.subscribe(firebase, "follow_podcast_" + podcastId)
}

// Unsubscribes from the FCM topic of the given podcast
fun unsubscribePodcast(podcastId: String) {
    val firebase = FirebaseMessaging.getInstance()
    // The topic must be built exactly as in subscribePodcast or the subscription stays active.
    FirebaseMessageReceiver.unsubscribe(firebase, "follow_podcast_" + podcastId)
}
