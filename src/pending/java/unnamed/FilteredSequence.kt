/*
 * Lazy sequence that yields source elements while predicate holds and stops at the first element
 * that fails. Its iterator reads one element ahead and caches it, so hasNext can be called
 * repeatedly before next without consuming extra source elements.
 */
package unnamed

class FilteredSequence<T>(val source: Sequence<T>, val predicate: (T) -> Boolean) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = source.iterator()
        // Once the state is 0 it never changes again, so the source is not read past the failing
        // element.
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: T? = null

        // Ends the sequence at the first element that fails the predicate
        private fun calcNext() {
            if (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item))  {
                    nextState = 1;
                    nextItem = item;
                    return;
                }
            }
            nextState = 0;
        }

        override fun hasNext(): Boolean {
            if (nextState == -1) calcNext()
            return nextState == 1
        }

        override fun next(): T {
            if (nextState == -1) calcNext()
            if (nextState == 0) throwNoSuchElement()
            // The cast is unchecked, so a null T is allowed. Resetting to -1 forces a new
            // lookahead. For example, source 1, 2, 5, 3 with the predicate "less than 4" yields 1
            // and 2, and 3 is never read.
            val result = nextItem as T
            nextItem = null
            nextState = -1
            return result
        }

    }
}
