/*
 * Runnable that dispatches on a stored type code: run casts the target to the class its code
 * expects and performs one fixed action. Codes 0 to 7 each have a branch, and every other code
 * calls y1.h. Only codes 1 and 2 carry logic here: one stops a periodic updater's timer after its
 * last update, the other reports a network type change.
 */
package unnamed;

import androidx.room.QueryInterceptorDatabase;

import com.meltatia.webview.WebView;

import java.util.Timer;

public final class MultiplexRunnable implements Runnable {
   public final int type;
   public final java.lang.Object target;

   public MultiplexRunnable(final java.lang.Object target, final int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.type) {
         case 0:
            ((DeferredActions.Action)this.target).perform();
            break;
         case 1:
            PeriodicUpdater updater = (PeriodicUpdater)this.target;
            updater.update();
            // After this last update the timer is cancelled and cleared so that it cannot fire
            // again; a timer that is already null is tolerated.
            if (updater.stopAfterUpdate) {
               Timer timer = updater.timer;
               if (timer != null) {
                  timer.cancel();
               }

               updater.timer = null;
            }
            break;
         case 2:
            NetworkStateMonitor.Receiver receiver = (NetworkStateMonitor.Receiver)this.target;
            // If the reference gives back null, the network type change is not reported.
            NetworkStateMonitor.Listener listener = receiver.listenerRef.get();
            if (listener != null) {
               // The current network type is read from the outer monitor when the task runs, not
               // when it was posted.
               listener.onNetworkTypeChanged(receiver.this$0.getNetworkType());
            }
            break;
         case 3:
            QueryInterceptorDatabase.x((QueryInterceptorDatabase)this.target);
            break;
         case 4:
            ((WebView)this.target).M.onPause();
            break;
         case 5:
            com.mbridge.msdk.config.component.info.provider.subprovider.b.a((com.mbridge.msdk.config.component.info.provider.subprovider.b)this.target);
            break;
         case 6:
            com.ironsource.s6.d((com.ironsource.s6)this.target);
            break;
         case 7:
            com.vungle.ads.internal.u2.a((com.vungle.ads.internal.u2)this.target);
            break;
         default:
            com.applovin.impl.y1.h((com.applovin.impl.y1)this.target);
      }
   }
}
