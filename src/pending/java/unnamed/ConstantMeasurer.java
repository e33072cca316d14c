/*
 * Measurer that reports itself as not dynamic and returns the int given at construction, boxed,
 * for any MeasureContext.
 */
package unnamed;

public final class ConstantMeasurer implements Measurers.Measurer {
  public final int value;

  public ConstantMeasurer(int value) {
    this.value = value;
  }

  @Override
  public boolean isDynamic() {
    return false;
  }

  @Override
  public Object apply(Object context) {
    MeasureContext measureContext = (MeasureContext) context;
    return value;
  }
}
