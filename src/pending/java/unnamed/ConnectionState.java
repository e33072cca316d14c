/*
 * Carries a connection string together with the timing state that TrackedEvent holds. build
 * returns only that string. toJson writes a connection key and then the fields that fillJson adds.
 * withTimeoutMillis returns a new instance and leaves this one unchanged.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConnectionState extends TrackedEvent implements TimeoutBuilder {

    @NotNull
    public final String connection;

    public ConnectionState(@NotNull String str, long timeoutMillis) {
        // Builds a TrackedEvent that holds only the timeout and passes it to the copying super
        // constructor.
        super(new TrackedEvent(timeoutMillis, null, null, 13));
        this.connection = str;
    }

    public ConnectionState(@NotNull String str, @NotNull TrackedEvent trackedEvent) {
        super(trackedEvent);
        this.connection = str;
    }

    @Override
    public Object build() {
        return connection;
    }

    @Override
    public TimeoutBuilder withTimeoutMillis(long timeoutMillis) {
        // The new instance keeps only the connection and the new timeout; this instance's other
        // TrackedEvent state is not carried over.
        return new ConnectionState(connection, timeoutMillis);
    }

    @NotNull
    @Override
    public JSONObject toJson() throws JSONException {
        var res = new JSONObject();
        res.put("connection", connection);
        fillJson(res);
        return res;
    }

    @NotNull
    @Override
    public String toString() {
        try {
            // Indents four spaces per nesting level.
            String json = toJson().toString(4);
            if (json != null) {
                return json;
            }
            return "undefined";
        } catch (Throwable th) {
            // Rethrows JSONException or any other throwable unchanged, without wrapping it in a
            // RuntimeException.
            throw rethrow(th);
        }
    }

    /**
     * The cast to T is erased, so any throwable escapes without being declared; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
