package unnamed;

/** Shared instance created with the key {@code NAVIGATION_ALLOWED}. */
public final class NavigationAllowed extends AdProcessCallbackAdapter {
    /**
     * Created once when the class loads and shared. The public constructor still allows other
     * instances.
     */
    public static final NavigationAllowed NAVIGATION_ALLOWED_FLAG = new NavigationAllowed("NAVIGATION_ALLOWED");
    public NavigationAllowed(String key) { super(key); }
}
