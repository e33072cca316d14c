/*
 * Value object for one touch pointer: a screen position (x, y) plus an id. It compares and hashes
 * on all three fields and serializes to a JSON object with the same three integer keys.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class PointerTouch implements JsonConvertible {

    /**
     * x and y can be changed, and both take part in equals and hashCode, so a stored instance's
     * hash changes when they are mutated.
     */
    public int x;

    public int y;

    public final int id;

    public PointerTouch(int x, int y, int id) {
        this.x = x;
        this.y = y;
        this.id = id;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof PointerTouch) {
            PointerTouch pointerTouch = (PointerTouch) o;
            return this.x == pointerTouch.x && this.y == pointerTouch.y && this.id == pointerTouch.id;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination where Integer.hashCode(v) is v itself; for example
        // x=1, y=2, id=3 gives (1*31+2)*31+3 = 1026.
        return (Integer.hashCode(this.x) * 31 + Integer.hashCode(this.y)) * 31 + Integer.hashCode(this.id);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder builder = new StringBuilder("PointerTouch(x=").append(this.x).append(", y=").append(this.y).append(", id=");
        return builder.append(this.id).append(")").toString();
    }

    @Override
    @NotNull
    public final JSONObject toJson() throws JSONException {
        // Writes the current x and y, so the JSON reflects any mutation made before this call.
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("x", this.x);
        jSONObject.put("y", this.y);
        jSONObject.put("id", this.id);
        return jSONObject;
    }
}
