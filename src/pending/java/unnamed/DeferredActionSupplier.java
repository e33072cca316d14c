package unnamed;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.K;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.l$b$a;
import com.unity3d.ads.core.domain.AndroidGetInitModuleListeners;
import com.weldedor.android.xmediator.core.internal.fr;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred action selected by type; target must match that case's cast.
 */
public final class DeferredActionSupplier implements Function0 {
    public final int type;
    public final Object target;

    public DeferredActionSupplier(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        Object obj = this.target;
        // Cases 0 to 12 are explicit and any other type uses the AdLoader3 description case.
        switch (i) {
            case 0:
                return AndroidGetInitModuleListeners.a((AndroidGetInitModuleListeners) obj);
            case 1:
                ((BannerAdContainer.BannerListenerAdapter) obj).unityListener.onShowed();
                return Unit.INSTANCE;
            case 2:
                return com.moloco.sdk.internal.publisher.w.k((com.moloco.sdk.internal.publisher.w) obj);
            case 3:
                return K.f((K) obj);
            case 4:
                return l$b$a.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.l) obj);
            case 5:
                return fr.c((fr) obj);
            case 6:
                return com.weldedor.android.xmediator.core.internal.mk0.a((com.weldedor.android.xmediator.core.internal.mk0) obj);
            case 7:
                return com.weldedor.android.xmediator.core.internal.yr.d((com.weldedor.android.xmediator.core.internal.yr) obj);
            case 8:
                return com.chartboost.sdk.impl.f6.f((com.chartboost.sdk.impl.f6) obj);
            case 9:
                return ((AppLovinNativeAdapter) obj).logMessage("Disabling auto retry");
            case 10:
                // Returns a description of the adapter followed by " onAdHidden".
                return ((AppOpenAdAdapter) obj).describe().concat(" onAdHidden");
            case 11:
                return com.chartboost.sdk.impl.s1.y((com.chartboost.sdk.impl.s1) obj);
            case 12:
                return com.ironsource.s5.s((com.ironsource.s5) obj);
            default:
                AdLoader3 adLoader3 = (AdLoader3) obj;
                CodecDescriptor descriptor = AdLoader3.DESCRIPTOR;
                return adLoader3.describe().concat(" onAdHidden");
        }
    }
}
