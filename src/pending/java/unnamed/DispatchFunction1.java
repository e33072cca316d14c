package unnamed;

import com.chartboost.sdk.internal.interruption.InterruptionController;
import com.drabenex.xmediator.core.api.entities.UserProperties;
import com.google.android.gms.appset.AppSetIdInfo;

import java.lang.ref.WeakReference;
import java.util.Date;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.internal.TreeJsonEncoderKt;

// Passes the captured object and the argument to one of several two-argument callbacks, chosen by kind.
public final class DispatchFunction1 implements Function1 {
    /**
     * Selects the branch in invoke. Any value other than 0 to 3 takes the default branch, so
     * target must be of the type that branch casts to.
     */
    public final int kind;
    public final Object target;

    public DispatchFunction1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        // target and p1 are cast without checks for each kind, so a mismatched pair throws
        // ClassCastException only when invoked. Kind 2 also unboxes p1, so a null p1 throws.
        switch (this.kind) {
            case 0:
                return InterruptionController.a((com.chartboost.sdk.impl.cb) this.target, (WeakReference) p1);
            case 1:
                return TreeJsonEncoderKt.a((JsonTreeWriter) this.target, (JsonElement) p1);
            case 2:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.m.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.m) this.target, ((Boolean) p1).booleanValue());
            case 3:
                return com.weldedor.android.xmediator.core.internal.cn0.a((Date) this.target, (UserProperties) p1);
            default:
                return com.chartboost.sdk.impl.u2.a((com.chartboost.sdk.impl.u2) this.target, (AppSetIdInfo) p1);
        }
    }
}
