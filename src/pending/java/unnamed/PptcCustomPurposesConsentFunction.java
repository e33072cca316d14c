/*
 * Property function that reads the PPTC_CUSTOM_PURPOSES_CONSENT value from a MeasureContext and
 * always reports itself as dynamic.
 */
package unnamed;

public final class PptcCustomPurposesConsentFunction implements LayoutMeasurer.PropertyFunction {

    @Override
    public final Object apply(Object update) {
        MeasureContext mContext = (MeasureContext) update;
        return LayoutMeasurer.PPTC_CUSTOM_PURPOSES_CONSENT.getValue(mContext);
    }

    @Override
    public final boolean isDynamic() {
        return true;
    }
}
