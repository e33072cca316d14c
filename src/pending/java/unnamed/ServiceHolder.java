/*
 * Holds a single QuickJsEngine reference set once at construction.
 */
package unnamed;

public final class ServiceHolder {

    public final QuickJsEngine service;

    public ServiceHolder(QuickJsEngine service) {
        this.service = service;
    }
}
