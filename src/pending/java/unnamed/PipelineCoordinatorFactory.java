package unnamed;

import kotlin.jvm.functions.Function0;

public final class PipelineCoordinatorFactory extends FunctionBase implements Function0 {
    public static final PipelineCoordinatorFactory INSTANCE = new PipelineCoordinatorFactory(0);

    @Override
    public final Object invoke() {
        // Argument order must match the PipelineCoordinator constructor. getEngine pulls in
        // SessionManager, whose factory in turn needs CrashReporter, RequestMapper and the rest of
        // their chains.
        return new PipelineCoordinator(
                (RequestQueue) ServiceLocator.requestQueue.getValue(),
                (AppConfig) ServiceLocator.config.getValue(),
                ServiceLocator.getEngine(),
                (VisitorRepository) ServiceLocator.executor.getValue(),
                (EventProcessor) ServiceLocator.processor.getValue(),
                ServiceLocator.getBuilder(),
                (CoroutineInitializer) ServiceLocator.validator.getValue(),
                (SensitivityMaskManager) ServiceLocator.stateStore.getValue(),
                ServiceLocator.getRepository(),
                (SettingsStore) ServiceLocator.cache.getValue(),
                (SetupOptions) ServiceLocator.options.getValue(),
                (DefaultOptions) ServiceLocator.defaultOptions.getValue());
    }

    public PipelineCoordinatorFactory(int i) {
        super(i);
    }
}
