/*
 * Contract for a suspending handler that receives each AppEvent with a continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.AppEvent;

import unnamed.l91;

public interface AppEventHandler {
    Object handle(AppEvent appEvent, l91 continuation);
}
