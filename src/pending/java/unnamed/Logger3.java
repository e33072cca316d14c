/*
 * Zero-argument factory whose constructor id selects one of eighteen static calls; invoke runs
 * only that call and returns its result unchanged. Ids 0 through 16 each have their own call, and
 * any other id, including negatives, falls to wd.c(). Each instance thus acts as one fixed lambda.
 * Because the result type is Object, callers must pass the id that matches the value they expect.
 */
package unnamed;

import com.drabenex.android.xmediator.unityproxy.interstitial.InterstitialProxy;
import com.drabenex.xmediator.core.utils.logging.AppLifecycleLogger$lifecycleObserver$1;
import com.inmobi.media.pn0;
import com.moloco.sdk.publisher.Moloco;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.unity3d.services.core.di.ServiceProvider;
import com.weldedor.android.xmediator.core.api.XMediatorAds;
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsHelper;
import com.weldedor.android.xmediator.core.internal.b80;
import com.weldedor.android.xmediator.unityproxy.XMediatorAdsProxy;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.JsonElementSerializer;

public final class Logger3 implements Function0 {
   /**
    * Fixed for the instance's life. invoke reads it on every call, so repeated calls repeat the
    * same static call instead of caching its value.
    */
   public final int id;

   public Logger3(final int id) {
      this.id = id;
   }

   @Override
   public final Object invoke() {
      Object result;
      // For example, new Logger3(6).invoke() calls Moloco.a(), and new Logger3(17) and new
      // Logger3(-1) both reach the default.
      switch (this.id) {
         case 0:
            result = AppLifecycleLogger$lifecycleObserver$1.a();
            break;
         case 1:
            result = HandleInvocationsFromAdViewer.g();
            break;
         case 2:
            result = InterstitialProxy.a();
            break;
         case 3:
            result = JsonElementSerializer.d();
            break;
         case 4:
            result = ServiceProvider.y2();
            break;
         case 5:
            result = XMediatorAdsProxy.k();
            break;
         case 6:
            result = Moloco.a();
            break;
         case 7:
            result = com.moloco.sdk.service_locator.a_2.j.g();
            break;
         case 8:
            result = XMediatorAds.d();
            break;
         case 9:
            result = DeveloperSettingsHelper.a();
            break;
         case 10:
            result = b80.d();
            break;
         case 11:
            result = com.weldedor.android.xmediator.core.internal.eh.e();
            break;
         case 12:
            result = com.weldedor.android.xmediator.core.internal.eh.e2();
            break;
         case 13:
            result = com.weldedor.android.xmediator.core.internal.eh.S1();
            break;
         case 14:
            result = com.weldedor.android.xmediator.core.internal.kk.c();
            break;
         case 15:
            result = com.weldedor.android.xmediator.core.internal.yn.d();
            break;
         case 16:
            result = pn0.a();
            break;
         // An id without its own case, in range or not, yields the default call's result without
         // any error.
         default:
            result = com.inmobi.media.wd.c();
      }

      return result;
   }
}
