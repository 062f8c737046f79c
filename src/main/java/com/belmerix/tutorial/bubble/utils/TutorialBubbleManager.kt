package com.belmerix.tutorial.bubble.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Shown state lives in one private preferences file keyed by tag, so resetAll clears every tag at
 * once.
 */
object TutorialBubbleManager {
    private const val PREFS_NAME = "tutorial_bubble_manager"

    /**
     * If the [tag] didn't call TutorialBubble before, then it should be shown the first time
     */
    @JvmStatic
    fun shouldShowBubble(context: Context, tag: String?): Boolean {
        if (tag == null || tag.isEmpty()) {
            // without a tag nothing is recorded, so the bubble is always shown
            return true
        }
        // The stored flag is read before it is written, so only the first call for a tag returns
        // true; later calls return false until reset.
        val shown = sharedPreferences(context).getBoolean(tag, false)
        setBubbleShown(context, tag)
        return !shown
    }

    private fun setBubbleShown(context: Context, tag: String) {
        // apply writes asynchronously, so the in-memory value is updated for the next call but may
        // not yet be on disk.
        sharedPreferences(context).edit().putBoolean(tag, true).apply()
    }

    @JvmStatic
    fun reset(context: Context, tag: String) {
        sharedPreferences(context).edit().remove(tag).apply()
    }

    @JvmStatic
    fun resetAll(context: Context) {
        sharedPreferences(context).edit().clear().apply()
    }

    private fun sharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
}
