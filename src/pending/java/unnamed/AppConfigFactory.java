package unnamed;

import kotlin.jvm.functions.Function0;

public final class AppConfigFactory extends FunctionBase implements Function0 {
    public static final AppConfigFactory INSTANCE = new AppConfigFactory(0);

    @Override
    public final Object invoke() {
        // Takes no dependencies; SessionManager, ScreenTracker and PipelineCoordinator all read
        // this AppConfig.
        return new AppConfig();
    }

    public AppConfigFactory(int i) {
        super(i);
    }
}
