package unnamed;

import kotlin.jvm.functions.Function0;

public final class InMemoryStoreFactory extends FunctionBase implements Function0 {
    public static final InMemoryStoreFactory INSTANCE = new InMemoryStoreFactory(0);

    @Override
    public final Object invoke() {
        // Takes no dependencies; RequestQueueFactory wraps this store in a RequestQueue.
        return new InMemoryStore();
    }

    public InMemoryStoreFactory(int i) {
        super(i);
    }
}
