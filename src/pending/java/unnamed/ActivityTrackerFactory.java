package unnamed;

import kotlin.jvm.functions.Function0;

public final class ActivityTrackerFactory extends FunctionBase implements Function0 {
    public static final ActivityTrackerFactory INSTANCE = new ActivityTrackerFactory(0);

    @Override
    public final Object invoke() {
        // Stored in ServiceLocator.jobFactory. Building it also requires EventDispatcher and
        // AutomaticEventDetectionHandler2, and each of those has several dependencies of its own.
        return new ActivityTracker(
                ServiceLocator.getHandle(),
                (StateHolder2) ServiceLocator.tracker.getValue(),
                (EventDispatcher) ServiceLocator.dispatcher.getValue(),
                ServiceLocator.getRepository(),
                (AutomaticEventDetectionHandler2) ServiceLocator.handler.getValue());
    }

    public ActivityTrackerFactory(int i) {
        super(i);
    }
}
