package unnamed;

import kotlin.jvm.functions.Function0;

public final class NetworkCallbackHolderFactory extends FunctionBase implements Function0 {
    public static final NetworkCallbackHolderFactory INSTANCE = new NetworkCallbackHolderFactory(0);

    @Override
    public final Object invoke() {
        // Needs ScreenTracker; stored in ServiceLocator.gateway for the event detection handler.
        return new NetworkCallbackHolder(ServiceLocator.getBuilder());
    }

    public NetworkCallbackHolderFactory(int i) {
        super(i);
    }
}
