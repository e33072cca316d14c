/*
 * A tracked event node that carries a class name. toJson writes the name under vc_class_name and
 * then lets TrackedEvent.fillJson add its fields to the same object. toString pretty-prints that
 * JSON with four-space indentation and rethrows any failure, including a checked JSONException,
 * without wrapping it.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class ClassNameJsonNode extends TrackedEvent {
    @NotNull
    public final String className;

    public ClassNameJsonNode(@NotNull String className, @NotNull TrackedEvent parent) {
        super(parent);
        // A null name throws NullPointerException after the parent has been set but before the
        // field is stored.
        className.getClass();
        this.className = className;
    }

    @Override
    @NotNull
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("vc_class_name", this.className);
        fillJson(json);
        return json;
    }

    @Override
    @NotNull
    public final String toString() {
        try {
            String jSONObject = toJson().toString(4);
            if (jSONObject != null) {
                return jSONObject;
            }
            return "undefined";
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged, without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
