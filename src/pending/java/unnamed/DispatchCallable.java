/*
 * Zero-argument function that picks one of seven static calls by caseId and returns that call's
 * result. The constructor stores a case number and two untyped arguments. invoke casts them to the
 * types the chosen target expects and passes them on, so a mismatched pairing throws
 * ClassCastException only when invoke runs. Any caseId outside 0 to 5 takes the default branch.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.appsflyer.internal.AFj1kSDK;
import com.drabenex.xmediator.core.domain.banner.AppVisibilityState$appVisibilityFlow$1$callback$1;
import com.inmobi.media.nn0;
import com.inmobi.media.rh0;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.weldedor.android.xmediator.core.internal.fd;

import kotlin.jvm.functions.Function0;

import org.xmlpull.v1.XmlPullParser;

public final class DispatchCallable implements Function0 {
   /**
    * Selects the branch in invoke; every value other than 0 to 5 reaches the default.
    */
   public final int caseId;
   public final Object first;
   public final Object second;


   public DispatchCallable(int caseId, Object first, Object second) {
      this.caseId = caseId;
      this.first = first;
      this.second = second;
   }

   public final Object invoke() {
      Object result;
      int caseId = this.caseId;
      Object second = this.second;
      Object first = this.first;
      switch (caseId) {
         case 0:
            // The arguments are passed in reverse here: second goes first and first goes second.
            result = HandleInvocationsFromAdViewer.u((AdObject)second, (HandleInvocationsFromAdViewer)first);
            break;
         case 1:
            result = AFj1kSDK.c((AFj1kSDK)first, (String)second);
            break;
         case 2:
            result = com.weldedor.android.xmediator.core.internal.i8.a((LifecycleOwner)first, (AppVisibilityState$appVisibilityFlow$1$callback$1)second);
            break;
         case 3:
            result = com.weldedor.android.xmediator.core.internal.k.a((fd)first, (com.weldedor.android.xmediator.core.internal.k)second);
            break;
         case 4:
            result = com.weldedor.android.xmediator.core.internal.zd0.a((com.weldedor.android.xmediator.core.internal.xv)first, (Exception)second);
            break;
         case 5:
            result = nn0.a((View)first, (com.inmobi.media.mn0)second);
            break;
         default:
            // Reached for every caseId without a case above, including negative ones.
            result = rh0.h((XmlPullParser)first, (rh0)second);
      }
      return result;
   }
}
