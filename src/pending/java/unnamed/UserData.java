/*
 * Holds a user id plus mutable and immutable property objects and converts them to and from JSON
 * under the keys user_id, mutable_user_properties and immutable_user_properties. The nested
 * deserializer reads the keys toJson() writes.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserData implements JsonConvertible {
  @Nullable
  public String userId;
  @NotNull
  public JSONObject mutableProperties;
  @NotNull
  public JSONObject immutableProperties;

  // Bit 0 of defaultsMask replaces the user id with null.
  public UserData(String userId, int defaultsMask) {
    // For example, the no-argument constructor passes 7, and 7 & 1 = 1, so the id becomes null and
    // both property objects start empty.
    this((defaultsMask & 1) != 0 ? null : userId, new JSONObject(), new JSONObject());
  }

  @Override
  @NotNull
  public final JSONObject toJson() throws JSONException {
    JSONObject json = new JSONObject();
    // With org.json, putting a null value removes the key, so a null id writes no user_id key,
    // which the deserializer reads back as null.
    json.put("user_id", this.userId);
    json.put("mutable_user_properties", this.mutableProperties);
    json.put("immutable_user_properties", this.immutableProperties);
    return json;
  }

  public UserData(@Nullable String userId, @NotNull JSONObject mutableProperties, @NotNull JSONObject immutableProperties) {
    // getClass() throws a NullPointerException on a null argument, so both property objects must
    // be non-null.
    mutableProperties.getClass();
    immutableProperties.getClass();
    this.userId = userId;
    this.mutableProperties = mutableProperties;
    this.immutableProperties = immutableProperties;
  }

  public UserData() {
    this(null, 7);
  }

  public static final class Deserializer implements JsonDeserializer {
    @Override
    public final Object fromJson(JSONObject json) throws JSONException {
      // user_id is optional here. A missing key means the user id is null.
      String userId = json.has("user_id") ? json.getString("user_id") : null;
      // Unlike user_id, both property keys are required: getJSONObject throws a JSONException if
      // either is missing or not an object.
      JSONObject mutableProperties = json.getJSONObject("mutable_user_properties");
      mutableProperties.getClass();
      JSONObject immutableProperties = json.getJSONObject("immutable_user_properties");
      immutableProperties.getClass();
      return new UserData(userId, mutableProperties, immutableProperties);
    }

    @Override
    public final Object fromString(String json) {
      return (UserData) JsonDeserializer.JsonDeserializerDefaults.fromString(this, json);
    }
  }
}
