/*
 * One-argument function that pairs a target captured at construction with the argument given at
 * invoke time. Both are passed to the static method that the type code picks, and its result is
 * returned unchanged. Which classes the target and argument must be depends on the code, so a
 * mismatch fails with ClassCastException.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.drabenex.android.xmediator.unityproxy.initialize.UnityMediationCallback;
import com.drabenex.android.xmediator.unityproxy.initialize.XMediatorSdkProxy;
import com.drabenex.xmediator.core.api.entities.MediationResult;
import com.google.android.gms.appset.AppSetIdInfo;
import com.inmobi.ads.InMobiNative;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.A;
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource;

import kotlin.jvm.functions.Function1;

public final class ResultMapper7 implements Function1 {
    public final int type;
    public final Object target;

    /**
     * The type code must match the target's class as the cases in invoke expect.
     */
    public ResultMapper7(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                return AndroidAppSetIdDataSource.b((AndroidAppSetIdDataSource) obj2, (AppSetIdInfo) obj);
            case 1:
                return XMediatorSdkProxy.a((UnityMediationCallback) obj2, (MediationResult) obj);
            case 2:
                return com.chartboost.sdk.internal.clickthrough.b.a((Context) obj2, (String) obj);
            case 3:
                return A.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.e) obj2, (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c) obj);
            case 4:
                // The argument is unboxed, so passing null instead of a Boolean throws
                // NullPointerException.
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.k.a((MutableState) obj2, ((Boolean) obj).booleanValue());
            case 5:
                return com.inmobi.media.lo.a((com.inmobi.media.lo) obj2, (com.inmobi.media.ze) obj);
            case 6:
                return com.inmobi.media.vt.d((com.inmobi.media.vt) obj2, (InMobiNative) obj);
            // Type 7, and any code outside 0 to 6, lands here and expects a Throwable argument.
            default:
                return com.inmobi.media.wy.a((com.inmobi.media.wy) obj2, (Throwable) obj);
        }
    }
}
