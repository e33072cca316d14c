/*
 * Kotlin Function1 whose invoke, for any type other than 0 or 1, passes the two stored strings and
 * the CustomProperties.Builder argument to UserPropertiesManager.addStringTo and returns its
 * result.
 */
package unnamed;

import com.drabenex.xmediator.core.api.entities.CustomProperties;
import com.weldedor.android.xmediator.core.internal.UserPropertiesManager;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction5 implements Function1 {
    public final int type;

    public final Object context;
    public final Object owner;

    public SwitchFunction5(int i, Object obj, Object obj2) {
        this.type = i;
        // The argument order matters: obj becomes owner and obj2 becomes context, and invoke
        // passes owner first.
        this.owner = obj;
        this.context = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
            case 1:
                throw new NoWhenBranchMatchedException();
            default:
                return UserPropertiesManager.addStringTo((String) this.owner, (String) this.context, (CustomProperties.Builder) obj);
        }
    }
}
