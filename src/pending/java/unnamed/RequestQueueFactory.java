package unnamed;

import kotlin.jvm.functions.Function0;

public final class RequestQueueFactory extends FunctionBase implements Function0 {
    public static final RequestQueueFactory INSTANCE = new RequestQueueFactory(0);

    @Override
    public final Object invoke() {
        // Wraps the InMemoryStore from ServiceLocator.store; CrashTrackingHandler and
        // PipelineCoordinator both read this queue.
        return new RequestQueue((InMemoryStore) ServiceLocator.store.getValue());
    }

    public RequestQueueFactory(int i) {
        super(i);
    }
}
