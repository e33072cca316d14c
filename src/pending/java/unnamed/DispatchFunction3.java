/*
 * Defers one of sixteen zero-argument computations until invoke, chosen by kind and applied to
 * target. Most kinds cast target to a fixed type and pass it to a static helper, while kinds 3 and
 * 10 and the default build log message strings instead. The cast for the chosen kind must match
 * target's runtime type or invoke throws ClassCastException, so kind and target have to be paired
 * correctly at construction.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.b$c$a$a;
import com.unity3d.ads.core.data.datasource.AndroidStaticDeviceInfoDataSource;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.presentation.adapter.ABTestAdapter;
import com.weldedor.android.xmediator.core.internal.fr;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptorImpl;

public final class DispatchFunction3 implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * Arguments come target first, then kind, the reverse of the field order.
     */
    public DispatchFunction3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 14 are explicit. Any other value, negatives included, falls to the default
        // branch, which needs an AppLovinInitParams target.
        switch (this.kind) {
            case 0:
                return AndroidStaticDeviceInfoDataSource.a((AndroidStaticDeviceInfoDataSource) this.target);
            case 1:
                return SerialDescriptorImpl.a((SerialDescriptorImpl) this.target);
            case 2:
                return b$c$a$a.a((MutableState) this.target);
            case 3:
                // String concatenation prints a null Boolean as "null" rather than throwing.
                return "Override test device set: " + ((Boolean) this.target);
            case 4:
                return ABTestAdapter.a((List) this.target);
            case 5:
                return com.weldedor.android.xmediator.core.internal.af0.a((com.weldedor.android.xmediator.core.internal.xe0) this.target);
            case 6:
                return fr.b((fr) this.target);
            case 7:
                return com.weldedor.android.xmediator.core.internal.go0.a((com.weldedor.android.xmediator.core.internal.go0) this.target);
            case 8:
                return com.weldedor.android.xmediator.core.internal.ub0.a((com.weldedor.android.xmediator.core.internal.x40) this.target);
            case 9:
                return com.weldedor.android.xmediator.core.internal.x5.a((Map) this.target);
            case 10:
                // String.concat throws NullPointerException if zoneId is null, unlike the +
                // concatenation used by the other message branches.
                return "Banner onDestroy zoneId: ".concat(((BannerHolder2) this.target).params.zoneId);
            case 11:
                return com.chartboost.sdk.impl.f6.d((com.chartboost.sdk.impl.f6) this.target);
            case 12:
                return com.chartboost.sdk.impl.ni.a((com.chartboost.sdk.impl.ni) this.target);
            case 13:
                return com.inmobi.media.st.a((com.inmobi.media.st) this.target);
            case 14:
                return com.chartboost.sdk.impl.w0.b((com.chartboost.sdk.impl.w0) this.target);
            default:
                // The ad unit value is appended through String.valueOf, so null prints as "null".
                return "Disabling B2B ad units: " + ((AppLovinInitParams) this.target).initializationAdUnits;
        }
    }
}
