/*
 * Stateless ValueHolder with one shared instance in INSTANCE.
 */
package unnamed;

public final class EmptyValueHolder implements ValueHolder {
    public static final EmptyValueHolder INSTANCE = new EmptyValueHolder();
}
