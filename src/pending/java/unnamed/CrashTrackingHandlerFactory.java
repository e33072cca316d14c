package unnamed;

import kotlin.jvm.functions.Function0;

public final class CrashTrackingHandlerFactory extends FunctionBase implements Function0 {
    public static final CrashTrackingHandlerFactory INSTANCE = new CrashTrackingHandlerFactory(0);

    @Override
    public final Object invoke() {
        // Stored in ServiceLocator.scheduler. Pulls RequestQueue, SessionManager, ScreenTracker,
        // SettingsProvider and FileStorage, in the order the constructor expects.
        return new CrashTrackingHandler(
                (RequestQueue) ServiceLocator.requestQueue.getValue(),
                ServiceLocator.getEngine(),
                ServiceLocator.getBuilder(),
                (SettingsProvider) ServiceLocator.settings.getValue(),
                ServiceLocator.getHandle());
    }

    public CrashTrackingHandlerFactory(int i) {
        super(i);
    }
}
