package unnamed

abstract class ComputingIterator<T> : Iterator<T> {
    // 0: unknown
    // 1: hasNext = true
    // 2: done
    // 3: in progress
    var state = 0
    var nextValue: T? = null

    constructor()

    constructor(value: Int)

    /**
     * computeNext must set state to 1 with nextValue, or to 2 when exhausted.
     */
    final override fun hasNext(): Boolean {
        when (state) {
            0 -> {
                state = 3
                computeNext()
                return state == 1
            }
            1 -> return true
            2 -> return false
        }
        // Reached only when state is still 3, meaning a computeNext call never completed.
        Logger3.error("hasNext called when the iterator is in the FAILED state.")
        return false
    }

    @Suppress("UNCHECKED_CAST")
    final override fun next(): T {
        if (state == 1) {
            // Resetting to 0 makes the following hasNext or next compute a fresh element.
            state = 0
            return nextValue as T
        }
        if (state != 2) {
            state = 3
            computeNext()
            if (state == 1) {
                state = 0
                return nextValue as T
            }
        }

        throwNoSuchElement()
        return null as T
    }

    abstract fun computeNext()
}
