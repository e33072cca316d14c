package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.appsflyer.internal.AFf1cSDK;
import com.chartboost.sdk.internal.clickthrough.EmbeddedBrowserActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.G;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.NetworkStatus;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * A zero-argument function that dispatches on kind to one of twelve fixed branches applied to the
 * stored receiver. Ten branches pass the receiver to a static call on its own type, and kind 5
 * treats it as a List. Kinds 4 and 8 instead build a log message from the receiver.
 */
public final class ResultThunk implements Function0 {
   public final int kind;
   public final Object receiver;

   public ResultThunk(Object receiver, int kind) {
      this.kind = kind;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke() {
      Object result;
      int kind;
      kind = this.kind;
      result = this.receiver;
      // Any kind that is not 0 to 10, negative ones included, falls to the default branch, which
      // casts the receiver to s5; a receiver of the wrong type fails its cast with
      // ClassCastException.
      switch(kind) {
      case 0:
         result = EmbeddedBrowserActivity.d((EmbeddedBrowserActivity)result);
         break;
      case 1:
         result = HandleInvocationsFromAdViewer.A((HandleInvocationsFromAdViewer)result);
         break;
      case 2:
         result = AFf1cSDK.a((AFf1cSDK)result);
         break;
      case 3:
         result = G.d((G)result);
         break;
      case 4:
         StringBuilder networkMessage = new StringBuilder("In-App Network Test: Selected network ");
         // Appends the status object's toString after the fixed prefix.
         networkMessage.append((NetworkStatus.Successful)result);
         result = networkMessage.toString();
         break;
      case 5:
         result = com.weldedor.android.xmediator.core.internal.gi.a((List)result);
         break;
      case 6:
         result = com.weldedor.android.xmediator.core.internal.u4.a((com.weldedor.android.xmediator.core.internal.o3)result);
         break;
      case 7:
         result = com.weldedor.android.xmediator.core.internal.yq.a((com.weldedor.android.xmediator.core.internal.yq)result);
         break;
      case 8:
         StringBuilder zoneMessage = new StringBuilder("adReceived zoneId: ");
         // For an ad whose zone id is "abc", this yields "adReceived zoneId: abc"; a null id
         // appends "null".
         zoneMessage.append(((AppLovinAd)result).getZoneId());
         result = zoneMessage.toString();
         break;
      case 9:
         result = com.chartboost.sdk.impl.l0.g((com.chartboost.sdk.impl.l0)result);
         break;
      case 10:
         result = com.chartboost.sdk.impl.s1.i((com.chartboost.sdk.impl.s1)result);
         break;
      default:
         result = com.ironsource.s5.w((com.ironsource.s5)result);
      }

      return result;
   }
}
