/*
 * Packs one of two deferred calls into a Function1. Receiver, argument and extra are captured at
 * construction, and invoke supplies the final argument. Selector 0 reports an ad-closed event
 * through DefaultHealthCheckCollector. Any other selector passes all four values to vt.a.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiNative;
import com.inmobi.media.qw;
import com.inmobi.media.vt;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface;

import kotlin.jvm.functions.Function1;

public final class AdCollectorCallback implements Function1 {
  // Chooses which wrapped call invoke performs.
  public final int selector;
  public final Object receiver;
  public final Object argument;
  public final Object extra;

  public AdCollectorCallback(
      int i,
      Object receiver,
      Object argument,
      Object extra
  ) {
    this.selector = i;
    this.receiver = receiver;
    this.argument = argument;
    this.extra = extra;
  }

  @Override
  public final Object invoke(Object value) {
    int i = this.selector;
    Object extra = this.extra;
    Object argument = this.argument;
    Object receiver = this.receiver;
    switch (i) {
      case 0:
        // The captured objects must be an SdkInterface, a String and an AdType. value must be a
        // non-null Long, since it is unboxed.
        return DefaultHealthCheckCollector.adClosedEvent(
            (SdkInterface) receiver,
            (String) argument,
            (AdType) extra,
            ((Long) value).longValue()
        );
      default:
        // Every selector other than 0 ends here.
        return vt.a((vt) receiver, (qw) argument, (AdMetaInfo) extra, (InMobiNative) value);
    }
  }
}
