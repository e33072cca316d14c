/*
 * One-argument function bound to a target that dispatches by kind to one of four static helpers,
 * each taking the target and the argument. Kind 1 unboxes the argument as a Long, so a null
 * argument there throws NullPointerException. Any kind above 2 falls to the default branch. The
 * target and argument must have the types the chosen branch casts to.
 */
package unnamed;

import com.inmobi.ads.InMobiNative;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class SwitchFunction1 implements Function1 {
    public final int kind;
    public final Object target;

    public SwitchFunction1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override 
    public final Object invoke(Object p1) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return ContextualSerializer.a((ContextualSerializer) target, (ClassSerialDescriptorBuilder) p1);
            case 1:
                return com.moloco.sdk.internal.publisher.n.a((com.moloco.sdk.internal.publisher.n) target, ((Long) p1).longValue());
            case 2:
                return com.weldedor.android.xmediator.core.internal.qp0.a((com.weldedor.android.xmediator.core.internal.qp0) target, (Throwable) p1);
            default:
                return com.inmobi.media.vt.e((com.inmobi.media.vt) target, (InMobiNative) p1);
        }
    }
}
