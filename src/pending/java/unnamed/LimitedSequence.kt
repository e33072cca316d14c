/*
 * Caps a sequence at count elements. drop and take are overridden so that slicing returns either a
 * SubSequence or a narrower LimitedSequence instead of wrapping again.
 */
package unnamed

/**
 * A sequence that returns at most [count] elements of the underlying [sequence].
 */
class LimitedSequence<T>(
        val sequence: Sequence<T>,
        val count: Int
) : Sequence<T>, SequenceSlicer<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun drop(n: Int): Sequence<T> {
        return if (n >= count) emptySequence() else SubSequence(sequence, n, count)
    }

    override fun take(n: Int): Sequence<T> {
        // A limit of n at or above count cannot shrink anything, so the same instance is returned.
        return if (n >= count) this else LimitedSequence(sequence, n)
    }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var left = count
        val iterator = sequence.iterator()

        override fun next(): T {
            // The limit is checked before the underlying iterator, so no element past count is
            // ever pulled from it.
            if (left == 0)
                throw NoSuchElementException()
            left--
            return iterator.next()
        }

        override fun hasNext(): Boolean {
            return left > 0 && iterator.hasNext()
        }
    }
}
