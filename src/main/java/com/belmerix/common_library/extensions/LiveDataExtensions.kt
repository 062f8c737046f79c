package com.belmerix.common_library.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * A lifecycle-aware observe extension function. The observer will only receive events if the LifecycleOwner
 * is in [STARTED][Lifecycle.State.STARTED] or [RESUMED][Lifecycle.State.RESUMED] state.
 *
 * <p>
 * The observer will be automatically be removed once the specified [owner] is
 * [destroyed][Lifecycle.State.DESTROYED] or [removeObservers] is called.
 *
 * <p>
 * When data changes while the [owner] is not active, it will not receive any updates. If it becomes active again, 
 * it will receive the last available data automatically.
 *
 * @param onChanged The action to perform each time the associated data changed.
 */
fun <T : Any> LiveData<T>.observe(owner: LifecycleOwner, onChanged: (T) -> Unit): Observer<T> {
    // The returned observer is the one registered, so a caller can pass it to removeObserver
    // later.
    val wrappedObserver = Observer<T> { t -> onChanged.invoke(t) }
    observe(owner, wrappedObserver)
    return wrappedObserver
}

/**
 * A lifecycle-aware observe extension function for [LiveData]. The observer will only receive events if the LifecycleOwner
 * of this LiveData is in [STARTED][Lifecycle.State.STARTED] or [RESUMED][Lifecycle.State.RESUMED] state.
 *
 * <p>
 * After the first change has been delivered, all observers tied to the specified [owner] are removed.
 *
 * <p>
 * When data changes while the [owner] is not active, it will not receive any updates. If it becomes active again, 
 * it will receive the last available data automatically.
 *
 * @param onChanged The action to perform when the associated data changed.
 */
fun <T : Any> LiveData<T>.observeOnce(owner: LifecycleOwner, onChanged: (T) -> Unit): Observer<T> {
    // onChanged runs before removal, so an exception in it leaves the observer registered.
    val wrappedObserver = Observer<T> { t ->
        onChanged.invoke(t)
        // This removes every observer registered with this owner on this LiveData, not only this
        // one.
        removeObservers(owner)
    }
    observe(owner, wrappedObserver)
    return wrappedObserver
}
