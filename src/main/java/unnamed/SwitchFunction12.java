package unnamed;

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo;
import com.weldedor.android.xmediator.core.internal.AdCache;
import com.weldedor.android.xmediator.core.internal.AdCandidate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One function type for behaviours chosen by index. What first and second must be depends on
 * which branch runs.
 */
public final class SwitchFunction12 implements Function1 {
    public final int index;
    public final Object first;
    public final Object second;

    public SwitchFunction12(int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object object) {
        int index = this.index;
        Object second = this.second;
        Object first = this.first;
        // Every index, negatives included, takes the default. Stored objects of the wrong type
        // throw ClassCastException.
        switch (index) {
            default: {
                AdapterExpirationInfo info = (AdapterExpirationInfo) object;
                ((AdCache) first).expireInstance((AdCandidate) second);
                return Unit.INSTANCE;
            }
        }
    }
}
