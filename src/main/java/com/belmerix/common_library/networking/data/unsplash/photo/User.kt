package com.belmerix.common_library.networking.data.unsplash.photo

/**
 * The photographer. The snake_case name matches the JSON key directly because it has no
 * SerializedName mapping.
 */
data class User(
    val name: String?,
    val portfolio_url: String?
)
