package unnamed

import java.util.Collections

open class SetHelpers() {
    constructor(i: Int) : this()

    companion object {
        /** Seals the backing map of [h] and returns [h], or the shared empty set if [h] has no elements. */
        @JvmStatic
        fun fallbackIfEmpty(h: OrderedHashSet<*>): OrderedHashSet<*> {
            // The map is built before the size check, so an empty set is sealed too before it is
            // swapped out.
            h.map.build()
            // An empty input returns the shared EMPTY instance, not h, so callers must not rely on
            // identity.
            return if (h.size > 0) h else OrderedHashSet.EMPTY
        }

        @JvmStatic
        fun <T> singletonSet(element: T): Set<T> = Collections.singleton(element)
    }
}
