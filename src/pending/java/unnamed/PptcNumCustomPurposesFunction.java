/*
 * Reads one byte at the field's offset in a MeasureContext and returns it as an int.
 */
package unnamed;

public final class PptcNumCustomPurposesFunction implements LayoutMeasurer.PropertyFunction {

    @Override
    public final Object apply(Object update) {
        MeasureContext mContext = (MeasureContext) update;
        byte count = mContext.readByte(LayoutMeasurer.PPTC_NUM_CUSTOM_PURPOSES.getOffset(mContext));
        // The widening keeps the sign, so the byte 0xC8 yields -56.
        return (int) count;
    }

    @Override
    public final boolean isDynamic() {
        return true;
    }
}
