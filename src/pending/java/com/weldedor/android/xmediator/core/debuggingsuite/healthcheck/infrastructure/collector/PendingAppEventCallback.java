/*
 * Holds a selector and two captured objects, and when invoked with a third, runs one wrapped call.
 * Selector 0 replays a pending tracked app event, with the captured AppEvent, on the captured
 * SdkInterface against the HealthCheckCollector given to invoke. Any other selector forwards to
 * g0.d.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector;

import com.chartboost.sdk.impl.g0;
import com.chartboost.sdk.impl.p1;
import com.chartboost.sdk.impl.pb;
import com.drabenex.xmediator.core.api.entities.AppEvent;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.collector.HealthCheckCollector;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface;

import kotlin.jvm.functions.Function1;

public final class PendingAppEventCallback implements Function1 {
  // Chooses which wrapped call invoke performs.
  public final int selector;
  public final Object receiver;
  public final Object argument;

  public PendingAppEventCallback(
      int i,
      Object receiver,
      Object argument
  ) {
    this.selector = i;
    this.receiver = receiver;
    this.argument = argument;
  }

  @Override
  public final Object invoke(Object value) {
    int i = this.selector;
    Object argument = this.argument;
    Object receiver = this.receiver;
    switch (i) {
      case 0:
        return PendingHealthCheckCollector.replayEventTracked(
            (SdkInterface) receiver,
            (AppEvent) argument,
            (HealthCheckCollector) value
        );
      default:
        // Selectors other than 0 pass the receiver as p1, the argument as g0 and the invoked value
        // as pb.
        return g0.d(
            (p1) receiver,
            (g0) argument,
            (pb) value
        );
    }
  }
}
