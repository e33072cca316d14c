/*
 * Implements one Runnable that performs one of thirteen actions, chosen by the kind given at
 * construction. Each case casts the stored target to the type that case expects, then either calls
 * a method on it or passes it to a static method. Kinds 0 to 11 each have their own case, and
 * every other value runs the default branch.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.tapjoy.TJOfferwallDiscoverView;
import com.meltatia.webview.WebView;

import io.bidmachine.AdResponse;

public final class MultiTaskRunnable implements Runnable {
   public final int kind;
   public final Object target;

   public MultiTaskRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      // Kind and target must agree; a target of the wrong type is not caught at construction but
      // fails with ClassCastException when run executes.
      switch (this.kind) {
         case 0:
            AdResponse.a((AdResponse)this.target);
            break;
         case 1:
            AdContainerView container = (AdContainerView)this.target;
            // The listener is read when the task runs, not when it is created, so a listener set
            // or cleared after posting is honored; when it is null, nothing happens.
            AdListener2 listener = container.listener;
            if (listener != null) {
               listener.handle(container);
            }
            break;
         case 2:
            MaxFullscreenAdImpl.o((MaxFullscreenAdImpl)this.target);
            break;
         case 3:
            ((TJOfferwallDiscoverView)this.target).a();
            break;
         case 4:
            TestSuiteActivity.i((TestSuiteActivity)this.target);
            break;
         case 5:
            ((WebView)this.target).M.bringToFront();
            break;
         case 6:
            com.ironsource.ae.g((com.ironsource.ae)this.target);
            break;
         case 7:
            com.vungle.ads.internal.ui.view.g.a((com.vungle.ads.internal.ui.view.g)this.target);
            break;
         case 8:
            com.vungle.ads.internal.executor.j.c((com.vungle.ads.internal.executor.j)this.target);
            break;
         case 9:
            com.ironsource.jc.Q((com.ironsource.jc)this.target);
            break;
         case 10:
            com.applovin.impl.l6.p((com.applovin.impl.l6)this.target);
            break;
         case 11:
            ((com.applovin.impl.t3)this.target).h();
            break;
         // Any kind outside 0 to 11, including a negative value, ends up here.
         default:
            com.inmobi.media.yb.a((com.inmobi.media.yb)this.target);
      }

   }
}
