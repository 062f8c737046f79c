package app.ads

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** The Rx scheduler for the main thread. */
object MainThreadScheduler {
    /**
     * Work posted here runs on the main looper, where views may be touched.
     */
    @JvmStatic
    fun get(): Scheduler = AndroidSchedulers.mainThread()
}
