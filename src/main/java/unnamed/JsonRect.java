/*
 * Holds an integer rectangle as left, top, width and height that can be built from an Android
 * Rect, scaled per axis and written to a JSONObject with keys x, y, w and h. equals and hashCode
 * compare all four fields, and toString pretty-prints the JSON form.
 */
package unnamed;

import android.graphics.Rect;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRect implements JsonConvertible {
    public int h;
    public int w;
    public int x;
    public int y;

    public JsonRect(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public JsonRect() {
        this(0, 0, 0, 0);
    }

    public JsonRect(@NotNull Rect rect) {
        // Converts edges to a size, so Rect(10, 20, 110, 70) gives x 10, y 20, w 100, h 50.
        this(rect.left, rect.top, rect.right - rect.left, rect.bottom - rect.top);
    }

    /**
     * Multiplies position and size by the axis factor and truncates toward zero with the int cast,
     * so w 100 with xScale 0.333 becomes 33.
     */
    public final void scale(double xScale, double yScale) {
        this.w = (int) (this.w * xScale);
        this.h = (int) (this.h * yScale);
        this.x = (int) (this.x * xScale);
        this.y = (int) (this.y * yScale);
    }

    @Override
    @NotNull
    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObjectPut = new JSONObject().put("x", this.x).put("y", this.y).put("w", this.w).put("h", this.h);
        return jSONObjectPut;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        boolean z = true;
        if (this != other) {
            if ((other instanceof JsonRect) && this.x == ((JsonRect) other).x && this.y == ((JsonRect) other).y && this.w == ((JsonRect) other).w && this.h == ((JsonRect) other).h) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Folds the four fields in the same order equals checks them, using multiplier 31, so
        // equal rectangles hash alike.
        return ((Integer.hashCode(this.x) * 31 + Integer.hashCode(this.y)) * 31 + Integer.hashCode(this.w)) * 31 + Integer.hashCode(this.h);
    }

    @Override
    @NotNull
    public final String toString() {
        try {
            // Indents by four spaces; a JSONException from toJson leaves this method unchecked
            // through rethrow rather than inside a wrapper.
            String json = toJson().toString(4);
            return json != null ? json : "undefined";
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
