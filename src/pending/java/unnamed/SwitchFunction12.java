package unnamed;

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo;
import com.ironsource.Fe;
import com.ironsource.se;
import com.weldedor.android.xmediator.core.internal.fd;

import kotlin.jvm.functions.Function1;

/**
 * One function type for two behaviours chosen by index. What first and second must be depends on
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
        // Only index 0 takes the first branch; every other value, negatives included, takes the
        // default. Stored objects of the wrong type throw ClassCastException.
        switch (index) {
            case 0: {
                return Fe.i((Fe)first, (ObjectHolder)second, (se)object);
            }
            default: {
                return com.weldedor.android.xmediator.core.internal.k.a((com.weldedor.android.xmediator.core.internal.k)first, (fd)second, (AdapterExpirationInfo)object);
            }
        }
    }
}
