package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScreenTrackerFactory extends FunctionBase implements Function0 {
    public static final ScreenTrackerFactory INSTANCE = new ScreenTrackerFactory(0);

    @Override
    public final Object invoke() {
        // Depends on SessionManager and AppConfig; stored in ServiceLocator.builder behind
        // getBuilder.
        return new ScreenTracker(ServiceLocator.getEngine(), (AppConfig) ServiceLocator.config.getValue());
    }

    public ScreenTrackerFactory(int i) {
        super(i);
    }
}
