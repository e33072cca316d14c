/*
 * Lets DefaultHealthCheckBadgeNotifier.showBadge be held as a five-argument function of plain
 * Objects, casting each argument back to its real type.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.badge;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import unnamed.FiveArgFunction;

public final class HealthCheckBadgeNotifierCallback implements FiveArgFunction {
  public HealthCheckBadgeNotifierCallback() {
  }

  @Override
  public final Object invoke(
      Object activity,
      Object number,
      Object flag,
      Object optionalNumber,
      Object callback
  ) {
    // The unboxing makes a null or wrong-typed number or flag throw here, but optionalNumber stays
    // a nullable Integer.
    return DefaultHealthCheckBadgeNotifier.showBadge(
        (Activity) activity,
        ((Integer) number).intValue(),
        ((Boolean) flag).booleanValue(),
        (Integer) optionalNumber,
        (Function0) callback
    );
  }
}
