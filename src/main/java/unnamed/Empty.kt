package unnamed

/**
 * Holds no state, so subclasses may call either constructor.
 */
open class Empty() {
    // The argument is ignored.
    constructor(i: Int) : this()
}
