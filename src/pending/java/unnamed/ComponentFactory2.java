/*
 * Zero-argument factory whose id, fixed at construction, picks one of ten static calls and returns
 * that call's result. Ids 0 to 8 each map to their own call, and every other id, negatives
 * included, falls to the default call. One class thereby stands for several separate lambdas, one
 * per instance.
 */
package unnamed;

import com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf.IAFBackgroundActivity;
import com.unity3d.services.core.di.ServiceProvider;
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsHelper;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.badge.DefaultHealthCheckBadgeNotifier;

import kotlin.jvm.functions.Function0;

public final class ComponentFactory2 implements Function0 {
   public final int id;

   public ComponentFactory2(final int id) {
      this.id = id;
   }

   @Override
   public final Object invoke() {
      Object result;
      // For example, new ComponentFactory2(3).invoke() returns DeveloperSettingsHelper.k(), while
      // an id of 9 or 42 returns gi.c(). The call runs again on every invoke.
      switch (this.id) {
         case 0:
            result = IAFBackgroundActivity.a();
            break;
         case 1:
            result = ServiceProvider.H0();
            break;
         case 2:
            result = com.moloco.sdk.service_locator.a_2.b.d();
            break;
         case 3:
            result = DeveloperSettingsHelper.k();
            break;
         case 4:
            result = DefaultHealthCheckBadgeNotifier.e();
            break;
         case 5:
            result = com.weldedor.android.xmediator.core.internal.eh.v();
            break;
         case 6:
            result = com.weldedor.android.xmediator.core.internal.eh.r();
            break;
         case 7:
            result = com.weldedor.android.xmediator.core.internal.eh.o1();
            break;
         case 8:
            result = com.weldedor.android.xmediator.core.internal.ev.b();
            break;
         default:
            result = com.weldedor.android.xmediator.core.internal.gi.c();
      }

      return result;
   }
}
