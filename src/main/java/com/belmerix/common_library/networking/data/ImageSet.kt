/*
 * Holds four nullable strings as a data class, so equality and hashing go by value.
 */
package com.belmerix.common_library.networking.data

data class ImageSet(
    val m4k: String?,
    val t: String?,
    val m: String?,
    val j: String?,
)
