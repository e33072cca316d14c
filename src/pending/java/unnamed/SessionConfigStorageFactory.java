package unnamed;

import kotlin.jvm.functions.Function0;

public final class SessionConfigStorageFactory extends FunctionBase implements Function0 {
    public static final SessionConfigStorageFactory INSTANCE = new SessionConfigStorageFactory(0);

    @Override
    public final Object invoke() {
        // Takes no dependencies; stored in ServiceLocator.binder and read by RequestMapper and
        // EventWrapper.
        return new SessionConfigStorage();
    }

    public SessionConfigStorageFactory(int i) {
        super(i);
    }
}
