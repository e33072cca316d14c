package unnamed;

import kotlin.jvm.functions.Function0;

public final class SetupOptionsFactory extends FunctionBase implements Function0 {
    public static final SetupOptionsFactory INSTANCE = new SetupOptionsFactory(0);

    @Override
    public final Object invoke() {
        // Built with 0 and no dependencies; stored in ServiceLocator.options.
        return new SetupOptions(0);
    }

    public SetupOptionsFactory(int i) {
        super(i);
    }
}
