/*
 * Process-wide registry of pending jobs keyed by request id, created lazily with double-checked
 * locking. getInstance reads the instance once without the lock and again inside it, so concurrent
 * first calls still create only one registry. remove takes the registry's lock before touching the
 * HashMap; removing an id that is not present leaves the map unchanged.
 */
package unnamed;

import java.util.HashMap;

public final class PendingRequestRegistry {

    public static PendingRequestRegistry getInstance() {
        PendingRequestRegistry result = instance;
        if (result == null) {
            synchronized (PendingRequestRegistry.class) {
                result = instance;
                if (result == null) {
                    instance = result = new PendingRequestRegistry();
                }
            }
        }
        return result;
    }

    public PendingRequestRegistry() {
        this.pending = new HashMap<String, PendingJob>();
        this.lock = new Object();
    }

    public final void remove(final String requestId) {
        synchronized (this.lock) {
            PendingJob job = this.pending.remove(requestId);
        }
    }

    /**
     * volatile lets the unsynchronized first read in getInstance see a fully constructed registry.
     */
    public static volatile PendingRequestRegistry instance;
    public final HashMap<String, PendingJob> pending;
    public final Object lock;
}
