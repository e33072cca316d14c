package unnamed

/**
 * Supplies an untyped instance that may be null, so callers cast the result.
 */
interface Provider2 {

    /**
     * Provide an instance of the provided type
     * @return the provided instance
     */
    fun provide(): Any?
}
