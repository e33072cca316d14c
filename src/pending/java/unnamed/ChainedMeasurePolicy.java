/*
 * Measurement step whose value is the delegate's start measure plus its end measure for the same
 * context; it counts as dynamic exactly when the delegate's layout does.
 */
package unnamed;

public final class ChainedMeasurePolicy extends LayoutMeasurer.StepMeasure {
    public final LayoutMeasurer delegate;

    public ChainedMeasurePolicy(LayoutMeasurer layoutMeasurer) {
        super();
        this.delegate = layoutMeasurer;
    }

    @Override
    public final Integer compute(MeasureContext measureContext) {
        LayoutMeasurer layoutMeasurer = this.delegate;
        // For example, start 8 and end 12 give 20. The sum is plain int addition, so it wraps on
        // overflow.
        return Integer.valueOf(layoutMeasurer.measureStart(measureContext) + layoutMeasurer.measureEnd(measureContext));
    }

    @Override
    public final boolean isDynamic() {
        return this.delegate.isDynamicLayout();
    }
}
