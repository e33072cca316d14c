/*
 * App event handler that never tracks anything. When the app event tracker toggle is on, it logs a
 * warning naming the event; when the toggle is off, it returns without logging.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.AppEvent;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import com.drabenex.xmediator.core.utils.logging.Category;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AppEventTrackerGuard implements AppEventHandler {
    @Override
    public final Object handle(AppEvent appEvent, Continuation continuation) {
        // With the toggle off, the event is dropped silently; both paths return Unit.INSTANCE.
        if (!XMediatorToggles.INSTANCE.isAppEventTrackerEnabled()) {
            return Unit.INSTANCE;
        }
        XMediatorLogger.INSTANCE.warning(CategoryLoggersKt.getAppEvents(Category.Companion), () -> describeUntrackedEvent(appEvent));
        return Unit.INSTANCE;
    }

    public static final String describeUntrackedEvent(AppEvent appEvent) {
        return "AppEventTracker is not initialized, but trying to track " + appEvent + '.';
    }
}
