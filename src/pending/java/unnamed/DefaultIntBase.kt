package unnamed

/**
 * Passes 0 to SequenceUtils whatever value is given.
 */
open class DefaultIntBase(value: Int = 0) : SequenceUtils(0) {
}
