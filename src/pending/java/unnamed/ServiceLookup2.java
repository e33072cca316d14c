/*
 * No-argument function whose kind selects one value source: kind 1 returns a fixed error message
 * and each other kind from 0 to 12 calls one static method. The call runs on every invoke(), not
 * at construction, so results are not cached here.
 */
package unnamed;

import com.drabenex.xmediator.mediation.applovin.max.MaxDebuggerUtilsKt;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.unity3d.services.core.di.ServiceProvider;
import com.weldedor.android.xmediator.core.api.RewardedAds;
import com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain.TestingTool;

import kotlin.jvm.functions.Function0;

public final class ServiceLookup2 implements Function0 {
   // Selects which value invoke() produces.
   public final int kind;

   public ServiceLookup2(int i) {
      this.kind = i;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return MaxDebuggerUtilsKt.b();
         case 1:
            // Returned as is; this is the only kind that yields a constant.
            return "Show autorefresh failed. Container is null";
         case 2:
            return ServiceProvider.o2();
         case 3:
            return ServiceProvider.B0();
         case 4:
            return com.moloco.sdk.service_locator.a_2.f.d();
         case 5:
            return MraidActivity.b();
         case 6:
            return RewardedAds.c();
         case 7:
            return TestingTool.GoogleTestingTool.d();
         case 8:
            return com.weldedor.android.xmediator.core.internal.eh.V0();
         case 9:
            return com.weldedor.android.xmediator.core.internal.eh.m();
         case 10:
            return com.weldedor.android.xmediator.core.internal.eh.B1();
         case 11:
            return com.inmobi.media.nt.d();
         case 12:
            return com.inmobi.media.p00.b();
         // Any kind outside 0 to 12, negative ones included, falls through to this call.
         default:
            return com.chartboost.sdk.impl.s1.U();
      }
   }
}
