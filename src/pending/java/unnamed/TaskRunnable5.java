/*
 * Runnable that holds an owner, an argument and an extra and dispatches on type when run. Type 0
 * passes an AppLovinAdServiceImpl, an AppLovinAd and an AppLovinAdLoadListener to
 * AppLovinAdServiceImpl.f. Any other type passes an ironSource a2, a String and an a2.d to a2$c.c.
 */
package unnamed;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.ironsource.a2$c;

public final class TaskRunnable5 implements Runnable {
   public final int type;
   public final Object owner;
   public final Object argument;
   public final Object extra;

   public TaskRunnable5(Object owner, int type, Object argument, Object extra) {
      this.type = type;
      this.owner = owner;
      this.argument = argument;
      this.extra = extra;
   }

   @Override
   public final void run() {
      int type = this.type;
      Object extra = this.extra;
      Object argument = this.argument;
      Object owner = this.owner;
      switch(type) {
      case 0:
         AppLovinAdServiceImpl service = (AppLovinAdServiceImpl)owner;
         AppLovinAdLoadListener listener = (AppLovinAdLoadListener)argument;
         // The listener comes from argument and the ad comes from extra, but f takes the ad before
         // the listener.
         AppLovinAd ad = (AppLovinAd) extra;
         AppLovinAdServiceImpl.f(service, ad, listener);
         break;
      default:
         a2$c.c((com.ironsource.a2)owner, (String)argument, (com.ironsource.a2.d)extra);
      }

   }
}
