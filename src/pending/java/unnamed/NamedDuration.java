/*
 * A tracked event that carries a name, a duration in milliseconds and an optional reason. toJson
 * writes those three keys, then lets the base event add its own through fillJson. The constructors
 * chain downward: the int-flag form maps its flag to a duration and an empty reason, and the
 * properties form wraps the properties in a new base event.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class NamedDuration extends TrackedEvent {
    @NotNull
    public final String name;
    public final long durationMillis;
    @Nullable
    public final String reason;

    @Override
    @NotNull
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("duration", durationMillis);
        // JSONObject.put with a null value removes the key, so a null reason leaves no reason
        // entry.
        json.put("reason", reason);
        fillJson(json);
        return json;
    }

    public NamedDuration(@NotNull String name, @Nullable JSONObject props, long durationMillis, @Nullable String reason) {
        this(name, durationMillis, reason, new TrackedEvent(0L, props, null, 11));
    }

    public NamedDuration(@NotNull String name, @Nullable JSONObject props, long durationMillis, int reason) {
        // When the flag has its 4 bit set, the duration is replaced by -1: flags 4 or 5 store -1,
        // while flag 1 keeps the given duration; the stored reason is always empty.
        this(name, props, (reason & 4) != 0 ? -1 : durationMillis, "");
    }

    public NamedDuration(@NotNull String name, long durationMillis, @Nullable String reason, @NotNull TrackedEvent trackedEvent) {
        super(trackedEvent);
        this.name = name;
        this.durationMillis = durationMillis;
        this.reason = reason;
    }

}
