package com.belmerix.launcher3.data

import androidx.lifecycle.LiveData

/** A LiveData that holds null, for when there is nothing to load. */
class AbsentLiveData<T> private constructor() : LiveData<T>() {
    init {
        // Posted rather than set, so construction works on any thread. Observers then receive
        // null.
        postValue(null)
    }

    companion object {
        @JvmStatic
        fun <T> create(): LiveData<T> = AbsentLiveData()
    }
}
