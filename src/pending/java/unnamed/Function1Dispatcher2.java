/*
 * Adapts a Kotlin one-argument callback onto one of three static helpers. The variant fixed at
 * construction picks the helper, which receives the stored target and argument plus the value
 * passed to invoke().
 */
package unnamed;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiNative;
import com.ironsource.Cd;

import kotlin.jvm.functions.Function1;

/* Forwards invoke() to one of several callbacks chosen by variant. */
public final class Function1Dispatcher2 implements Function1 {

    public final int variant;

    public final Object target;

    public final Object argument;

    public Function1Dispatcher2(int i, Object target, Object argument) {
        this.variant = i;
        this.target = target;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each branch casts its inputs to its own types, so the target, argument and invoke value
        // must match the variant's branch or a ClassCastException is thrown. Any variant other
        // than 0 or 1 takes the last branch.
        switch (this.variant) {
            case 0:
                return Cd.b((com.ironsource.zd) this.target, (Cd) this.argument, (Boolean) obj);
            case 1:
                return com.weldedor.android.xmediator.core.internal.qp0.a((com.weldedor.android.xmediator.core.internal.qp0) this.target, (com.weldedor.android.xmediator.core.internal.s5) this.argument, (Throwable) obj);
            default:
                return com.inmobi.media.vt.a((com.inmobi.media.vt) this.target, (AdMetaInfo) this.argument, (InMobiNative) obj);
        }
    }
}
