/*
 * Maps a UserProperties input through UserPropertiesManager.withOnlyAttribution and returns the
 * result, unless the instance was built with kind 0 or 1.
 */
package unnamed;

import com.drabenex.xmediator.core.api.entities.UserProperties;
import com.weldedor.android.xmediator.core.internal.UserPropertiesManager;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction6 implements Function1 {
    public final int kind;

    public DispatchFunction6(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        // Kinds 0 and 1 throw NoWhenBranchMatchedException on every call; any other kind,
        // negatives included, takes the default branch.
        switch (kind) {
            case 0:
            case 1:
                throw new NoWhenBranchMatchedException();
            default:
                return UserPropertiesManager.withOnlyAttribution((UserProperties) input);
        }
    }
}
