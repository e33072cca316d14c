/*
 * Tracked event that records a view's class name, type and state, plus a long kept as
 * timeoutMillis and written out as "duration". Base fields come from the wrapped TrackedEvent.
 * build produces a key string, toJson serialises the event, and toString pretty-prints that JSON.
 */
package unnamed;

import com.smartlook.sdk.smartlook.analytic.automatic.annotation.ViewState;
import com.smartlook.sdk.smartlook.analytic.automatic.annotation.ViewType;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class ViewStateEvent extends TrackedEvent implements ChainableBuilder {
    public final long timeoutMillis;
    public final String vcClassName;
    public final ViewType viewType;
    public final ViewState viewState;

    public ViewStateEvent(@NotNull String vcClassName, @NotNull com.smartlook.sdk.smartlook.analytic.automatic.annotation.ViewType viewType, @NotNull ViewState viewState, long duration, long j) {
        // The last long goes into a new TrackedEvent, built with null parts and the constant 13.
        // The one before it becomes timeoutMillis.
        this(vcClassName, viewType, viewState, duration, new TrackedEvent(j, null, null, 13));
    }

    @Override // unnamed.ChainableBuilder
    public final Object build() {
        // Joins the class name and both codes with no separator, so class "Main" with codes "a"
        // and "b" gives "Mainab".
        return this.vcClassName + this.viewType.getCode() + this.viewState.getCode();
    }

    @Override // unnamed.ChainableBuilder
    public final ChainableBuilder withTimeoutMillis(long j) {
        String str = this.vcClassName;
        ViewType viewType = this.viewType;
        ViewState viewState = this.viewState;
        // Keeps the current timeoutMillis, and the new value j goes into the fresh TrackedEvent,
        // not into timeoutMillis.
        return new ViewStateEvent(str, viewType, viewState, this.timeoutMillis, j);
    }

    @NotNull
    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("vc_class_name", this.vcClassName);
        jSONObject.put("type", this.viewType.getCode());
        jSONObject.put("state", this.viewState.getCode());
        jSONObject.put("duration", this.timeoutMillis);
        // fillJson adds the base event's fields after the view fields.
        fillJson(jSONObject);
        return jSONObject;
    }

    @NotNull
    public final String toString() {
        try {
            // Indents by four spaces. Any throwable, including checked ones, is rethrown
            // unchanged.
            String jSONObject = toJson().toString(4);
            return jSONObject != null ? jSONObject : "undefined";
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ViewStateEvent(@NotNull String vcClassName, @NotNull ViewType viewType, @NotNull ViewState viewState, long j, @NotNull TrackedEvent trackedEvent) {
        super(trackedEvent);
        this.vcClassName = vcClassName;
        this.viewType = viewType;
        this.viewState = viewState;
        this.timeoutMillis = j;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Parser implements EventParser<ViewStateEvent> {
    }
}
