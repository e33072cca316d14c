/*
 * Runnable that defers one event callback, chosen from seven by userEventDetail, always passing
 * payload1 as the first argument and payload as the second. Cases 0 and 1 go to media3 and
 * ExoPlayer event dispatchers, cases 2 and 3 go to AppLovin mediation classes, case 4 goes to
 * io.didomi.sdk.bg with a RecyclerView, and case 5 and the default go to InMobi classes with a Map
 * or an AdMetaInfo. Each branch casts both fields, so a pair that does not match its case throws
 * ClassCastException when run.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.mediation.MaxAd;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.inmobi.ads.AdMetaInfo;

import java.util.Map;

public final class EventDispatchTask implements Runnable {
   public final int userEventDetail;
   public final Object payload;
   public final Object payload1;

   /**
    * The parameter named target is stored in payload1 and argument is stored in payload, which is
    * why payload1 is the first argument in every branch.
    */
   public EventDispatchTask(int userEventDetail, Object target, Object argument) {
      this.userEventDetail = userEventDetail;
      this.payload1 = target;
      this.payload = argument;

   }

   @Override
   public void run() {
      switch (this.userEventDetail) {
      case 0:
         AudioRendererEventListener.EventDispatcher.g((AudioRendererEventListener.EventDispatcher) this.payload1, (Exception) this.payload);
         break;
      case 1:
         DrmSessionEventListener.EventDispatcher.a((DrmSessionEventListener.EventDispatcher) this.payload1, (DrmSessionEventListener) this.payload);
         break;
      case 2:
         MaxAdViewImpl.n((MaxAdViewImpl) this.payload1, (com.applovin.impl.f3) this.payload);
         break;
      case 3:
          MediationServiceImpl.b.a((MediationServiceImpl.b) this.payload1, (MaxAd) this.payload);
          break;
         case 4:
            io.didomi.sdk.bg.b((RecyclerView) this.payload1, (io.didomi.sdk.bg) this.payload);
            break;
         case 5:
            com.inmobi.media.pf0.a((com.inmobi.media.pf0)this.payload1, (Map)this.payload);
            break;
          default:
            com.inmobi.media.w6.b((com.inmobi.media.w6) this.payload1, (AdMetaInfo) this.payload);
            break;
      }

   }
}
