package unnamed;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds an event-tracking-modes string on top of a TrackedEvent base, builds into that string and
 * serializes itself to JSON. withTimeoutMillis returns a new instance instead of changing this
 * one. toString pretty-prints the JSON form and rethrows serialization errors unchecked.
 */
public final class EventTrackingModes extends TrackedEvent implements ChainableBuilder {

    public final String eventTrackingModes;

    public EventTrackingModes(@NotNull String eventTrackingModes, long timeoutMillis) {
        // Creates the base event from only the timeout, with two null arguments and 13; the other
        // constructor reuses a given TrackedEvent instead.
        super(new TrackedEvent(timeoutMillis, null, null, 13));
        this.eventTrackingModes = eventTrackingModes;
    }

    @Override
    public final ChainableBuilder withTimeoutMillis(long timeoutMillis) {
        // Only the modes string and the new timeout carry over. The other base-event values come
        // from the first constructor's fixed arguments, not from this instance.
        return new EventTrackingModes(this.eventTrackingModes, timeoutMillis);
    }

    @Override
    public final Object build() {
        return this.eventTrackingModes;
    }

    @Override
    @NotNull
    public final String toString() {
        try {
            // Nested JSON is indented by 4 spaces. A JSONException from toJson reaches the catch
            // block and is rethrown unchecked.
            String string = toJson().toString(4);
            if (string != null) {
                return string;
            }
            // Falls back to the literal text undefined when serialization yields null.
            return "undefined";
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public EventTrackingModes(@NotNull String eventTrackingModes, @NotNull TrackedEvent trackedEvent) {
        super(trackedEvent);
        this.eventTrackingModes = eventTrackingModes;
    }

    @Override
    @NotNull
    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        // fillJson then adds the base event's fields into this same object.
        jSONObject.put("event_tracking_modes", this.eventTrackingModes);
        fillJson(jSONObject);
        return jSONObject;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
