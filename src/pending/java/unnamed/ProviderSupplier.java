package unnamed;

import android.location.Location;

import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAd;
import com.chartboost.sdk.impl.uj;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo;
import com.ironsource.Pb;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b$a;
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.networkstatus.MetaViaAdMobNetworkStatusProvider;
import com.weldedor.android.xmediator.core.internal.t60;

import kotlin.jvm.functions.Function0;

/**
 * invoke picks one of seventeen calls by userEventDetail. Payload must have the type that branch
 * casts to, or ClassCastException follows.
 */
public final class ProviderSupplier implements Function0 {
   public final int userEventDetail;
   public final Object payload;

   public ProviderSupplier(Object payload, int userEventDetail) {
      this.userEventDetail = userEventDetail;
      this.payload = payload;
   }

   @Override
   public final Object invoke() {
      int type = this.userEventDetail;
      Object payload = this.payload;
      // Values above 15 and negative values all fall through to the default branch.
      switch(type) {
      case 0:
         return Pb.Z0((Pb)payload);
      case 1:
         return com.moloco.sdk.internal.services.i.a((com.moloco.sdk.internal.services.i)payload);
      case 2:
         return b$a.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b)payload);
      case 3:
         return MetaViaAdMobNetworkStatusProvider.a((ClassNotFoundException)payload);
      case 4:
         return com.weldedor.android.xmediator.core.internal.c20.a((com.weldedor.android.xmediator.core.internal.c20)payload);
      case 5:
         return com.weldedor.android.xmediator.core.internal.d1.a((String)payload);
      case 6:
         return com.weldedor.android.xmediator.core.internal.fx.a((com.weldedor.android.xmediator.core.internal.fn0)payload);
      case 7:
         return com.weldedor.android.xmediator.core.internal.lu.b((AdapterImpressionInfo)payload);
      case 8:
         return t60.a((com.weldedor.android.xmediator.core.internal.q8)payload);
      case 9:
         return com.weldedor.android.xmediator.core.internal.zd0.g((Exception)payload);
      case 10:
         return com.inmobi.media.g2.b((com.inmobi.media.g2)payload);
      case 11:
         return com.inmobi.media.k30.a((Location)payload);
      case 12:
         // A null ad still yields a message, because the zone id is then appended as the text
         // "null".
         AppLovinAd ad = (AppLovinAd)payload;
         return new StringBuilder("Rewarded videoPlaybackBegan zoneId: ")
                 .append(ad != null ? ad.getZoneId() : null).toString();
      case 13:
         return com.chartboost.sdk.impl.od.n((com.chartboost.sdk.impl.od)payload);
      case 14:
         // Unlike case 12, a null MaxError throws NullPointerException here.
         return "Failed: " + ((MaxError)payload).getWaterfall();
      case 15:
         return com.chartboost.sdk.impl.u6.b((com.chartboost.sdk.impl.u6)payload);
      default:
         // Default expects a bl payload, so an unlisted userEventDetail with any other payload
         // fails the cast.
         return uj.a((com.chartboost.sdk.impl.bl)payload);
      }

   }
}
