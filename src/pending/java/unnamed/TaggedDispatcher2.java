/*
 * Adapter that implements five callback interfaces over one stored target. apply, create and
 * execute ignore the type code and each cast the target to their own type. Only get switches on
 * the code, returning an expiry message for type 2 and a removal message for every other code.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import io.bidmachine.AdResponse;
import io.bidmachine.Executable;
import io.bidmachine.SessionManager;

import java.util.List;

public final class TaggedDispatcher2 implements DefaultTrackSelector.TrackInfo.Factory, Executable,
      io.bidmachine.media3.exoplayer.source.k.a_2, Function, Provider3 {
   public final int type;
   public final Object target;

   public TaggedDispatcher2(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public Object apply(Object input) {
      return AppLovinNativeAdImpl.a((AppLovinNativeAdImpl)this.target, (com.applovin.impl.m5)input);
   }

   @Override
   public List create(int rendererIndex, TrackGroup group, int[] support) {
      return DefaultTrackSelector.a((DefaultTrackSelector.Parameters)this.target, rendererIndex, group, support);
   }

   @Override
   public void execute(Object value) {
      io.bidmachine.m.c callback = (io.bidmachine.m.c)this.target;
      io.bidmachine.m.a_2 event = (io.bidmachine.m.a_2)value;
      // The session id is fetched from SessionManager.get() on each call and passed along with the
      // event's two fields.
      SessionManager sessionManager = SessionManager.get();
      ((io.bidmachine.j.b)callback).this$0.b(sessionManager.getSessionId(), event.a, event.b);
   }

   @Override
   public Object get() {
      int type = this.type;
      Object target = this.target;
      switch(type) {
      case 2:
         return "onExpired (" + ((ExpiringEntry)target).key + ")";
      default:
         // %s uses the response's toString, and a null response prints "null".
         String message = String.format("remove - %s", (AdResponse)target);
         return message;
      }
   }
}
