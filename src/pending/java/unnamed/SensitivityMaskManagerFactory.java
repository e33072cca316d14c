package unnamed;

import kotlin.jvm.functions.Function0;

public final class SensitivityMaskManagerFactory extends FunctionBase implements Function0 {
    public static final SensitivityMaskManagerFactory INSTANCE = new SensitivityMaskManagerFactory(0);

    @Override
    public final Object invoke() {
        // Takes no dependencies; stored in ServiceLocator.stateStore and read by the dispatcher
        // and pipeline factories.
        return new SensitivityMaskManager();
    }

    public SensitivityMaskManagerFactory(int i) {
        super(i);
    }
}
