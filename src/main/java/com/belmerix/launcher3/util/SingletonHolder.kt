/*
 * Lazily builds one instance from the first argument passed, using double-checked locking: a
 * volatile read returns an existing instance without locking, and otherwise creation runs under
 * the lock. The creator is cleared after use, and later arguments are ignored.
 */
package com.belmerix.launcher3.util

open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    open fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!.invoke(arg)
                instance = created
                creator = null
                created
            }
        }
    }

    /**
     * Returns any existing instance or null, without triggering its creation.
     */
    fun dangerousGetInstance(): T? {
        return instance
    }
}
