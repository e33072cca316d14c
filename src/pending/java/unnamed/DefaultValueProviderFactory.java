/*
 * Lets code that accepts a Function0 create a DefaultValueProvider on demand.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument factory that returns a new DefaultValueProvider on each call.
 */
public final class DefaultValueProviderFactory extends FunctionBase implements Function0 {
    /**
     * The shared instance has arity 0, matching invoke's empty parameter list.
     */
    public static final DefaultValueProviderFactory INSTANCE = new DefaultValueProviderFactory(0);

    public DefaultValueProviderFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        SynchronizedLazy lazyInstance = LazyProvider.lazyInstance;
        return new DefaultValueProvider();
    }
}
