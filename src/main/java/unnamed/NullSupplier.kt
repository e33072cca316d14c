/*
 * A function object that takes no arguments and always returns null.
 */
package unnamed

object NullSupplier : () -> Nothing? {

    override fun invoke(): Nothing? = null
}
