package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument factory that returns a new DefaultValueProvider on each call.
 */
public final class LazyFactory extends FunctionBase implements Function0 {
    public static final LazyFactory INSTANCE = new LazyFactory(0);

    public LazyFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        SynchronizedLazy lazyInstance = LazyProvider.lazyInstance;
        return new DefaultValueProvider();
    }
}
