package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultOptionsFactory extends FunctionBase implements Function0 {
    public static final DefaultOptionsFactory INSTANCE = new DefaultOptionsFactory(0);

    @Override
    public final Object invoke() {
        // Takes no dependencies; read by both the EventDispatcher and the PipelineCoordinator
        // factories.
        return new DefaultOptions();
    }

    public DefaultOptionsFactory(int i) {
        super(i);
    }
}
