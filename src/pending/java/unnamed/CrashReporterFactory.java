package unnamed;

import kotlin.jvm.functions.Function0;

public final class CrashReporterFactory extends FunctionBase implements Function0 {
    public static final CrashReporterFactory INSTANCE = new CrashReporterFactory(0);

    @Override
    public final Object invoke() {
        // Needs the ConfigHolder from workManager, so reading it here can also run
        // WorkManagerFactory, which needs LoadCoordinator. SessionManagerFactory depends on this
        // reporter.
        return new CrashReporter(
                (ConfigHolder) ServiceLocator.workManager.getValue(),
                (ValueProvider) LazyProvider.lazyInstance.getValue(),
                ServiceLocator.getRepository(),
                (LifecycleResolver) ServiceLocator.resolver.getValue(),
                ServiceLocator.getHandle(),
                (StateHolder2) ServiceLocator.tracker.getValue(),
                (EventWrapper) ServiceLocator.wrapper.getValue());
    }

    public CrashReporterFactory(int i) {
        super(i);
    }
}
