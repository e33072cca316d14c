/*
 * One Function0 class serving 21 distinct zero-argument factories, chosen by the class id passed
 * to the constructor. invoke runs the branch for that id on each call. Most branches return what a
 * static method of another class gives; id 1 returns Unit and id 3 returns a new empty
 * LinkedHashMap.
 */
package unnamed;

import com.drabenex.xmediator.core.api.Native;
import com.drabenex.xmediator.core.domain.cmp.CMPProviderService;
import com.ironsource.Fe;
import com.ironsource.Pb;
import com.unity3d.services.core.di.ServiceProvider;
import com.weldedor.android.xmediator.core.api.InterstitialAds;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ServiceFactory3 implements Function0 {
    public final int $r8$classId;

    /**
     * The id is not range-checked; any value other than 0 to 19 reaches the default branch.
     */
    public ServiceFactory3(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke() {
        // The branch runs again on every invoke, so id 3, for example, returns a different new map
        // each time.
        switch (this.$r8$classId) {
            case 0:
                return CMPProviderService.c();
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Fe.o();
            case 3:
                return new LinkedHashMap();
            case 4:
                return Native.c();
            case 5:
                return Pb.a1();
            case 6:
                return ServiceProvider.h0();
            case 7:
                return ServiceProvider.y1();
            case 8:
                return com.moloco.sdk.internal.services.bidtoken.providers.o.a_2.c();
            case 9:
                return com.moloco.sdk.service_locator.a_2.e.i();
            case 10:
                return InterstitialAds.a();
            case 11:
                return com.weldedor.android.xmediator.core.internal.am.a();
            case 12:
                return com.weldedor.android.xmediator.core.internal.bu.d();
            case 13:
                return com.weldedor.android.xmediator.core.internal.eh.E();
            case 14:
                return com.weldedor.android.xmediator.core.internal.eh.G1();
            case 15:
                return com.weldedor.android.xmediator.core.internal.eh.w();
            case 16:
                return com.weldedor.android.xmediator.core.internal.go0.g();
            case 17:
                return com.weldedor.android.xmediator.core.internal.lq.a();
            case 18:
                return com.weldedor.android.xmediator.core.internal.mn.a();
            case 19:
                return com.weldedor.android.xmediator.core.internal.xq.a();
            default:
                // Reached for any id below 0 or above 19, as well as 20.
                return com.chartboost.sdk.impl.l0.u();
        }
    }
}
