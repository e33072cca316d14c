package unnamed;

import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain.ConfigInfo;
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.adapter.AdRepositoryInspectorAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of three static helper calls until invoke(); flag picks the call, and the three
 * stored objects are cast to that call's parameter types, so a mismatched flag and argument set
 * throws ClassCastException.
 */
public final class ArgsInvoker implements Function0 {
    public final int flag;
    public final Object receiver;
    public final Object response;
    public final Object message;

    /**
     * Argument order differs from field order: the first argument becomes receiver and the second
     * is the flag.
     */
    public ArgsInvoker(Object object, int n, Object object2, Object object3) {
        this.flag = n;
        this.receiver = object;
        this.response = object2;
        this.message = object3;
    }

    @Override
    public final Object invoke() {
        int n = this.flag;
        Object object = this.message;
        Object object2 = this.response;
        Object object3 = this.receiver;
        // Flag 0 and flag 1 select their own calls, and any other value falls through to the
        // default call.
        switch (n) {
            case 0: {
                return com.chartboost.sdk.impl.c1.a((SuspendFunction3)object3, (com.chartboost.sdk.impl.c1)object2, (com.chartboost.sdk.impl.dj)object);
            }
            case 1: {
                return AdRepositoryInspectorAdapter.a((AdRepositoryInspectorAdapter)object3, (ConfigInfo)object2, (AdRepositoryInspectorAdapter.SectionViewHolder)object);
            }
            default: {
                return com.weldedor.android.xmediator.core.internal.af0.b((com.weldedor.android.xmediator.core.internal.xe0)object3,
                        (com.weldedor.android.xmediator.core.internal.kf)object2,
                        (com.weldedor.android.xmediator.core.internal.p50)object);
            }
        }
    }
}
