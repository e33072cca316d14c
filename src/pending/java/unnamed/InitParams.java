/*
 * Wraps targeting and data-restriction settings in the InitializationParams interface. Targeting
 * params are wrapped in a new TargetingInfoImpl at construction, restrictions are stored as given,
 * and each getter returns its stored object.
 */
package unnamed;

import io.bidmachine.DataRestrictionsImpl;
import io.bidmachine.InitializationParams;
import io.bidmachine.TargetingInfoImpl;
import io.bidmachine.TargetingParams;

public final class InitParams implements InitializationParams {
    public final TargetingInfoImpl a;
    public final DataRestrictionsImpl b;

    public InitParams(TargetingParams targetingParams, DataRestrictionsImpl dataRestrictionsImpl) {
        this.a = new TargetingInfoImpl(targetingParams);
        this.b = dataRestrictionsImpl;
    }

    @Override // io.bidmachine.InitializationParams
    public final DataRestrictionsContract getDataRestrictions() {
        return this.b;
    }

    @Override // io.bidmachine.InitializationParams
    public final TargetingInfoContract getTargetingInfo() {
        return this.a;
    }

    @Override // io.bidmachine.InitializationParams
    public final boolean isTestMode() {
        // Test mode is not held here; each call reads field w of the object returned by
        // io.bidmachine.j.c(), so the answer can change between calls.
        return io.bidmachine.j.c().w;
    }
}
