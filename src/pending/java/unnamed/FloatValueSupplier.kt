/*
 * Reads an int state as a Float on demand.
 */
package unnamed

class FloatValueSupplier(
    @JvmField val drawElement: IntStateHolder
) : Function0<Float> {

    /**
     * Reads the current value on each call, so 3 gives 3.0f.
     */
    override fun invoke(): Float = drawElement.state.intValue.toFloat()
}
