package unnamed;

import kotlin.jvm.functions.Function0;

public final class ViewBoundsHelperFactory extends FunctionBase implements Function0 {
    public static final ViewBoundsHelperFactory INSTANCE = new ViewBoundsHelperFactory(0);

    @Override
    public final Object invoke() {
        // Takes no dependencies; stored in ServiceLocator.session and passed to EventDispatcher.
        return new ViewBoundsHelper();
    }

    public ViewBoundsHelperFactory(int i) {
        super(i);
    }
}
