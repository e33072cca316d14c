/*
 * App event handler that never tracks anything. When the app event tracker toggle is on, it logs a
 * warning naming the event; when the toggle is off, it returns without logging.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.AppEvent;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.Unit;

import unnamed.l91;

public final class AppEventTrackerGuard implements AppEventHandler {
    @Override
    public final Object handle(AppEvent appEvent, l91 continuation) {
        // With the toggle off, the event is dropped silently; both paths return Unit.a.
        if (!XMediatorToggles.INSTANCE.isAppEventTrackerEnabled$com_weldedor_android_xmediator_core()) {
            return Unit.a;
        }
        XMediatorLogger.INSTANCE.warning_brL6HTI(AppEventLogging.CATEGORY, () -> describeUntrackedEvent(appEvent));
        return Unit.a;
    }

    public static final String describeUntrackedEvent(AppEvent appEvent) {
        return "AppEventTracker is not initialized, but trying to track " + appEvent + '.';
    }
}
