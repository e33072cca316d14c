/*
 * Yields ints from first to last by step, stopping after it returns last; for first=1, last=7 and
 * step=3 it gives 1, 4 and 7.
 */
package unnamed

import kotlin.collections.IntIterator

internal class IntProgressionIterator(first: Int, last: Int, step: Int) : IntIterator() {
    private val step = step
    private val last = last

    /**
     * The iterator starts empty when step points away from last, for example from 5 to 1 with step
     * 1.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else last

    override fun hasNext() = hasNext
    override fun nextInt(): Int {
        val value = next
        if (value == last) {
            if (!hasNext) throwNoSuchElement()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
