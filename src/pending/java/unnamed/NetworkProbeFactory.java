package unnamed;

import kotlin.jvm.functions.Function0;

public final class NetworkProbeFactory extends FunctionBase implements Function0 {
    public static final NetworkProbeFactory INSTANCE = new NetworkProbeFactory(0);

    @Override
    public final Object invoke() {
        // Takes no dependencies; stored in ServiceLocator.monitor for SessionManager.
        return new NetworkProbe();
    }

    public NetworkProbeFactory(int i) {
        super(i);
    }
}
