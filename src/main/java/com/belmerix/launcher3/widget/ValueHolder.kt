/*
 * Base class holding an integer fixed at construction and exposed read-only.
 */
package com.belmerix.launcher3.widget

abstract class ValueHolder(
    private val value: Int
)
{
    fun getValue(): Int
    {
        return value
    }
}
