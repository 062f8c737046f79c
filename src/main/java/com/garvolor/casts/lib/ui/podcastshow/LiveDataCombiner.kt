/*
 * Merges seven LiveData sources of unrelated types into one LiveData of MediaItemData lists. Each
 * source is registered on a single MediatorLiveData, and every callback reruns the caller's block
 * with the current value of all seven sources. A source that has not emitted yet passes null, so
 * the block must accept nulls.
 */
@file:JvmName("LiveDataCombiner")

package com.garvolor.casts.lib.ui.podcastshow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.garvolor.casts.lib.MediaItemData

// Recomputes the combined list whenever any of the seven sources changes.
fun <T, P, N, F, S, B, Q> LiveData<T>.combineWith(
    ld: LiveData<P>,
    ld2: LiveData<N>,
    ld3: LiveData<F>,
    ld4: LiveData<S>,
    ld5: LiveData<B>,
    ld6: LiveData<Q>,
    block: (value1: T?, value2: P?, value3: N?, value4: F?, value5: S?, value6: B?, value7: Q?) -> List<MediaItemData>
): LiveData<List<MediaItemData>> {
    // The mediator observes its sources only while it has an active observer of its own, so no
    // block call runs before then.
    val liveData = MediatorLiveData<List<MediaItemData>>()
    // Each callback ignores the emitted argument and reads every source's value. If ld2 changes,
    // the block gets the new ld2 plus whatever the other six hold now. Passing the same LiveData
    // twice makes addSource throw IllegalArgumentException.
    liveData.addSource(this) {
        liveData.value =
            block(this.value, ld.value, ld2.value, ld3.value, ld4.value, ld5.value, ld6.value)
    }
    liveData.addSource(ld) {
        liveData.value =
            block(this.value, ld.value, ld2.value, ld3.value, ld4.value, ld5.value, ld6.value)
    }
    liveData.addSource(ld2) {
        liveData.value =
            block(this.value, ld.value, ld2.value, ld3.value, ld4.value, ld5.value, ld6.value)
    }
    liveData.addSource(ld3) {
        liveData.value =
            block(this.value, ld.value, ld2.value, ld3.value, ld4.value, ld5.value, ld6.value)
    }
    liveData.addSource(ld4) {
        liveData.value =
            block(this.value, ld.value, ld2.value, ld3.value, ld4.value, ld5.value, ld6.value)
    }
    liveData.addSource(ld5) {
        liveData.value =
            block(this.value, ld.value, ld2.value, ld3.value, ld4.value, ld5.value, ld6.value)
    }
    liveData.addSource(ld6) {
        liveData.value =
            block(this.value, ld.value, ld2.value, ld3.value, ld4.value, ld5.value, ld6.value)
    }

    return liveData
}
