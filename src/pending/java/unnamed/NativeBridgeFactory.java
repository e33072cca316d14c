package unnamed;

import kotlin.jvm.functions.Function0;

public final class NativeBridgeFactory extends FunctionBase implements Function0 {
    public static final NativeBridgeFactory INSTANCE = new NativeBridgeFactory(0);

    @Override
    public final Object invoke() {
        // Takes no dependencies; stored in ServiceLocator.bridge for RequestMapper.
        return new NativeBridge();
    }

    public NativeBridgeFactory(int i) {
        super(i);
    }
}
