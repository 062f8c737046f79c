package com.belmerix.spoco.articles.ui

/** The order an articles page asks the server for: newest first, or best earning first. */
enum class SortOrder(val key: String) {
    /**
     * The key, not the entry name, goes to the server and is matched by fromKey, so keys must stay
     * distinct.
     */
    NEW("new"),
    RPM("rpm");

    companion object {
        /** The order with this key; NEW for a key no order has. */
        @JvmStatic
        fun fromKey(key: String?): SortOrder = values().firstOrNull { it.key == key } ?: NEW
    }
}
