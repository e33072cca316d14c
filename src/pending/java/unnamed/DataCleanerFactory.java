package unnamed;

import kotlin.jvm.functions.Function0;

public final class DataCleanerFactory extends FunctionBase implements Function0 {
    public static final DataCleanerFactory INSTANCE = new DataCleanerFactory(0);

    @Override
    public final Object invoke() {
        // Needs only RequestMapper; stored in ServiceLocator.cleaner for EventDispatcher.
        return new DataCleaner(ServiceLocator.getRepository());
    }

    public DataCleanerFactory(int i) {
        super(i);
    }
}
