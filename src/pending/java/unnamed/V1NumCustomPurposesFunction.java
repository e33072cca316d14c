/*
 * Reads the custom purpose count byte at its offset in a MeasureContext and returns it as an
 * unsigned value.
 */
package unnamed;

public final class V1NumCustomPurposesFunction implements LayoutMeasurer.PropertyFunction {

    @Override
    public final Object apply(Object update) {
        MeasureContext mContext = (MeasureContext) update;
        byte count = (mContext.readByte(LayoutMeasurer.V1_PPC_NUMBER_CUSTOM_PURPOSES.getOffset(mContext)));
        // Unsigned widening maps the byte into the range 0 to 255, so the byte -56 becomes 200.
        return Byte.toUnsignedInt(count);
    }

    @Override
    public final boolean isDynamic() {
        return true;
    }
}
