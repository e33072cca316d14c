/*
 * Presents the values of an OrderedMap as a collection that reads and writes through to the map.
 * Adding is refused, while contains, size, isEmpty, clear and single removal go straight to the
 * map. Bulk removals check that the map is mutable before handing off to the base class.
 */
package unnamed

class MapValuesView<V>(val map: OrderedMap<*, V>) : BaseMutableCollection<V>() {
    override fun add(element: V): Boolean = throw UnsupportedOperationException()
    override fun addAll(collection: Collection<V>): Boolean = throw UnsupportedOperationException()

    override fun clear() {
        map.clear()
    }

    override fun contains(element: V): Boolean = map.containsValue(element)

    override val size: Int
        get() = map.entryCount

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun iterator(): MutableIterator<V> {
        val backingMap = this.map
        return OrderedMap.ValueIterator(backingMap)
    }

    override fun remove(element: V): Boolean {
        val backingMap = this.map
        backingMap.checkMutable()
        // One matching entry is removed per call; a negative index means no entry holds the value,
        // and the map is left unchanged.
        val l = backingMap.indexOfValue(element)
        return if (l < 0) false else {
            backingMap.removeEntryAt(l)
            true
        }
    }

    override fun removeAll(collection: Collection<V>): Boolean {
        map.checkMutable()
        return super.removeAll(collection)
    }

    override fun retainAll(collection: Collection<V>): Boolean {
        map.checkMutable()
        return super.retainAll(collection)
    }
}
