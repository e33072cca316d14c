/*
 * Event that carries a type string and a JsonRect frame on top of the state copied from a source
 * TrackedEvent. setPosition rescales the frame in place. toJson writes type and frame before
 * fillJson adds the inherited fields.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonFrameEvent extends TrackedEvent implements TimedPositionSource {
    @NotNull
    public final String type;
    @NotNull
    public final JsonRect frame;

    public JsonFrameEvent(@NotNull String type, @NotNull JsonRect frame, @NotNull TrackedEvent source) {
        super(source);
        // Calling getClass on type throws NullPointerException at once when type is null.
        type.getClass();
        this.type = type;
        this.frame = frame;
    }

    @Override
    public final void setPosition(double timePercentage, double screenPosition) {
        frame.scale(timePercentage, screenPosition);
    }

    @Override
    @NotNull
    public final JSONObject toJson() throws JSONException {
        JSONObject eventJson = new JSONObject();
        eventJson.put("type", type);
        eventJson.put("frame", frame.toJson());
        fillJson(eventJson);
        return eventJson;
    }

    @Override
    public final long getTimestamp() {
        return timestamp;
    }

    public static final class JsonFrameEventFactory implements JsonEventParser<JsonFrameEvent> {
    }
}
