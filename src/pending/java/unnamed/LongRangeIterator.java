/*
 * Cursor over minValue..maxValue inclusive. currentValue starts one below minValue, so
 * checkCurrent fails until the first call to next().
 */
package unnamed;

public abstract class LongRangeIterator implements RangeCursor {
    public final long minValue;
    public final long maxValue;
    public long currentValue;

    public LongRangeIterator(long minValue, long maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        currentValue = minValue - 1;
    }

    public final void checkCurrent() {
        if (currentValue < minValue || maxValue < currentValue) {
            UtilityHelpers.throwNoSuchElement();
        }
    }

    @Override
    public final boolean next() {
        currentValue++;
        // For min 3 and max 4, successive calls give 3 true, 4 true, then 5 false.
        return !(currentValue > maxValue);
    }
}
