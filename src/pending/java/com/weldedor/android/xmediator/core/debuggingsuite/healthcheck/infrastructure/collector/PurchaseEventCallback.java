/*
 * Selector 0 replays a pending purchase-tracked notification on the captured SdkInterface, with
 * the HealthCheckCollector passed to invoke. Any other selector installs the invoked
 * LoggingSettings as LoggingSettingsHolder.current. It then logs an info message, built lazily
 * from the captured tag and the new settings, under the updater's category.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector;

import com.drabenex.xmediator.core.api.entities.PurchaseEvent;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.collector.HealthCheckCollector;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.LazyLogMessage;
import unnamed.LoggingSettings;
import unnamed.LoggingSettingsHolder;
import unnamed.LoggingSettingsUpdater;

public final class PurchaseEventCallback implements Function1 {
  // Chooses which wrapped call invoke performs.
  public final int selector;
  public final Object receiver;
  public final Object argument;

  public PurchaseEventCallback(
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
    switch (this.selector) {
      case 0:
        return PendingHealthCheckCollector.replayPurchaseTracked(
            (SdkInterface) this.receiver,
            (PurchaseEvent) this.argument,
            (HealthCheckCollector) value
        );
      default:
        LoggingSettingsUpdater updater = (LoggingSettingsUpdater) this.receiver;
        String tag = (String) this.argument;
        LoggingSettings settings = (LoggingSettings) value;
        // Dereferences settings, so a null value throws NullPointerException before the shared
        // holder is replaced.
        settings.getClass();
        LoggingSettings previous = LoggingSettingsHolder.current;
        // The holder is swapped before logging, so the message and any later reader of
        // LoggingSettingsHolder.current see the new settings.
        LoggingSettingsHolder.current = settings;
        XMediatorLogger.INSTANCE.info_brL6HTI(
            updater.category,
            new LazyLogMessage(6, tag, settings)
        );
        return Unit.INSTANCE;
    }
  }
}
