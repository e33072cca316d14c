/*
 * Creates a PointData from a touch event's coordinates, from a FloatPoint, or from two floats,
 * passing x and y on unchanged.
 */
package unnamed;

import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;

public final class TouchPoint extends PointData {

    public TouchPoint(@NotNull MotionEvent ev) {
        super(ev.getX(), ev.getY());
    }

    public TouchPoint(@NotNull FloatPoint floatPoint) {
        super(floatPoint.x, floatPoint.y);
    }

    public TouchPoint(float x, float y) {
        super(x, y);
    }
}
