/*
 * A no-argument function that returns the result of one of sixteen static factory or accessor
 * calls, chosen by kind on every invoke. Kinds 0 to 14 each map to a fixed call across several
 * SDKs, and any other kind, not just 15, returns the Chartboost call. Nothing is cached here, so
 * whether callers share instances depends on the called methods.
 */
package unnamed;

import com.drabenex.xmediator.core.domain.cmp.CMPProviderService;
import com.ironsource.Pb;
import com.unity3d.services.core.di.ServiceProvider;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.view.ABTestActivity;
import com.weldedor.android.xmediator.core.internal.cu;
import com.weldedor.android.xmediator.core.internal.eh;
import com.weldedor.android.xmediator.core.internal.ev;
import com.weldedor.android.xmediator.core.internal.fx;
import com.weldedor.android.xmediator.core.internal.lu;

import kotlin.jvm.functions.Function0;

public final class ServiceLocatorSupplier implements Function0 {
   public final int kind;

   public ServiceLocatorSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      // Only kind is read. The function takes no input, so the kind given at construction alone
      // decides which service is returned.
      switch(this.kind) {
      case 0:
         return CMPProviderService.g();
      case 1:
         return Pb.R0();
      case 2:
         return ServiceProvider.I1();
      case 3:
         return com.moloco.sdk.internal.h.b();
      case 4:
         return com.moloco.sdk.internal.services.encryption.b.c();
      case 5:
         return com.moloco.sdk.service_locator.a_2.e.g();
      case 6:
         return com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.h.a();
      case 7:
         return ((ABTestActivity.Companion) null).a();
      case 8:
         return cu.a();
      case 9:
         return eh.f0();
      case 10:
         return eh.A();
      case 11:
         return ev.l();
      case 12:
         return fx.g();
      case 13:
         return lu.b();
      case 14:
         return com.inmobi.media.fc.b();
      default:
         return com.chartboost.sdk.impl.od.b();
      }
   }
}
