/*
 * Zero-argument function that computes one of seven results from two stored objects, selected by a
 * type code, with each case casting the objects to its own types. Cases 0 to 5 delegate to static
 * methods of other classes, and the default case builds an ad-load failure message from the
 * loader's label and the error's string form.
 */
package unnamed;

import com.applovin.mediation.MaxError;
import com.drabenex.xmediator.core.api.Banner;
import com.drabenex.xmediator.core.utils.HelperMethodsKt;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;
import com.weldedor.android.xmediator.core.api.BannerAds;
import com.weldedor.android.xmediator.core.internal.fr;
import com.weldedor.android.xmediator.core.internal.l40;

import kotlin.jvm.functions.Function0;

public final class SwitchedSupplier implements Function0 {
   public final int type;
   public final Object first;
   public final Object second;

   public SwitchedSupplier(int type, Object first, Object second) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      Object second = this.second;
      Object first = this.first;
      // Any code above 5 takes the default branch, and objects of the wrong classes throw
      // ClassCastException.
      switch(this.type) {
      case 0:
         return HelperMethodsKt.b((String)first, (NullPointerException)second);
      case 1:
         return ServiceProvider.c0((UnityAdsModule)first, (ServicesRegistry)second);
      case 2:
         return BannerAds.a((String)first, (Banner.Size)second);
      case 3:
         return fr.a((fr)first, (com.weldedor.android.xmediator.core.internal.d10)second);
      case 4:
         return l40.a((com.weldedor.android.xmediator.core.internal.s40)first, (Throwable)second);
      case 5:
         return com.weldedor.android.xmediator.core.internal.s5.b((com.weldedor.android.xmediator.core.internal.s5)first,
               (com.weldedor.android.xmediator.core.internal.zo0)second);
      default:
         AdLoader3 loader = (AdLoader3)first;
         MaxError error = (MaxError)second;
         CodecDescriptor codec = AdLoader3.codec;
         // E.g. label "Banner" gives "Banner onAdLoadFailed with error: " followed by the
         // errorToString text.
         return loader.label() + " onAdLoadFailed with error: " + JsonUtils3.errorToString(error);
      }
   }
}
