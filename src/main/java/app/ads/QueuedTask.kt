/*
 * Base for named tasks that record a ready time and belong to at most one TaskQueue. Subclasses
 * supply the next run time.
 */
package app.ads

abstract class QueuedTask(val name: String, val isDaemon: Boolean = true) {
    var readyAt = -1L
    var queue: TaskQueue? = null
        private set

    fun initQueue(queue: TaskQueue) {
        // Attaching to the same queue again does nothing. Attaching to a different queue while one
        // is already set fails the check.
        if (queue === this.queue) return  // No change.
        check(this.queue == null) {
            "task is in multiple queues"
        }
        this.queue = queue
    }

    abstract fun nextRunTime(): Long

    override fun toString(): String = name
}
