package unnamed;

import androidx.media3.exoplayer.audio.DefaultAudioSink;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.google.android.material.textfield.TextInputLayout;
import com.iab.omid.library.appodeal.adsession.media.MediaEvents;
import com.ironsource.W2;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.UnityAds;

import io.bidmachine.AdResponse;
import io.bidmachine.media3.exoplayer.dash.DashMediaSource;

import kotlin.jvm.functions.Function0;

/**
 * target must be of the type that the chosen case casts to, or run() throws ClassCastException.
 */
public final class DispatchRunnable3 implements Runnable {
   // Selects which action run() performs on the target.
   public final int kind;
   public final Object target;

   public DispatchRunnable3(Object obj, int i) {
      this.kind = i;
      this.target = obj;
   }

   @Override // java.lang.Runnable
   public final void run() {
      // Kind 11 and any value outside 0 to 10 fall to the default case.
      switch (this.kind) {
         case 0:
            AdResponse.h((AdResponse) this.target);
            return;
         case 1:
            ((Function0) this.target).invoke();
            return;
         case 2:
            ((DashMediaSource) this.target).x();
            return;
         case 3:
            DefaultAudioSink.c((DefaultAudioSink) this.target);
            return;
         case 4:
            MaxFullscreenAdImpl.l((MaxFullscreenAdImpl) this.target);
            return;
         case 5:
            ((MraidWebView) this.target).notifySizeChanged();
            return;
         case 6:
            // The cast sits outside the try, so a wrong target type still propagates.
            VastVideoAdEvents vastVideoAdEvents = (VastVideoAdEvents) this.target;
            // Any Throwable from reporting or logging is caught and logged, so this case never
            // throws out of run().
            try {
               MediaEvents mediaEvents = vastVideoAdEvents.mediaEvents;
               // With no media events set, nothing is reported or logged.
               if (mediaEvents != null) {
                  mediaEvents.firstQuartile();
                  LogRouter.logTagged(vastVideoAdEvents.tag, "onMediaFirstQuartile");
               }
               return;
            } catch (Throwable th) {
               LogRouter.logException(th);
               return;
            }
         case 7:
            TextInputLayout.a((TextInputLayout) this.target);
            return;
         case 8:
            UnityAds.b((IUnityAdsTokenListener) this.target);
            return;
         case 9:
            W2.e((W2) this.target);
            return;
         case 10:
            com.ironsource.ae.j((com.ironsource.ae) this.target);
            return;
         default:
            com.applovin.impl.f2.G((com.applovin.impl.f2) this.target);
            return;
      }
   }
}
