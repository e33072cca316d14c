package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxError;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.weldedor.android.xmediator.core.internal.nr;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * Lazily runs one of several two-argument calls chosen by opcode. Both captured values are cast
 * per opcode, and a mismatch throws only when invoke runs. Opcodes above 6 take the last branch.
 * The opcode is the first constructor argument.
 */
public final class ActionDispatcher2 implements Function0 {
    public final int opcode;
    public final Object first;
    public final Object second;

    public ActionDispatcher2(int i, Object obj, Object obj2) {
        this.opcode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                // Here the second field is passed first, so the order of the constructor arguments
                // must follow that.
                return HandleInvocationsFromAdViewer.F(
                    (AdObject) this.second,
                    (HandleInvocationsFromAdViewer) this.first
                );

            case 1:
                return com.weldedor.android.xmediator.core.internal.b1.b(
                    (com.weldedor.android.xmediator.core.internal.b1) this.first, (Function0) this.second
                );

            case 2:
                return com.weldedor.android.xmediator.core.internal.cd.a((Long) this.first,
                    (com.weldedor.android.xmediator.core.internal.m90) this.second);

            case 3:
                return com.weldedor.android.xmediator.core.internal.is.b((String) this.first, (Function0) this.second);

            case 4:
                return nr.a((com.weldedor.android.xmediator.core.internal.pr) this.first, (Activity) this.second);

            case 5:
                {
                    // Builds a log line only; nothing is reported or rethrown.
                    AppLovinInterstitialAdapter adapter = (AppLovinInterstitialAdapter) this.first;
                    MaxError error = (MaxError) this.second;
                    return adapter.logPrefix() + " onAdLoadFailed with error: " + AppLovinErrors.describe(error);
                }

            case 6:
                return com.chartboost.sdk.impl.od.f((com.chartboost.sdk.impl.od) this.first, (JSONObject) this.second);

            default:
                return com.chartboost.sdk.impl.s1.a(
                    (com.chartboost.sdk.impl.t7) this.first,
                    (com.chartboost.sdk.impl.s1) this.second
                );
        }
    }
}
