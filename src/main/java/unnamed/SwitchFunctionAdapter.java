/*
 * Adapts a stored target object to a one-argument Kotlin function, choosing the call by a numeric
 * kind set at construction.
 */
package unnamed;

import com.weldedor.android.xmediator.core.internal.AdEventHelper;
import com.weldedor.android.xmediator.core.internal.AdFormat;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class SwitchFunctionAdapter implements Function1 {
    /**
     * Selects the branch in invoke; only 1 is handled, passing the target and argument to
     * AdEventHelper.logMessage.
     */
    public final int kind;

    public final Object target;

    public SwitchFunctionAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // Kind 1 expects an AdFormat target and a String argument. A mismatch throws
        // ClassCastException.
        switch (this.kind) {
            case 1:
                return AdEventHelper.logMessage((AdFormat) this.target, (String) argument);
            // Any other kind, including 0, throws NoWhenBranchMatchedException instead of
            // returning a value.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
