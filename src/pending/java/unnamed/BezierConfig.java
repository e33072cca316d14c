/*
 * Holds a key with optional integer bounds and provides a parser that builds a PointF from a map's
 * x and y entries. A point is built only when both values convert to floats inside the inclusive
 * range 0 to 1.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Map;

public final class BezierConfig {
    public final String key;
    public final Integer minValue;
    public final Integer maxValue;

    static {
        new ClosedFloatRange(0.0f, 1.0f);
    }

    public BezierConfig(String str, Integer num, Integer num2) {
        this.key = str;
        this.minValue = num;
        this.maxValue = num2;
    }

    public static final class PointFParser {
        public static final PointF parsePoint(Map map) {
            PointF pointF = null;
            // A null map gives null for both coordinates, and so a null result.
            Float x = ValueParsers.toFloatOrNull(map != null ? map.get("x") : null);
            Float y = ValueParsers.toFloatOrNull(map != null ? map.get("y") : null);
            if (x != null) {
                float floatValue = x.floatValue();
                // Both bounds are inclusive. For example, x 0.5 and y 1.0 give PointF(0.5, 1.0),
                // but x 1.2 or a missing y returns null.
                if (floatValue >= 0.0f && floatValue <= 1.0f && y != null) {
                    float floatValue2 = y.floatValue();
                    if (floatValue2 >= 0.0f && floatValue2 <= 1.0f) {
                        pointF = new PointF(x.floatValue(), y.floatValue());
                    }
                }
            }
            return pointF;
        }
    }
}
