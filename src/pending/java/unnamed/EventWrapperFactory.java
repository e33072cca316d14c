package unnamed;

import kotlin.jvm.functions.Function0;

public final class EventWrapperFactory extends FunctionBase implements Function0 {
    public static final EventWrapperFactory INSTANCE = new EventWrapperFactory(0);

    @Override
    public final Object invoke() {
        // RequestMapper, CrashReporter and LoadCoordinator all take this wrapper, so none of its
        // own dependencies may require any of those three.
        return new EventWrapper(
                ServiceLocator.getHandle(),
                (LifecycleResolver) ServiceLocator.resolver.getValue(),
                (SessionConfigStorage) ServiceLocator.binder.getValue(),
                (EventListener) ServiceLocator.listener.getValue());
    }

    public EventWrapperFactory(int i) {
        super(i);
    }
}
