package unnamed;

import com.weldedor.android.xmediator.core.internal.DatabaseLogCallback;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

/**
 * The id is fixed when the instance is built. Each invoke repeats the call for that id.
 */
public final class ServiceFactory4 implements Function0 {
    public final int id;

    public ServiceFactory4(int i) {
        this.id = i;
    }

    public final Object invoke() {
        switch (this.id) {
            case 13:
                return DatabaseLogCallback.createdMessage();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
