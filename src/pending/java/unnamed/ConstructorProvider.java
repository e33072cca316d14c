/*
 * One stored key serves two lookups: Gson's construct passes it to ConstructorConstructor.n, while
 * Provider3's get passes it to BidMachineFetcher.c. Neither result is cached here, so every call
 * repeats the lookup.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import io.bidmachine.BidMachineFetcher;

public final class ConstructorProvider implements Provider3, ObjectConstructor {
    public final String key;

    public ConstructorProvider(String str) {
        this.key = str;
    }

    @Override
    public Object construct() {
        return ConstructorConstructor.n(this.key);
    }

    @Override
    public final Object get() {
        return BidMachineFetcher.c(this.key);
    }
}
