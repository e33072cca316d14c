/*
 * Mutable set stored as the keys of an OrderedMap. Lookup, size, clearing and iteration go
 * straight to the map. Removal finds the key's slot and deletes that entry. Bulk operations check
 * the map's mutability before running the inherited logic.
 */
package unnamed

import java.io.Serializable

internal class OrderedHashSet<E> @PublishedApi internal constructor(
    private val map: OrderedMap<E, *>
) : AbstractMutableSet<E>(), MutableSet<E>, Serializable {

    constructor() : this(OrderedMap<E, Nothing>())

    override fun add(element: E): Boolean = map.addKey(element) >= 0

    override fun addAll(elements: Collection<E>): Boolean {
        // The check runs before super, because the base addAll calls add once per element, so with
        // an empty input it would never reach the map.
        map.checkIsMutable()
        return super.addAll(elements)
    }

    override fun clear() = map.clear()

    override fun contains(element: E): Boolean = map.containsKey(element)

    override val size: Int
        get() = map.size

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun iterator(): MutableIterator<E> {
        return OrderedMap.KeysIterator(map)
    }

    override fun remove(element: E): Boolean {
        map.checkIsMutable()
        // A negative index from findKey means the element is absent.
        val index = map.findKey(element)
        if (index < 0) return false
        map.removeEntryAt(index)
        return true
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        map.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        map.checkIsMutable()
        return super.retainAll(elements)
    }

    companion object {
        private val Empty = OrderedHashSet(OrderedMap.Empty)
    }
}
