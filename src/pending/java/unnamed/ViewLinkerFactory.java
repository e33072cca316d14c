package unnamed;

import kotlin.jvm.functions.Function0;

public final class ViewLinkerFactory extends FunctionBase implements Function0 {
    public static final ViewLinkerFactory INSTANCE = new ViewLinkerFactory(0);

    @Override
    public final Object invoke() {
        // Takes no dependencies; stored in ServiceLocator.linker for EventDispatcher.
        return new ViewLinker();
    }

    public ViewLinkerFactory(int i) {
        super(i);
    }
}
