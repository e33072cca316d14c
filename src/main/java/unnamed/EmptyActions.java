/*
 * A static method whose body is empty, so calling it has no effect.
 */
package unnamed;

public final class EmptyActions {
    public static void doNothing() {
    }
}
