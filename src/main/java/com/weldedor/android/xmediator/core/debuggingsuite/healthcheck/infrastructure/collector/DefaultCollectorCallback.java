/*
 * Packs a deferred call into one Function1. The constructor fixes a selector and two captured
 * objects, and invoke later supplies the last argument and returns the wrapped call's result.
 * Selector 1 merges attributes through UserPropertiesManager.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector;

import com.drabenex.xmediator.core.api.entities.UserProperties;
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
    // A cast throws ClassCastException if the captured objects were built for a different branch.
    switch (i) {
      case 1:
        return UserPropertiesManager.mergeAttributes(
            (UserPropertiesManager) receiver,
            (LinkedHashMap) argument,
            (UserProperties) value
        );
      default:
        throw new kotlin.NoWhenBranchMatchedException();
    }
  }
}
