package unnamed;

import kotlin.jvm.functions.Function0;

public final class ThreadHandlerFactory extends FunctionBase implements Function0 {
    public static final ThreadHandlerFactory INSTANCE = new ThreadHandlerFactory(0);

    @Override
    public final Object invoke() {
        // Depends on SessionManager and ScreenTracker, and ScreenTracker itself also needs
        // SessionManager.
        return new ThreadHandler(ServiceLocator.getEngine(), ServiceLocator.getBuilder());
    }

    public ThreadHandlerFactory(int i) {
        super(i);
    }
}
