/*
 * Immutable holder; EMPTY is one shared instance with no entries, and equality compares map
 * contents.
 */
package unnamed

/**
 * Type safe map of additional data, keyed by class.
 */
data class Tags(
    @JvmField val tags: Map<Class<*>, Any>
) {
    companion object {
        @JvmField
        val EMPTY = Tags(mapOf())
    }
}
