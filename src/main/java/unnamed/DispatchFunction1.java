package unnamed;

import com.drabenex.xmediator.core.api.entities.UserProperties;
import com.weldedor.android.xmediator.core.internal.UserPropertiesManager;

import java.util.Date;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

// Passes the captured object and the argument to one of several two-argument callbacks, chosen by kind.
public final class DispatchFunction1 implements Function1 {
    /**
     * Selects the branch in invoke. Kind 3 is the only one left; any other value throws.
     */
    public final int kind;
    public final Object target;

    public DispatchFunction1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        // target and p1 are cast without checks, so a mismatched pair throws ClassCastException
        // only when invoked.
        switch (this.kind) {
            case 3:
                return UserPropertiesManager.withInstallDate((Date) this.target, (UserProperties) p1);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
