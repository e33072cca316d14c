package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JsonConvertible implementation that represents an empty json object.
 */
public final class EmptyJsonConvertible implements JsonConvertible {

  @Override
  public JSONObject toJson() throws JSONException {
    // A new object is built on every call, so callers can mutate the result without affecting each
    // other.
    return new JSONObject();
  }
}
