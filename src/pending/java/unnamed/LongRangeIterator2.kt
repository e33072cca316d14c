/*
 * Walks a long progression from first by step and hands out end as its last value. When first
 * already lies beyond end in the step's direction, hasNext is false from the start and nextLong
 * throws.
 */
package unnamed

class LongRangeIterator2(first: Long, val end: Long, val step: Long) : LongIteratorBase() {
    var hasNextValue: Boolean = if (step > 0) first <= end else first >= end
    var next: Long = if (hasNextValue) first else end
    
    override fun hasNext(): Boolean = hasNextValue
    
    override fun nextLong(): Long {
        val i = next
        return if (i != end) {
            next += step
            i
        } else {
            if (!hasNextValue) {
                throwNoSuchElement()
            }
            hasNextValue = false
            i
        }
    }
}
