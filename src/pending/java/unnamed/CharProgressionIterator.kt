/*
 * Yields chars from start toward endInclusive in steps of step, returning the end char last. For
 * an empty range hasNextValue starts false and next is parked on the end, so the first nextChar
 * call throws.
 */
package unnamed

class CharProgressionIterator(start: Char, endInclusive: Char, private val step: Int) : AbstractCharIterator() {
    private val last = endInclusive.code
    private var hasNextValue = if (step > 0) start.compareTo(endInclusive) <= 0 else start.compareTo(endInclusive) >= 0
    private var next = if (hasNextValue) start.code else endInclusive.code

    override fun nextChar(): Char {
        val value = next
        // Reaching last returns it once and clears hasNextValue, e.g. 'a'..'c' with step 1 yields
        // a, b, c and the fourth call throws.
        if (value == last) {
            if (!hasNextValue) {
                Failures.throwNoSuchElement()
                return '\u0000'
            }
            hasNextValue = false
        }
        else {
            next += step
        }
        return value.toChar()
    }

    override fun hasNext(): Boolean = hasNextValue
}
