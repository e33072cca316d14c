/*
 * A Kotlin Function0 that returns one of fifteen results, selected by the index fixed at
 * construction. Indexes 0 to 5 and 7 to 13 each make one static call, and index 6 returns a fixed
 * string. Any index outside 0 to 13, negatives included, falls through to l0.s.
 */
package unnamed;

import com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf.IAFBackgroundActivity;
import com.unity3d.ads.core.data.repository.AccelerometerRepository;
import com.unity3d.services.core.di.ServiceProvider;
import com.weldedor.android.xmediator.core.banner.BannerAd;
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsHelper;

import kotlin.jvm.functions.Function0;

public final class IndexedSupplier implements Function0 {
    public final int index;

    public IndexedSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // No arguments are passed and nothing is cached, so every invoke makes a fresh call whose
        // result depends only on the index and the called class.
        switch (this.index) {
            case 0:
                return AccelerometerRepository.a();
            case 1:
                return IAFBackgroundActivity.c();
            case 2:
                return ServiceProvider.U1();
            case 3:
                return com.moloco.sdk.service_locator.a_2.b.l();
            case 4:
                return BannerAd.e();
            case 5:
                return DeveloperSettingsHelper.j();
            case 6:
                return "In-App Network Test: Stopped test";
            case 7:
                return com.weldedor.android.xmediator.core.internal.bg.b();
            case 8:
                return com.weldedor.android.xmediator.core.internal.eh.m2();
            case 9:
                return com.weldedor.android.xmediator.core.internal.eh.m0();
            case 10:
                return com.weldedor.android.xmediator.core.internal.eh.q();
            case 11:
                return com.weldedor.android.xmediator.core.internal.gi.d();
            case 12:
                return com.weldedor.android.xmediator.core.internal.wn.e();
            case 13:
                return com.chartboost.sdk.impl.dl.f();
            default:
                return com.chartboost.sdk.impl.l0.s();
        }
    }
}
