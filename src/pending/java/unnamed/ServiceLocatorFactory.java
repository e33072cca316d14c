/*
 * Zero-argument factory whose id picks one of seventeen results. Ids 0 to 15 each have a case, and
 * any other id falls to e30.a(). Id 5 returns a fixed message string without calling anything.
 * Every other case runs its static call anew on each invoke.
 */
package unnamed;

import com.appsflyer.internal.AFg1kSDK;
import com.ironsource.Pb;
import com.unity3d.services.core.di.ServiceProvider;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.badge.DefaultHealthCheckBadgeNotifier;
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.DebuggingSuiteRepositoryDefault;

import kotlin.jvm.functions.Function0;

public final class ServiceLocatorFactory implements Function0 {
   /**
    * Set once at construction. It must match a case for the caller to get the value it expects,
    * because invoke returns Object.
    */
   public final int id;

   public ServiceLocatorFactory(final int id) {
      this.id = id;
   }

   @Override
   public final Object invoke() {
      Object result;
      // For example, new ServiceLocatorFactory(2).invoke() returns AFg1kSDK.a(), and ids 16 and -3
      // both reach the default branch.
      switch (this.id) {
         case 0:
            result = Pb.L0();
            break;
         case 1:
            result = ServiceProvider.P1();
            break;
         case 2:
            result = AFg1kSDK.a();
            break;
         case 3:
            result = com.moloco.sdk.internal.error.crash.anr.d.a();
            break;
         case 4:
            result = com.moloco.sdk.service_locator.a_2.c.b();
            break;
         case 5:
            // Returns only the text; this branch performs no action itself.
            result = "Ad simulation load params cleared from DataStore";
            break;
         case 6:
            result = DefaultHealthCheckBadgeNotifier.a();
            break;
         case 7:
            result = DebuggingSuiteRepositoryDefault.c();
            break;
         case 8:
            result = com.weldedor.android.xmediator.core.internal.bn.a();
            break;
         case 9:
            result = com.weldedor.android.xmediator.core.internal.eh.f2();
            break;
         case 10:
            result = com.weldedor.android.xmediator.core.internal.eh.g();
            break;
         case 11:
            result = com.weldedor.android.xmediator.core.internal.eh.K1();
            break;
         case 12:
            result = com.weldedor.android.xmediator.core.internal.gl.a();
            break;
         case 13:
            result = com.weldedor.android.xmediator.core.internal.he0.a();
            break;
         case 14:
            result = com.weldedor.android.xmediator.core.internal.l9.e();
            break;
         case 15:
            result = com.weldedor.android.xmediator.core.internal.wo0.a();
            break;
         default:
            result = com.inmobi.media.e30.a();
      }

      return result;
   }
}
