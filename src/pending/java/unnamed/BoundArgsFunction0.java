/*
 * Turns a two-argument call into a Function0 by capturing both arguments with a case number;
 * invoke casts first and second to the types that case needs and returns the call's result. Cases
 * 5 and 6 build a text line from an ad object's describe() and the loaded MaxAd's bid info from
 * AdUtils.bidInfoOf.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.applovin.mediation.MaxAd;
import com.drabenex.android.xmediator.unityproxy.initialize.UnityMediationCallback;
import com.drabenex.android.xmediator.unityproxy.initialize.XMediatorSdkProxy;
import com.drabenex.xmediator.core.api.entities.MediationResult;
import com.drabenex.xmediator.core.api.entities.ShowError;
import com.weldedor.android.xmediator.core.api.InterstitialAds;
import com.weldedor.android.xmediator.core.fullscreen.FullscreenEventNotifier;

import kotlin.jvm.functions.Function0;

public final class BoundArgsFunction0 implements Function0 {
    public final Object first;
    public final Object second;
    public final int caseId;

    public BoundArgsFunction0(final int caseId, final Object first, final Object second) {
        super();
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // The casts happen only here, so a caseId paired with the wrong argument types fails with
        // ClassCastException when invoke runs, not when the object is built.
        switch (caseId) {
            case 0:
                return XMediatorSdkProxy.d((UnityMediationCallback)first, (MediationResult)second);
            case 1:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.b.a((MutableState)first, (Function0)second);
            case 2:
                return InterstitialAds.b((String)first, (ShowError)second);
            case 3:
                return FullscreenEventNotifier.b((FullscreenEventNotifier)first, (String)second);
            case 4:
                return com.weldedor.android.xmediator.core.internal.yr.a((com.weldedor.android.xmediator.core.internal.yr)first, (Activity)second);
            case 5:
                final AppOpenAdAdapter appOpenAdAdapter = (AppOpenAdAdapter)first;
                final MaxAd maxAd = (MaxAd)second;
                // Example: if describe() returns "A", the result is "A - Loaded  with bidInfo: "
                // followed by the bid info; the two adjacent literals give the double space.
                return appOpenAdAdapter.describe() + " - Loaded " + " with bidInfo: " + AdUtils.bidInfoOf(maxAd);
            case 6:
                final AdLoader3 adLoader3 = (AdLoader3)first;
                final MaxAd maxAd2 = (MaxAd)second;
                final CodecDescriptor default_CODEC2 = AdLoader3.DEFAULT_CODEC;
                return adLoader3.describe() + " - Loaded " + " with bidInfo: " + AdUtils.bidInfoOf(maxAd2);
            // Any caseId outside 0 to 6 lands here and casts first to Context.
            default:
                return com.inmobi.media.x.b((Context)first, (com.inmobi.media.s)second);
        }
    }
}
