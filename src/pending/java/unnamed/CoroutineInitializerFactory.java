package unnamed;

import kotlin.jvm.functions.Function0;

public final class CoroutineInitializerFactory extends FunctionBase implements Function0 {
    public static final CoroutineInitializerFactory INSTANCE = new CoroutineInitializerFactory(0);

    @Override
    public final Object invoke() {
        // Takes no dependencies; stored in ServiceLocator.validator and passed to
        // PipelineCoordinator.
        return new CoroutineInitializer();
    }

    public CoroutineInitializerFactory(int i) {
        super(i);
    }
}
