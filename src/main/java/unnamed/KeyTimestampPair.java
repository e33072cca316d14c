/*
 * Immutable pair of an event name and a timestamp in milliseconds.
 */
package unnamed;

public final class KeyTimestampPair {

    public final String name;

    public final long timestampMs;

    public KeyTimestampPair(String eventName, final long timestampMs) {
        this.name = eventName;
        this.timestampMs = timestampMs;
    }
}
