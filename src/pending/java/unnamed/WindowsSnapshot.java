/*
 * Pairs a list of window records with a mutable timestamp and writes both as JSON under the keys
 * "time" and "windows", which toString also uses.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class WindowsSnapshot implements JsonConvertible, TimeAdjustable {

    @NotNull
    public final List<WindowRecord> windows;

    public long time;

    public WindowsSnapshot(long time, @NotNull List<WindowRecord> windows) {
        this.windows = windows;
        this.time = time;
    }

    @Override
    public void subtractTime(long millis) {
        // Moves the timestamp back and leaves the list alone; 1500 minus 500 gives 1000.
        time -= millis;
    }

    @Override
    @NotNull
    public JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("time", time);
        jSONObject.put("windows", AdUnitParser.toJsonArray(windows));
        return jSONObject;
    }

    @Override
    @NotNull
    public String toString() {
        try {
            // An indent of 4 gives multi-line, readable JSON.
            String json = toJson().toString(4);
            if (json != null) {
                return json;
            }
            return "undefined";
        } catch (Throwable throwable) {
            // Any failure, including a checked JSONException from toJson, goes to the caller
            // unwrapped, because rethrow throws it as an unchecked type.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
