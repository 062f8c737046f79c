/*
 * Presents a MapStore's entries as a set view: size, membership, iteration, clearing and entry
 * removal all go straight to the backing store, so the view always reflects the map's current
 * contents. Adding entries through the view is rejected with UnsupportedOperationException.
 */
package app.ads

internal class EntrySetView<K, V>(private val backing: MapStore<K, V>) :
        MapEntrySet<Map.Entry<K, V>, K, V>() {

    /**
     * Entries can only enter through the map itself, so both add methods throw every time.
     */
    override fun add(element: Map.Entry<K, V>): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<Map.Entry<K, V>>): Boolean = throw UnsupportedOperationException()

    override fun containsEntry(element: Map.Entry<K, V>) =
        backing.containsEntry(element)


    override val size: Int
        get() = backing.size()

    override fun isEmpty() = backing.isEmpty()

    override fun iterator() = backing.entriesIterator()

    override fun containsAll(elements: Collection<Map.Entry<K, V>>) =
        backing.containsAllEntries(elements)

    override fun clear() {
        backing.clear()
    }

    override fun removeEntry(element: Map.Entry<K, V>) =
        backing.removeEntry(element)


    /**
     * The backing store's mutability check runs once, before the inherited bulk removal touches
     * any entry.
     */
    override fun removeAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        backing.ensureMutable()
        return super<MapEntrySet>.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        backing.ensureMutable()
        return super<MapEntrySet>.retainAll(elements)
    }
}
