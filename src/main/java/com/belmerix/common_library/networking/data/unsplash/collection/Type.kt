/*
 * Carries a nullable slug and pretty_slug pair, shaped like Subcategory.
 */
package com.belmerix.common_library.networking.data.unsplash.collection

data class Type(
    val pretty_slug: String?,
    val slug: String?
)
