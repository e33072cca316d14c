/*
 * Zero-argument function that returns the result of one of sixteen cases, chosen by a type code
 * and each applied to the single stored target. Most cases cast the target and delegate to a
 * static method of another class. Case 3 extracts the username from a parsed URL, and case 13
 * builds a log message from a rewarded ad's zone id.
 */
package unnamed;

import com.drabenex.xmediator.core.api.Banner;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsScreen;
import com.weldedor.android.xmediator.unityproxy.fullscreen.AppOpenAdsProxy;
import com.weldedor.android.xmediator.unityproxy.fullscreen.UnityFullScreenListener;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class MultiCaseSupplier implements Function0 {
   public final int type;
   public final Object target;

   public MultiCaseSupplier(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int type = this.type;
      Object target = this.target;
      // Any code above 14 falls to the default case, and a target of the wrong class fails with
      // ClassCastException.
      switch(type) {
      case 0:
         return AppOpenAdsProxy.f((UnityFullScreenListener)target);
      case 1:
         return Banner.b((com.weldedor.android.xmediator.core.internal.no0)target);
      case 2:
         return HandleInvocationsFromAdViewer.z((HandleInvocationsFromAdViewer)target);
      case 3:
         ParsedUrl parsedUrl = (ParsedUrl)target;
         String urlText = parsedUrl.url;
         String username = parsedUrl.username;
         String result;
         // A null username yields null and an empty one yields an empty string, without reading
         // the URL text.
         if (username == null) {
            result = null;
         } else if (username.length() == 0) {
            result = "";
         } else {
            // Skip past the scheme and "://", read up to the first ':' or '@'.
            int start = parsedUrl.scheme.name.length() + 3;
            result = urlText.substring(start, StringsKt.K((CharSequence)urlText, new char[]{':', '@'}, start));
         }

         return result;
      case 4:
         return com.chartboost.sdk.impl.bh.a((com.chartboost.sdk.impl.m1)target);
      case 5:
         return DeveloperSettingsScreen.i((DeveloperSettingsScreen)target);
      case 6:
         return com.weldedor.android.xmediator.core.internal.cd.f((com.weldedor.android.xmediator.core.internal.m90)target);
      case 7:
         return com.weldedor.android.xmediator.core.internal.nq0.a((com.weldedor.android.xmediator.core.internal.a10)target);
      case 8:
         return com.weldedor.android.xmediator.core.internal.qd.b((com.weldedor.android.xmediator.core.internal.ye0)target);
      case 9:
         return com.weldedor.android.xmediator.core.internal.te0.a((com.weldedor.android.xmediator.core.internal.ve0)target);
      case 10:
         return com.chartboost.sdk.impl.f.a((com.chartboost.sdk.impl.f)target);
      case 11:
         return com.chartboost.sdk.impl.i.a((com.chartboost.sdk.impl.i)target);
      case 12:
         return com.chartboost.sdk.impl.n1.d((com.chartboost.sdk.impl.n1)target);
      case 13:
         // The zone id is read through the ad's params field, and concat fails if it is null.
         return "Rewarded onLoaded zoneId: ".concat(((RewardedAd)target).params.zoneId);
      case 14:
         return com.chartboost.sdk.impl.od.h((com.chartboost.sdk.impl.od)target);
      default:
         return com.inmobi.media.xh0.c((com.inmobi.media.xh0)target);
      }
   }
}
