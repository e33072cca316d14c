/*
 * Requires implementers to expose one read-only string key.
 */
package unnamed

public interface KeyedValue {

    public val key: String
}
