/*
 * Acts as a provider whose get calls BidMachine.k with the stored key and boolean on each request
 * and returns whatever it yields.
 */
package unnamed;

import io.bidmachine.BidMachine;

public final class BidMachineFlagSupplier implements Provider3 {
    public final String key;
    public final boolean enabled;

    public BidMachineFlagSupplier(final boolean enabled, final String key) {
        super();
        this.enabled = enabled;
        this.key = key;
    }

    @Override
    public final Object get() {
        return BidMachine.k(key, enabled);
    }
}
