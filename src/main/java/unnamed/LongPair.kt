/*
 * Holds two read-only Long values, first and second, as one object.
 */
package unnamed

class LongPair(
    val first: Long,
    val second: Long,
    extra: Int
)
