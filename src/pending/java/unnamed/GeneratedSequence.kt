/*
 * Lazily yields seed() and then nextFunction applied to each previous value, ending at the first
 * null. hasNext computes one value ahead and keeps it, so repeated hasNext calls never advance,
 * and each new iterator restarts from seed.
 */
package unnamed

class GeneratedSequence<T : Any>(
    private val seed: () -> T?,
    private val nextFunction: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        // -2: not started, -1: next value not computed yet, 0: finished, 1: value ready
        private var state = -2
        private var value: T? = null

        private fun calcNext() {
            // After the first value, state is -1 only once a non-null value was handed out, so
            // value is non-null here.
            val v = if (state == -2) seed() else nextFunction(value!!)
            value = v
            state = if (v == null) 0 else 1
        }

        override fun next(): T {
            if (state < 0) {
                calcNext()
            }
            if (state == 0) UtilityHelpers.throwNoSuchElement()
            val result = value!!
            state = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (state < 0) {
                calcNext()
            }
            return state == 1
        }
    }
}
