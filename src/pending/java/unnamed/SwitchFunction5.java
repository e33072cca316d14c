package unnamed;

import android.content.Context;

import com.drabenex.xmediator.core.api.entities.CustomProperties;
import com.ironsource.Fe;

import kotlin.jvm.functions.Function1;

public final class SwitchFunction5 implements Function1 {
    public final int type;

    public final Object context;
    public final Object owner;

    public SwitchFunction5(int i, Object obj, Object obj2) {
        // Argument order differs from field order: the second argument becomes owner, the third
        // context.
        this.type = i;
        this.owner = obj;
        this.context = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts owner, context and the argument to different types. type must match the
        // objects passed, or ClassCastException follows.
        switch (this.type) {
            case 0:
                return Fe.l((Fe) this.owner, (Context) this.context, (com.ironsource.qe) obj);
            case 1:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a_2.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r) this.owner, (String) this.context, (String) obj);
            default:
                return com.weldedor.android.xmediator.core.internal.cn0.a((String) this.owner, (String) this.context, (CustomProperties.Builder) obj);
        }
    }
}
