/*
 * No-argument function that captures one target and an opcode, and on invoke passes the target to
 * one of sixteen branches picked by the opcode. Opcodes 0 to 14 each have their own branch, and
 * every other value falls to the last one. The target is cast only when invoke runs, so a target
 * of the wrong type for its opcode surfaces as a ClassCastException then, not at construction.
 */
package unnamed;

import com.chartboost.sdk.ads.Interstitial;
import com.drabenex.xmediator.core.api.Native;
import com.drabenex.xmediator.core.domain.native_.NativeRenderConfiguration;
import com.unity3d.ads.core.data.datasource.AndroidStaticDeviceInfoDataSource;
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsScreen;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.presentation.ABTestUI;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.presentation.adapter.ABTestAdapter;
import com.weldedor.android.xmediator.core.internal.ed;

import kotlin.jvm.functions.Function0;

public final class LazyActionSupplier implements Function0 {
    public final int opcode;
    public final Object target;

    /**
     * The target comes first and the opcode second, the reverse of ActionDispatcher2-style
     * opcode-first constructors.
     */
    public LazyActionSupplier(Object obj, int i) {

        this.opcode = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each case returns whatever its helper returns, unchanged, so the type of the result
        // depends on the opcode.
        switch (this.opcode) {
            case 0:
                return AndroidStaticDeviceInfoDataSource.b(
                    (AndroidStaticDeviceInfoDataSource) this.target
                );

            case 1:
                // Opcode 1 wraps the captured array in an ArrayBackedList instead of calling a
                // helper.
                return new ArrayBackedList<>((Object[]) this.target);

            case 2:
                return Interstitial.b((Interstitial) this.target);

            case 3:
                return Native.a((NativeRenderConfiguration) this.target);

            case 4:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.l.a(
                    (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.l) this.target);

            case 5:
                return DeveloperSettingsScreen.k((DeveloperSettingsScreen) this.target);

            case 6:
                // The static helper on the view holder class receives the ABTestUI target rather
                // than a holder instance.
                return ABTestAdapter.ABTestViewHolder.b((ABTestUI) this.target);

            case 7:
                return com.weldedor.android.xmediator.core.internal.af0.b(
                    (com.weldedor.android.xmediator.core.internal.xe0) this.target);

            case 8:
                return com.weldedor.android.xmediator.core.internal.k.a((ed) this.target);

            case 9:
                return com.weldedor.android.xmediator.core.internal.mn.a(
                    (com.weldedor.android.xmediator.core.internal.og0) this.target);

            case 10:
                // In this case the target is a SecurityException, which is handed on to the
                // helper.
                return com.weldedor.android.xmediator.core.internal.q6.a((SecurityException) this.target);

            case 11:
                return com.weldedor.android.xmediator.core.internal.uc.a(
                    (com.weldedor.android.xmediator.core.internal.uc) this.target);

            case 12:
                return com.weldedor.android.xmediator.core.internal.xa.b(
                    (com.weldedor.android.xmediator.core.internal.x9) this.target);

            case 13:
                return com.chartboost.sdk.impl.ni.b((com.chartboost.sdk.impl.ni) this.target);

            case 14:
                // Builds a log line by appending to the holder's logPrefix. For example, the
                // prefix Banner gives "Banner - stop autorefresh".
                return ((AdapterAdHolder) this.target).logPrefix().concat(" - stop autorefresh");

            // Taken by opcode 15 and by any value outside 0 to 14, including negatives.
            default:
                return com.chartboost.sdk.impl.s1.c((com.chartboost.sdk.impl.s1) this.target);
        }
    }
}
