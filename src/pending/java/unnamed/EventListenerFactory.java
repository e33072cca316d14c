package unnamed;

import kotlin.jvm.functions.Function0;

public final class EventListenerFactory extends FunctionBase implements Function0 {
    public static final EventListenerFactory INSTANCE = new EventListenerFactory(0);

    @Override
    public final Object invoke() {
        // Takes no dependencies; read by WorkManagerFactory, LoadCoordinatorFactory and
        // EventWrapperFactory.
        return new EventListener();
    }

    public EventListenerFactory(int i) {
        super(i);
    }
}
