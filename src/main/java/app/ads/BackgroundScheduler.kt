package app.ads

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The Rx scheduler for background (I/O) work. */
object BackgroundScheduler {
    /**
     * The I/O pool grows as needed, so blocking work here doesn't hold up compute threads.
     */
    @JvmStatic
    fun get(): Scheduler = Schedulers.io()
}
