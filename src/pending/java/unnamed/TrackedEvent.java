/*
 * An event record with an id, a mutable timestamp and two optional JSON objects. toJson writes it
 * out under the keys id and time, plus props and internalProps when they are present. adjustTime
 * shifts the timestamp back.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackedEvent implements JsonConvertible, TimeAdjustable
{
    @NotNull
    public final String id;
    public long timestamp;
    @Nullable
    public final JSONObject props;
    @Nullable
    public final JSONObject internalProps;

    public TrackedEvent(long time, JSONObject props, JSONObject internalProps, int defaultsMask) {
        // Bits of defaultsMask replace arguments with defaults. Value 4 drops props, 8 drops
        // internalProps, and 2 uses the current time, while a new id is generated every time. For
        // example, mask 6 nulls props, keeps internalProps and stamps the current time.
        this((defaultsMask & 4) != 0 ? null : props, (defaultsMask & 8) != 0 ? null : internalProps, RandomStrings.randomString(21), (defaultsMask & 2) != 0 ? System.currentTimeMillis() : time);
    }

    public final void fillJson(@NotNull final JSONObject jsonObject) throws JSONException {
        jsonObject.put("id", this.id);
        jsonObject.put("time", this.timestamp);
        if (this.props != null) {
            jsonObject.put("props", this.props);
        }
        if (this.internalProps != null) {
            jsonObject.put("internalProps", this.internalProps);
        }
    }

    @Override
    public final void adjustTime(final long offset) {
        // Subtracts the offset, so 10,000 adjusted by 3,000 becomes 7,000.
        this.timestamp -= offset;
    }

    @NotNull
    @Override
    public JSONObject toJson() throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        this.fillJson(jsonObject);
        return jsonObject;
    }

    public TrackedEvent(@Nullable final JSONObject props, @Nullable final JSONObject internalProps, @NotNull final String id, final long timestamp) {
        this.id = id;
        this.timestamp = timestamp;
        this.props = props;
        this.internalProps = internalProps;
    }

    public TrackedEvent(@NotNull final TrackedEvent trackedEvent) {
        // The copy shares the same JSON objects instead of cloning them, so a change made through
        // either event shows in both.
        this(trackedEvent.props, trackedEvent.internalProps, trackedEvent.id, trackedEvent.timestamp);
    }
}
