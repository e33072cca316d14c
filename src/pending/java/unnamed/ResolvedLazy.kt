/*
 * Lazy value created already holding its value, so it always reports initialized and prints that
 * value.
 */
package unnamed

import java.io.Serializable

class ResolvedLazy<out T>(
    override val value: @UnsafeVariance T
) : LazyValue<T>, Serializable {

    override val isInitialized: Boolean
        get() = true

    override fun toString(): String =
        value.toString()
}
