/*
 * Implementers turn themselves into a non-null JSONObject, possibly throwing JSONException.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public interface JsonConvertible {
    @NotNull
    JSONObject toJson() throws JSONException;

}
