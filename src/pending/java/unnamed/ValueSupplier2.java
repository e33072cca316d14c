/*
 * A no-argument function that returns one value chosen by kind on every invoke, mostly by calling
 * a static method of an SDK or internal class. Kinds 0 to 14 are fixed, and any other kind falls
 * to the InMobi yd0 call. Nothing is cached, so each invoke repeats its lookup or creation.
 */
package unnamed;

import com.appsflyer.internal.AFc1kSDK;
import com.appsflyer.internal.AFe1uSDK;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.report.DefaultHealthCheckReportService;
import com.weldedor.android.xmediator.core.internal.eh;
import com.weldedor.android.xmediator.core.internal.jc0;
import com.weldedor.android.xmediator.core.internal.mi;
import com.weldedor.android.xmediator.core.internal.qy;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier2 implements Function0 {
   public final int kind;

   public ValueSupplier2(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return IronSourceThreadManager.n();
      case 1:
         return AFc1kSDK.b();
      case 2:
         return AFe1uSDK.c();
      case 3:
         return com.moloco.sdk.internal.d.c();
      case 4:
         return DefaultHealthCheckReportService.c();
      case 5:
         return eh.W1();
      case 6:
         return eh.d2();
      case 7:
         return eh.T1();
      case 8:
         return jc0.a();
      case 9:
         return mi.c();
      case 10:
         return qy.b();
      case 11:
         return com.ironsource.i3.e();
      case 12:
         return com.inmobi.media.m80.a();
      case 13:
         // Kind 13 differs from the rest: it returns the current wall-clock time in milliseconds,
         // boxed as a Long and read fresh on each invoke, so two invokes can return different
         // values.
         return System.currentTimeMillis();
      case 14:
         return com.inmobi.media.wx.f();
      default:
         return com.inmobi.media.yd0.a();
      }
   }
}
