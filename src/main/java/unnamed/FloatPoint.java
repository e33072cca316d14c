/*
 * Wraps two floats as point data by passing both to the superclass constructor.
 */
package unnamed;

public final class FloatPoint extends PointData {
    public FloatPoint(float f, float f2) {
        super(f, f2);
    }
}
