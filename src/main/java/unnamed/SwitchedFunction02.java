package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 class for several lambdas: switching_field picks the body to run, and argument is
 * the one captured value that body casts to its own type.
 */
public final class SwitchedFunction02 implements Function0 {
    public final int switching_field;
    public final Object argument;

    /**
     * The case number and the runtime type of obj must agree, or invoke throws ClassCastException.
     */
    public SwitchedFunction02(Object obj, int i) {
        this.switching_field = i;
        this.argument = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 1:
                ((BannerAdContainer.BannerListenerAdapter) this.argument).unityListener.onDismissed();
                return Unit.INSTANCE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
