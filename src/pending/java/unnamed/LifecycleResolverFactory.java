package unnamed;

import kotlin.jvm.functions.Function0;

public final class LifecycleResolverFactory extends FunctionBase implements Function0 {
    public static final LifecycleResolverFactory INSTANCE = new LifecycleResolverFactory(0);

    @Override
    public final Object invoke() {
        // Depends only on VisitorRepository, which in turn needs only FileStorage.
        return new LifecycleResolver((VisitorRepository) ServiceLocator.executor.getValue());
    }

    public LifecycleResolverFactory(int i) {
        super(i);
    }
}
