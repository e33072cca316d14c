package unnamed

/**
 * Compares [Comparable] values by their natural order.
 */
object NaturalOrdering : Comparator<Comparable<Any>> {
    /**
     * compareTo may throw ClassCastException for values that are not mutually comparable.
     */
    override fun compare(p1: Comparable<Any>, p2: Comparable<Any>): Int = p1.compareTo(p2)

    /**
     * Returns the shared ReverseOrderHolder instance instead of building a new comparator.
     */
    @Suppress("UNCHECKED_CAST")
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderHolder.instance as Comparator<Comparable<Any>>
}
