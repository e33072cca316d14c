/*
 * Event tagged NAVIGATION_REDIRECTED that carries the URL given at construction.
 */
package unnamed;

public final class NavigationRedirectedEvent extends AdProcessCallbackAdapter {
    public final String url;

    public NavigationRedirectedEvent(final String url) {
        super("NAVIGATION_REDIRECTED");
        this.url = url;
    }
}
