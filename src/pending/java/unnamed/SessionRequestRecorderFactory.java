package unnamed;

import kotlin.jvm.functions.Function0;

public final class SessionRequestRecorderFactory extends FunctionBase implements Function0 {
    public static final SessionRequestRecorderFactory INSTANCE = new SessionRequestRecorderFactory(0);

    @Override
    public final Object invoke() {
        // Stored in ServiceLocator.helper; needs ScreenTracker and RequestMapper, both taken
        // through their getters.
        return new SessionRequestRecorder(ServiceLocator.getBuilder(), ServiceLocator.getRepository());
    }

    public SessionRequestRecorderFactory(int i) {
        super(i);
    }
}
