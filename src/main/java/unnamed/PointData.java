/*
 * Holds a mutable 2D point as public float fields x and y, and serializes it to a JSON object with
 * keys "x" and "y".
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PointData implements JsonConvertible {
    public float x;
    public float y;

    public PointData(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    @NotNull
    public final JSONObject toJson() throws JSONException {
        // A new JSONObject is built on each call, so later changes to x or y don't alter JSON that
        // was already returned.
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("x", Float.valueOf(this.x));
        jSONObject.put("y", Float.valueOf(this.y));
        return jSONObject;
    }
}
