/*
 * A static release method whose body is empty, so calling it has no effect.
 */
package unnamed;

public final class ResourceReleaser {

    public static void release() {
    }
}
