/*
 * Builds an in-memory browse hierarchy that maps a parent media id to the list of
 * MediaMetadataCompat children shown under it. The constructor puts five browsable category
 * entries under "/". It then sorts every catalog item by its flags value: browsable items go under
 * their stored parent id, and duplicate media ids are dropped there. All other items go under
 * their album name, or under their own media id when the album is missing. The single map is
 * shared by all methods. Later lists can replace a key wholesale, or pass through the same sorting
 * with a report of the keys they touched.
 */
package com.garvolor.casts.mediaplayer.library

import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat

class BrowseTree(
    private val context: Context,
    podcastSource: MediaCatalog,
    private val rootId: String? = null
) {

    /**
     * Key is a parent media id ("/" for the root), value is the ordered list returned by
     * getChildren for that id.
     */
    private val childrenByParent: MutableMap<String, MutableList<MediaMetadataCompat>> =
        mutableMapOf()
    private val ready = true

    init {
        // The map is still empty during construction, so this always starts a new list.
        val rootList = childrenByParent["/"] ?: mutableListOf()

        val homeMetaData = MediaMetadataCompat.Builder().apply {
            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "__HOME__")
            // Flags are stored as a long under this custom key and read back with
            // getLong(...).toInt() when items are sorted.
            putLong("com.garvolor.casts.media.METADATA_KEY_FLAGS", MediaBrowserCompat.MediaItem.FLAG_BROWSABLE.toLong())
        }.build()

        val popularMetaData = MediaMetadataCompat.Builder().apply {
            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "__POPULAR__")
            putLong("com.garvolor.casts.media.METADATA_KEY_FLAGS", MediaBrowserCompat.MediaItem.FLAG_BROWSABLE.toLong())
        }.build()

        val newsMetaData = MediaMetadataCompat.Builder().apply {
            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "__NEWS__")
            putLong("com.garvolor.casts.media.METADATA_KEY_FLAGS", MediaBrowserCompat.MediaItem.FLAG_BROWSABLE.toLong())
        }.build()

        val recentMetaData = MediaMetadataCompat.Builder().apply {
            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "__RECENT__")
            putLong("com.garvolor.casts.media.METADATA_KEY_FLAGS", MediaBrowserCompat.MediaItem.FLAG_BROWSABLE.toLong())
        }.build()

        val searchMetaData = MediaMetadataCompat.Builder().apply {
            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "__SEARCH__")
            putLong("com.garvolor.casts.media.METADATA_KEY_FLAGS", MediaBrowserCompat.MediaItem.FLAG_BROWSABLE.toLong())
        }.build()

        rootList.add(homeMetaData)
        rootList.add(popularMetaData)
        rootList.add(newsMetaData)
        rootList.add(recentMetaData)
        rootList.add(searchMetaData)

        // The root list is stored before the catalog loop, so browsable catalog items without a
        // parent id are appended after the five categories.
        childrenByParent["/"] = rootList
        for (mediaMetadataCompat in podcastSource) {
            // getLong gives 0 when the key is absent, so items with no flags take the album
            // branch.
            val flag = mediaMetadataCompat.getLong(
                "com.garvolor.casts.media.METADATA_KEY_FLAGS"
            ).toInt()
            // Exact equality: FLAG_BROWSABLE is 1 and FLAG_PLAYABLE is 2, so an item flagged 3
            // (both) is filed by album, not by parent.
            if (flag == MediaBrowserCompat.MediaItem.FLAG_BROWSABLE) {
                addToParent(mediaMetadataCompat)
            } else {
                addToAlbum(mediaMetadataCompat)
            }
        }
    }

    fun getChildren(mediaId: String): MutableList<MediaMetadataCompat>? =
        childrenByParent[mediaId]

    fun isReady(): Boolean = ready

    private fun addToAlbum(metadata: MediaMetadataCompat): String {
        // An album of "__RECENT__" puts the item under "__RECENT__". With neither album nor media
        // id, toString() on null gives the key "null".
        val albumKey =
            metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
                ?: metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).toString()
        // Unlike addToParent, there is no duplicate check, so adding the same item twice lists it
        // twice.
        val children = childrenByParent[albumKey] ?: mutableListOf()
        children += metadata
        childrenByParent[albumKey] = children
        return albumKey
    }

    // Returns null when the parent already holds an item with the same media id.
    private fun addToParent(metadata: MediaMetadataCompat): String? {
        // A missing parent id files the item under the root "/".
        val parentKey =
            metadata.getString("com.garvolor.casts.media.METADATA_KEY_MEDIA_PARENT_ID") ?: "/"
        val children = childrenByParent[parentKey] ?: mutableListOf()
        // Linear scan by media id; two items that both lack an id compare equal, so only the first
        // is kept.
        if (children.firstOrNull {
                it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ==
                        metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
            } == null) {
            children += metadata
            childrenByParent[parentKey] = children
            return parentKey
        }
        return null
    }

    /**
     * Stores the caller's list object itself, replacing any earlier children; later edits to that
     * list show through getChildren.
     */
    fun setChildren(podcastId: String, value: MutableList<MediaMetadataCompat>) {
        childrenByParent[podcastId] = value
    }

    /**
     * Same replacement as setChildren; the result is always true.
     */
    fun putChildren(rootId: String,
                    mediaList: MutableList<MediaMetadataCompat>): Boolean {
        childrenByParent[rootId] = mediaList
        return true
    }

    /**
     * Files each item by the same flag rule as the constructor and collects the keys that changed.
     * A null list yields an empty set, and a skipped duplicate adds no key.
     */
    fun updateParentIds(list: MutableList<MediaMetadataCompat>?,
                        parentIdUpdateCallback: (Set<String>) -> Unit) {
        val updatedParentIds = mutableSetOf<String>()
        list?.forEach {
            val flag = it.getLong(
                "com.garvolor.casts.media.METADATA_KEY_FLAGS"
            ).toInt()
            if (flag == MediaBrowserCompat.MediaItem.FLAG_BROWSABLE) {
                val updatedParentId = addToParent(it)
                updatedParentId?.let { id ->
                    updatedParentIds.add(id)
                }
            } else {
                updatedParentIds.add(addToAlbum(it))
            }
        }
        // Called once, synchronously, after all items are filed.
        parentIdUpdateCallback(updatedParentIds)
    }
}
