/*
 * Base class for mutable sets of map entries that routes the final contains and remove to the
 * hasEntry and removeEntry methods that subclasses supply.
 */
package app.ads

abstract class MapEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    final override fun contains(element: E): Boolean = hasEntry(element)
    final override fun remove(element: E): Boolean = removeEntry(element)

    abstract fun hasEntry(element: Map.Entry<K, V>): Boolean

    abstract fun removeEntry(element: Map.Entry<*, *>): Boolean
}
