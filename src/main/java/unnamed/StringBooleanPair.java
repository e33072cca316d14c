/*
 * Immutable pair of a string and a boolean flag, both fixed at construction.
 */
package unnamed;

public final class StringBooleanPair {
    public final String value;
    public final boolean enabled;

    public StringBooleanPair(String value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}
