/*
 * Binds two objects now and takes one argument later, then routes by kind either to starting a
 * load or to handling a native ad.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.SafeContinuation;
import com.inmobi.ads.InMobiNative;
import com.weldedor.android.xmediator.core.internal.AdRepository;
import com.inmobi.media.Assets;

import kotlin.jvm.functions.Function1;

public final class DelegatingFunction1 implements Function1 {
   public final int kind;
   public final Object first;
   public final Object second;

   /**
    * Unlike DelegatingFunction0, this constructor takes kind as its first argument.
    */
   public DelegatingFunction1(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object argument) {
      switch (this.kind) {
         // For kind 0 the argument must be a SafeContinuation, and for any other kind it must be
         // an InMobiNative, or the cast throws.
         case 0:
            return LoadCallbacks.startLoad((LoadCoordinator) this.first, (AdLoadData) this.second, (SafeContinuation) argument);
         default:
            return AdRepository.handleNativeAd((AdRepository) this.first, (Assets) this.second, (InMobiNative) argument);
      }
   }
}
