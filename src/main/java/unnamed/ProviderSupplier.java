package unnamed;

import com.applovin.mediation.MaxError;
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.networkstatus.MetaViaAdMobNetworkStatusProvider;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

/**
 * invoke picks a call by userEventDetail. Payload must have the type that branch casts to, or
 * ClassCastException follows.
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
      switch(type) {
      case 3:
         return MetaViaAdMobNetworkStatusProvider.Companion.adapterNotFoundMessage((ClassNotFoundException)payload);
      case 14:
         // A null MaxError throws NullPointerException here.
         return "Failed: " + ((MaxError)payload).getWaterfall();
      default:
         throw new NoWhenBranchMatchedException();
      }

   }
}
