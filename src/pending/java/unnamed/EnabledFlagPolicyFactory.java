package unnamed;

import kotlin.jvm.functions.Function0;

public final class EnabledFlagPolicyFactory extends FunctionBase implements Function0 {
    public static final EnabledFlagPolicyFactory INSTANCE = new EnabledFlagPolicyFactory(0);

    @Override
    public final Object invoke() {
        // Stored in enabledFlagPolicy; DisabledFlagPolicyFactory builds the counterpart with
        // false.
        return new FlagPolicy(true);
    }

    public EnabledFlagPolicyFactory(int i) {
        super(i);
    }
}
