/*
 * Implements Function0 so that invoke() returns the result of one of seventeen branches, picked by
 * an index fixed at construction. Indices 0 through 15 each have their own case, and any other
 * value, negatives included, falls to the default branch. Every case except index 1 returns the
 * result of a static no-argument call; index 1 returns a fixed string. Because the return type is
 * Object, callers must know which type their index produces.
 */
package unnamed;

import com.drabenex.xmediator.mediation.applovin.XMediatorMaxMediationNetwork;
import com.moloco.sdk.internal.A;
import com.unity3d.services.core.di.ServiceProvider;
import com.weldedor.android.xmediator.core.api.AppOpenAds;
import com.weldedor.android.xmediator.core.api.XMediatorAds;
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsHelper;
import com.weldedor.android.xmediator.core.internal.b80;
import com.weldedor.android.xmediator.core.internal.kn0;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

public final class AdServiceFactory implements Function0 {
    /**
     * invoke() takes no other input, so a given instance always runs the same branch on every
     * call.
     */
    public final int index;

    public AdServiceFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        switch (i) {
            case 0:
                return ServiceProvider.x();
            case 1:
                WeakReference weakReference = XMediatorMaxMediationNetwork.a;
                // The only case that returns a string literal instead of a call's result.
                return "createVideoBidderAdapter";
            case 2:
                return A.a();
            case 3:
                return AppOpenAds.a();
            case 4:
                return XMediatorAds.e();
            case 5:
                return DeveloperSettingsHelper.g();
            case 6:
                return b80.g();
            case 7:
                return com.weldedor.android.xmediator.core.internal.eh.d();
            case 8:
                return com.weldedor.android.xmediator.core.internal.eh.c1();
            case 9:
                return com.weldedor.android.xmediator.core.internal.eh.q0();
            case 10:
                return com.weldedor.android.xmediator.core.internal.g7.b();
            case 11:
                return com.weldedor.android.xmediator.core.internal.h6.a();
            case 12:
                return kn0.b();
            case 13:
                return com.weldedor.android.xmediator.core.internal.tv_2.c();
            case 14:
                return com.inmobi.media.d8.b();
            case 15:
                return com.chartboost.sdk.impl.gi.a();
            // Reached for 16 and higher and for every negative index.
            default:
                return com.inmobi.media.wx.a();
        }
    }
}
