package unnamed;

import kotlin.jvm.functions.Function0;

public final class EventProcessorFactory extends FunctionBase implements Function0 {
    public static final EventProcessorFactory INSTANCE = new EventProcessorFactory(0);

    @Override
    public final Object invoke() {
        // Takes no dependencies; SessionManagerFactory and PipelineCoordinatorFactory both read it
        // through ServiceLocator.processor.
        return new EventProcessor();
    }

    public EventProcessorFactory(int i) {
        super(i);
    }
}
