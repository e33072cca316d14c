package unnamed;

import kotlin.jvm.functions.Function0;

public final class EventDetectionHandlerFactory extends FunctionBase implements Function0 {
    public static final EventDetectionHandlerFactory INSTANCE = new EventDetectionHandlerFactory(0);

    @Override
    public final Object invoke() {
        // Stored in ServiceLocator.handler. The scheduler and clock fields hold
        // CrashTrackingHandler and ThreadHandler, matching the casts here, and both of those need
        // SessionManager.
        return new AutomaticEventDetectionHandler2(
                ServiceLocator.getBuilder(),
                (LayoutListenerHolder) ServiceLocator.notifier.getValue(),
                (CrashTrackingHandler) ServiceLocator.scheduler.getValue(),
                (ThreadHandler) ServiceLocator.clock.getValue(),
                (NetworkCallbackHolder) ServiceLocator.gateway.getValue());
    }

    public EventDetectionHandlerFactory(int i) {
        super(i);
    }
}
