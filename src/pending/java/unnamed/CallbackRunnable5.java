/*
 * A Runnable that calls one of several SDK static methods with the stored target, picking the
 * method by kind. Kinds 0 to 3 each name one call, and any other kind goes to the Tapjoy
 * connect-listener call. The target must match that kind's cast type, or run throws
 * ClassCastException.
 */
package unnamed;

import com.tapjoy.TJConnectListener;

public final class CallbackRunnable5 implements Runnable {
   public final int kind;
   public final Object target;

   public CallbackRunnable5(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         com.applovin.impl.adview.a_2.m((com.applovin.impl.adview.a_2)this.target);
         break;
      case 1:
         com.chartboost.sdk.impl.oc.a((com.chartboost.sdk.impl.oc)this.target);
         break;
      case 2:
         com.applovin.impl.q4.r((com.applovin.impl.q4)this.target);
         break;
      case 3:
         com.applovin.impl.s8.f((com.applovin.impl.sdk.l)this.target);
         break;
      default:
         com.tapjoy.internal.x0.c((TJConnectListener)this.target);
      }

   }
}
