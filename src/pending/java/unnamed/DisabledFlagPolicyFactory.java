package unnamed;

import kotlin.jvm.functions.Function0;

public final class DisabledFlagPolicyFactory extends FunctionBase implements Function0 {
    public static final DisabledFlagPolicyFactory INSTANCE = new DisabledFlagPolicyFactory(0);

    @Override
    public final Object invoke() {
        // Stored in flagPolicy; enabledFlagPolicy holds the counterpart built with true.
        return new FlagPolicy(false);
    }

    public DisabledFlagPolicyFactory(int i) {
        super(i);
    }
}
