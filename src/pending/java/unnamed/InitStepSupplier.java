/*
 * Acts as a Kotlin Function0 that returns a value chosen by step when invoked. Steps 0 to 16 each
 * return the result of one fixed call, except step 8, which returns a fixed message, and any other
 * step returns a fixed SDK-init message. The step is fixed at construction, so an instance takes
 * the same branch on every invocation.
 */
package unnamed;

import com.chartboost.sdk.impl.re;
import com.chartboost.sdk.internal.interruption.InterruptionController;
import com.ironsource.G9;
import com.ironsource.Pb;
import com.weldedor.android.xmediator.core.api.InterstitialAds;
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.view.InAppNetworkTestingActivity;

import kotlin.jvm.functions.Function0;

public final class InitStepSupplier implements Function0 {

    /**
     * Values 0 to 16 select a case; all other values fall to the default.
     */
    public final int step;

    public InitStepSupplier(int step) {
        this.step = step;
    }

    @Override
    public final Object invoke() {
        switch (step) {
            case 0: return G9.c();
            case 1: return InterruptionController.l();
            case 2: return Pb.K0();
            case 3: return com.chartboost.sdk.impl.a8.a();
            case 4: return com.moloco.sdk.internal.q.a();
            case 5: return com.moloco.sdk.service_locator.a_2.c.e();
            case 6: return InterstitialAds.b();
            case 7: return InAppNetworkTestingActivity.Companion.a();
            // The only numbered step that returns a constant instead of calling out.
            case 8: return "Debugging suite initialized";
            case 9: return com.weldedor.android.xmediator.core.internal.eh.Q();
            case 10: return com.weldedor.android.xmediator.core.internal.eh.l0();
            case 11: return com.weldedor.android.xmediator.core.internal.eh.D();
            case 12: return com.weldedor.android.xmediator.core.internal.ev.p();
            case 13: return com.weldedor.android.xmediator.core.internal.sa0.a();
            case 14: return com.inmobi.media.pf.a();
            case 15: return re.a();
            case 16: return com.chartboost.sdk.impl.s1.W();
            default: {
                // Reading INSTANCE loads the initializer class if it is not loaded yet, but the
                // result is only the constant message.
                AppLovinSdkInitializer initializer = AppLovinSdkInitializer.INSTANCE;
                return "Init Applovin Sdk";

            }
        }
    }
}
