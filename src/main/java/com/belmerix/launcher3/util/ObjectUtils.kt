/*
 * Kotlin's == calls a.equals(b) unless a is null, so two nulls compare equal.
 */
package com.belmerix.launcher3.util

/** Null-safe comparisons. */
object ObjectUtils {
    @JvmStatic
    fun isEqual(a: Any?, b: Any?): Boolean = a == b
}
