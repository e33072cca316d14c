/*
 * Supplier with no arguments whose kind picks one of sixteen static calls that take no input, so
 * an instance carries nothing but the selector.
 */
package unnamed;

import com.appsflyer.internal.AFd1ySDK;
import com.appsflyer.internal.AFk1nSDK;
import com.inmobi.media.sc0;
import com.unity3d.ads.core.domain.WebViewScreenCapture;
import com.weldedor.android.xmediator.unityproxy.XMediatorAdsProxy;

import kotlin.jvm.functions.Function0;

public final class ServiceSupplier implements Function0 {
    public final int kind;

    public ServiceSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 14 each map to one call, and any other value, such as 15 or -1, reaches
        // default, so a new case needs an unused number placed above default.
        switch (this.kind) {
            case 0:
                return WebViewScreenCapture.a();
            case 1:
                return XMediatorAdsProxy.a();
            case 2:
                return AFd1ySDK.G();
            case 3:
                return AFk1nSDK.a();
            case 4:
                return com.moloco.sdk.internal.p.a();
            case 5:
                return com.moloco.sdk.service_locator.a_2.i.b();
            case 6:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.l.a();
            case 7:
                return com.weldedor.android.xmediator.core.internal.b1.b();
            case 8:
                // Kinds 8, 9 and 10 call three different methods on one class, so the kind and not
                // the class tells which result comes back.
                return com.weldedor.android.xmediator.core.internal.eh.a1();
            case 9:
                return com.weldedor.android.xmediator.core.internal.eh.M0();
            case 10:
                return com.weldedor.android.xmediator.core.internal.eh.g2();
            case 11:
                return com.weldedor.android.xmediator.core.internal.fe.g();
            case 12:
                return com.weldedor.android.xmediator.core.internal.g0.e();
            case 13:
                return com.weldedor.android.xmediator.core.internal.gz.b();
            case 14:
                return com.weldedor.android.xmediator.core.internal.lz.b();
            default:
                return sc0.c();
        }
    }
}
