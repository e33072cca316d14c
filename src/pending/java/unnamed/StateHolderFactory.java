package unnamed;

import kotlin.jvm.functions.Function0;

public final class StateHolderFactory extends FunctionBase implements Function0 {
    public static final StateHolderFactory INSTANCE = new StateHolderFactory(0);

    @Override
    public final Object invoke() {
        // Takes only the FileStorage from getHandle as its sole dependency.
        return new StateHolder2(ServiceLocator.getHandle());
    }

    public StateHolderFactory(int i) {
        super(i);
    }
}
