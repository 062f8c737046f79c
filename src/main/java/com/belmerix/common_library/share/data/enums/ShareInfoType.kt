package com.belmerix.common_library.share.data.enums

enum class ShareInfoType(val value: Int) {
    DEFAULT_REMOTE(1),
    FROM_REMOTE(2),
    FROM_LOCAL(3),
    RANDOM_INITIAL_IMAGE(4);

    companion object {
        /**
         * Throws NoSuchElementException when no entry has the given value; callers must pass one
         * of 1 to 4.
         */
        fun fromValue(value: Int) = values().first { it.value == value }
    }

}
