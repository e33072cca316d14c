/*
 * Zero-argument function that builds a new DefaultConfig from the holder's config on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultConfigSupplier extends FunctionBase implements Function0 {
    public final ConfigHolder source;

    public DefaultConfigSupplier(ConfigHolder source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // The config is read at call time, so changes to the holder after construction are picked
        // up.
        return new DefaultConfig(this.source.config);
    }
}
