/*
 * Outcome variant that wraps a single value of any type.
 */
package unnamed;

public final class ValueHolder extends Outcome {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
