package com.garvolor.casts.lib.ui.discover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

object LiveDataCombiner {
    /** Recomputes from the latest value of each source whenever either changes. */
    fun <A, B, R> combine(a: LiveData<A>, b: LiveData<B>, block: (A?, B?) -> R): LiveData<R> =
        MediatorLiveData<R>().apply {
            // block gets null for a source that has not emitted yet, so it must cope with either
            // value missing.
            addSource(a) { value = block(a.value, b.value) }
            addSource(b) { value = block(a.value, b.value) }
        }
}
