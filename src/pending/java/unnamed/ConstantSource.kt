/*
 * Fetcher that ignores the holder and returns the same SizeProvider on every call. Equality and
 * hashing depend only on that value.
 */
package unnamed

class ConstantSource(
    val value: SizeProvider,
) : Fetcher {
    override fun fetch(holder: ContextHolder) = value

    override fun equals(other: Any?) = this === other || other is ConstantSource && value == other.value
    override fun hashCode() = value.hashCode()
}
