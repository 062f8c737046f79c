/*
 * Looks up an Unsplash collection by numeric id, throwing NoSuchElementException when unmatched.
 */
package com.belmerix.common_library.share.data.enums

enum class UnsplashCollection(val value: Int) {
    SPIRITUALITY(326966);

    companion object {
        fun fromValue(value: Int) = values().first { it.value == value }
    }
}
