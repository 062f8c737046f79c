package com.belmerix.launcher3.data

/** The outcome of a load: its data, or the error that stopped it. */
class DataResult<T>(@JvmField val data: T?, @JvmField val error: Throwable? = null) {
    /**
     * A 2xx reply with an empty body has neither data nor error, and counts as failed.
     */
    fun isSuccessful(): Boolean = error == null && data != null
}
