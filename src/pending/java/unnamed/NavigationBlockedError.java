/*
 * Named callback-adapter constant NAVIGATION_BLOCKED, created once and shared, whose name goes to
 * the superclass.
 */
package unnamed;

public final class NavigationBlockedError extends AdProcessCallbackAdapter {
    public static final NavigationBlockedError NAVIGATION_BLOCKED = new NavigationBlockedError("NAVIGATION_BLOCKED");

    public NavigationBlockedError(String name) {
        super(name);
    }
}
