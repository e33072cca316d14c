/*
 * Holds a selector and two captured objects, and when invoked with a third, runs one wrapped call
 * and returns its result. Selector 0 replays a pending init-completed notification, with the
 * captured list, on the captured SdkInterface against the HealthCheckCollector given to invoke.
 * Other selectors forward to g0.b.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector;

import com.chartboost.sdk.impl.g0;
import com.chartboost.sdk.impl.p1;
import com.chartboost.sdk.impl.pb;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.collector.HealthCheckCollector;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PendingListCollectorCallback implements Function1 {
  // Chooses which wrapped call invoke performs.
  public final int selector;
  public final Object receiver;
  public final Object argument;

  public PendingListCollectorCallback(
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
        return PendingHealthCheckCollector.replayInitCompleted(
            (SdkInterface) receiver,
            (List) argument,
            (HealthCheckCollector) value
        );
      default:
        // Every selector but 0 lands here. The receiver is cast to p1 and the argument to g0.
        return g0.b((p1) receiver, (g0) argument, (pb) value);
    }
  }
}
