/*
 * Holds a selector and two captured objects, and when invoked with a third, runs one wrapped call.
 * Selector 0 replays a pending user-properties change, with the captured UserProperties, on the
 * captured SdkInterface against the HealthCheckCollector passed to invoke. Other selectors forward
 * to g0.b.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector;

import com.chartboost.sdk.impl.g0;
import com.chartboost.sdk.impl.p1;
import com.chartboost.sdk.impl.pb;
import com.drabenex.xmediator.core.api.entities.UserProperties;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.collector.HealthCheckCollector;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface;

import kotlin.jvm.functions.Function1;

public final class PendingUserPropertiesCallback implements Function1 {
  // Chooses which wrapped call invoke performs.
  public final int selector;
  public final Object receiver;
  public final Object argument;

  public PendingUserPropertiesCallback(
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
        return PendingHealthCheckCollector.replayUserPropertiesChanged(
            (SdkInterface) receiver,
            (UserProperties) argument,
            (HealthCheckCollector) value
        );
      default:
        // Here the receiver is cast to g0 and the argument to p1. This is the reverse of
        // PendingListCollectorCallback's second branch, so the captured objects must be built in
        // this order.
        return g0.b(
            (g0) receiver,
            (p1) argument,
            (pb) value
        );
    }
  }
}
