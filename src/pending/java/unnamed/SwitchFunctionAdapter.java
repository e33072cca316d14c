package unnamed;

import com.drabenex.xmediator.core.utils.SafeContinuation;
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository;
import com.unity3d.services.core.di.UnityAdsModule;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class SwitchFunctionAdapter implements Function1 {
    public final int kind;

    public final Object target;

    public SwitchFunctionAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // Kinds 0 to 2 each expect a specific target and argument type. Any other value falls to
        // the default, which needs a JSONObject target and a String argument. A mismatch throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return UnityAdsModule.b((DiagnosticEventRepository) this.target, (Throwable) argument);
            case 1:
                return com.weldedor.android.xmediator.core.internal.h4.a(
                        (com.weldedor.android.xmediator.core.internal.a0) this.target, (String) argument);
            case 2:
                return com.weldedor.android.xmediator.core.internal.qp0.a(
                        (com.weldedor.android.xmediator.core.internal.qp0) this.target, (SafeContinuation) argument);
            default:
                return com.inmobi.media.s40.a((JSONObject) this.target, (String) argument);
        }
    }
}
