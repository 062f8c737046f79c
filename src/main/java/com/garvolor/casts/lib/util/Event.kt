package com.garvolor.casts.lib.util

/** A value handed to observers that is to be acted on once, such as a navigation request. */
open class Event<out T>(private val content: T) {

    /**
     * Set by the first getContentIfNotHandled, so only one caller ever receives the content that
     * way. peekContent never sets it.
     */
    var hasBeenHandled = false
        private set

    /** Returns the content once; later calls return null. */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    /** Returns the content, even if it has already been handled. */
    fun peekContent(): T = content
}
