/*
 * Provides the single key "event", returning the same shared array on every call.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class EventKeysProvider extends BaseKeysProvider {
    public static final String[] EVENT_KEYS = {"event"};

    @Override
    @NonNull
    public final String[] getKeys() {
        return EVENT_KEYS;
    }
}
