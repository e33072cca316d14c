/*
 * Packs one of three deferred calls into one Function1. The constructor fixes a selector and two
 * captured objects, and invoke later supplies the last argument and returns the wrapped call's
 * result. Selector 0 reports a tracked app event to DefaultHealthCheckCollector. Selector 1 adds
 * attributes through UserPropertiesManager. Any other selector routes an adapter expiry to
 * InstanceCache.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector;

import com.drabenex.xmediator.core.api.entities.AppEvent;
import com.drabenex.xmediator.core.api.entities.UserProperties;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface;
import com.weldedor.android.xmediator.core.internal.AdapterExpirationState;
import com.weldedor.android.xmediator.core.internal.InstanceCache;
import com.weldedor.android.xmediator.core.internal.UserPropertiesManager;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class DefaultCollectorCallback implements Function1 {
  // Chooses which wrapped call invoke performs.
  public final int selector;
  public final Object receiver;
  public final Object argument;

  public DefaultCollectorCallback(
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
    // Any selector but 0 or 1, such as 2 or -1, falls to the InstanceCache branch. A cast throws
    // ClassCastException if the captured objects were built for a different branch.
    switch (i) {
      case 0:
        // value must be a non-null Long here, because it is unboxed to a long.
        return DefaultHealthCheckCollector.eventTrackedEvent(
            (SdkInterface) receiver,
            (AppEvent) argument,
            ((Long) value).longValue()
        );
      case 1:
        return UserPropertiesManager.addAttributes(
            (UserPropertiesManager) receiver,
            (LinkedHashMap) argument,
            (UserProperties) value
        );
      default:
        return InstanceCache.onAdapterExpired(
            (InstanceCache) receiver,
            (AdapterExpirationState) argument,
            (AdapterExpirationInfo) value
        );
    }
  }
}
