package com.belmerix.common_library.extensions

/**
 * @param items list of items to compare on
 *
 * @return true if all supplied [items] match the receiver
 *
 */
fun <T> T.equalsAll(vararg items: T): Boolean {
    // Counts matches; with no items, 0 equals 0 and the result is true.
    val result = mutableListOf<T>()
    items.forEach { item ->
        if (item == this) {
            result.add(item)
        }
    }

    return if (result.size == items.size) {
        true
    } else {
        false
    }
}

/**
 * @param items list of items to compare on
 *
 * @return true if any of the supplied [items] matches the receiver
 *
 */
fun <T> T.equalsAny(vararg items: T): Boolean {
    // With no items this returns false.
    return items.contains(this)
}
