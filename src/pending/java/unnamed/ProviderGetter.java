/*
 * Function0 whose invoke returns the value of one of fourteen branches, picked by the selector
 * given at construction; since the selector is final, each instance always takes the same branch.
 */
package unnamed;

import com.ironsource.environment.thread.IronSourceThreadManager;
import com.unity3d.services.core.di.ServiceProvider;
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsHelper;
import com.weldedor.android.xmediator.core.debuggingsuite.privacy.cmp.view.CMPVendorsActivity;
import com.weldedor.android.xmediator.core.internal.fr;

import kotlin.jvm.functions.Function0;

/** Returns the result of one of several no-argument calls, chosen by {@code selector}. */
public final class ProviderGetter implements Function0 {
    /**
     * Indices 0 to 12 each pick one branch; 13 and every other value, negatives included, take the
     * default.
     */
    public final int selector;

    public ProviderGetter(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return IronSourceThreadManager.s();
            case 1:
                return ServiceProvider.C1();
            case 2:
                return com.moloco.sdk.service_locator.a_2.a_3.c();
            case 3:
                return DeveloperSettingsHelper.h();
            case 4:
                return ((CMPVendorsActivity.Companion) null).a();
            case 5:
                // Cases 5 to 7 call three different static methods of the same helper class.
                return com.weldedor.android.xmediator.core.internal.eh.O0();
            case 6:
                return com.weldedor.android.xmediator.core.internal.eh.Y();
            case 7:
                return com.weldedor.android.xmediator.core.internal.eh.R1();
            case 8:
                return fr.d();
            case 9:
                return com.weldedor.android.xmediator.core.internal.gi.b();
            case 10:
                return com.weldedor.android.xmediator.core.internal.qy.f();
            case 11:
                return com.weldedor.android.xmediator.core.internal.u4.a();
            case 12:
                return com.inmobi.media.f40.d();
            default:
                return com.inmobi.media.nb0.c();
        }
    }
}
