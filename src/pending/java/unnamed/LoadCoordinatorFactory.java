package unnamed;

import kotlin.jvm.functions.Function0;

public final class LoadCoordinatorFactory extends FunctionBase implements Function0 {
    public static final LoadCoordinatorFactory INSTANCE = new LoadCoordinatorFactory(0);

    @Override
    public final Object invoke() {
        // Stored in ServiceLocator.taskRunner. syncPipeline holds a RecordApiHandler, which is
        // cast here to AdLoadListener, so those two factories must keep their types compatible.
        return new LoadCoordinator(
                (EventListener) ServiceLocator.listener.getValue(),
                (ValueProvider) LazyProvider.lazyInstance.getValue(),
                (AdLoadListener) ServiceLocator.syncPipeline.getValue(),
                (EventWrapper) ServiceLocator.wrapper.getValue());
    }

    public LoadCoordinatorFactory(int i) {
        super(i);
    }
}
