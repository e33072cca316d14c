/*
 * Holds cp2.emit as an unchecked function value taking collector, value and continuation.
 */
package unnamed

object FlowEmitHolder {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val emitter: ay2<cp2<Any?>, Any?, l91<Unit>, Any?> =
        cp2<Any?>::emit as ay2<cp2<Any?>, Any?, l91<Unit>, Any?>
}
