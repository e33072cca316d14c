package unnamed;

import app.callbacks.HttpClient;

import kotlin.jvm.functions.Function0;

public final class SessionManagerFactory extends FunctionBase implements Function0 {
    public static final SessionManagerFactory INSTANCE = new SessionManagerFactory(0);

    @Override
    public final Object invoke() {
        // HttpClient comes from ManagerConfigHolder.managerConfig, outside ServiceLocator.
        // Argument order must match the SessionManager constructor, and CrashReporter is among its
        // dependencies, so that whole chain is needed here.
        return new SessionManager(
                (NetworkProbe) ServiceLocator.monitor.getValue(),
                (AppConfig) ServiceLocator.config.getValue(),
                (HttpClient) ManagerConfigHolder.managerConfig.getValue(),
                (EventProcessor) ServiceLocator.processor.getValue(),
                (CrashReporter) ServiceLocator.reporter.getValue(),
                ServiceLocator.getRepository(),
                ServiceLocator.getHandle(),
                (LifecycleResolver) ServiceLocator.resolver.getValue());
    }

    public SessionManagerFactory(int i) {
        super(i);
    }
}
