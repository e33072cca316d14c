/*
 * Takes its dynamic flag and its measure from the LayoutMeasurer constant declared just before
 * previousUnit.
 */
package unnamed;

public final class StepMeasureOffset extends LayoutMeasurer.StepMeasure {

    public final LayoutMeasurer previousUnit;

    public StepMeasureOffset(LayoutMeasurer previousUnit) {
        this.previousUnit = previousUnit;
    }

    @Override
    public final boolean isDynamic() {
        return LayoutMeasurer.values()[this.previousUnit.ordinal() - 1].isDynamic();
    }

    @Override
    public final Integer measure(MeasureContext context) {
        // Returns that constant's size plus its offset, so size 40 and offset 8 give 48.
        // previousUnit must not be the first constant.
        LayoutMeasurer m = LayoutMeasurer.values()[this.previousUnit.ordinal() - 1];
        int offset = m.offset(context);
        return m.size(context) + offset;
    }
}
