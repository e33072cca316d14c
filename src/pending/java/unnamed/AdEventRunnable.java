/*
 * Runnable that stores four untyped arguments and, when run, casts them to the parameter types of
 * one of two dispatch calls chosen by kind. The casts happen only in run(), so arguments that do
 * not match the chosen branch fail with a ClassCastException when it runs, not at construction.
 */
package unnamed;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class AdEventRunnable implements Runnable {
   // Selects which event run() dispatches with the four arguments.
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public AdEventRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
      this.kind = i;
      this.first = obj;
      this.second = obj2;
      this.third = obj3;
      this.fourth = obj4;
   }

   @Override // java.lang.Runnable
   public final void run() {
      switch (this.kind) {
         case 0:
            // Kind 0 passes the four arguments, in order, to the media source event dispatcher's
            // static call.
            MediaSourceEventListener.EventDispatcher.a((MediaSourceEventListener.EventDispatcher) this.first,
                  (MediaSourceEventListener) this.second, (LoadEventInfo) this.third, (MediaLoadData) this.fourth);
            return;
         default:
            // Every kind except 0 lands here and treats the arguments as listener, ad, ad view and
            // display error code.
            com.applovin.impl.x2.q((AppLovinAdViewEventListener) this.first, (AppLovinAd) this.second, (AppLovinAdView) this.third, (AppLovinAdViewDisplayErrorCode) this.fourth);
            return;
      }
  }
}
