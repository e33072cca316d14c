/*
 * One object that implements several callback interfaces, each forwarding to a static SDK method
 * with the stored target. a, apply, invoke and onRemoteConfigUpdateFinished cast the target to a
 * fixed type whatever the kind, so only the interface that matches the target's real type can be
 * used. Only get branches on kind.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

import com.appsflyer.internal.AFa1tSDK;
import com.appsflyer.internal.AFf1hSDK;
import com.appsflyer.internal.AFf1lSDK;

import io.bidmachine.BidMachine;

import kotlin.jvm.functions.Function0;

public final class DelegatingCallback3 implements Provider3, ListenerSet.Event, Function, AFf1hSDK, com.ironsource.fg {
   public final int kind;
   public final Object target;

   public DelegatingCallback3(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void a(Function0 function) {
      com.ironsource.gg.d((com.ironsource.environment.thread.b)this.target, function);
   }

   @Override
   public final Object apply(Object value) {
      return com.applovin.impl.sdk.ad.b.q((com.applovin.impl.sdk.ad.b)this.target, (com.applovin.impl.m5)value);
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      Object target = this.target;
      // Kind 0 passes a Boolean to BidMachine. Kind 2 runs a stored Function0 and casts its result
      // to String. Every other kind, including 1, builds text from a LoadableItem label; for
      // example, label "banner" gives "(banner) Loading completed".
      switch(kind) {
      case 0:
         return BidMachine.l((Boolean)target);
      case 2:
         return (String)((Function0)target).invoke();
      default:
         return "(" + ((LoadableItem)target).label + ") Loading completed";
      }
   }

   @Override
   public final void invoke(Object listener) {
      SimpleBasePlayer.g0((SimpleBasePlayer.State)this.target, (Player.Listener)listener);
   }

   @Override
   public final void onRemoteConfigUpdateFinished(AFf1lSDK update) {
      AFa1tSDK.g((AFa1tSDK)this.target, update);
   }
}
