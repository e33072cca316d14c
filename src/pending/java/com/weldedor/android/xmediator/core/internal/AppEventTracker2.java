/*
 * Handles app events by doing nothing while the app event tracker toggle is off. When the toggle
 * is on, it only writes a warning log entry and does not record the event.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.AppEvent;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.Unit;

import unnamed.ContinuationCallback;
import unnamed.DispatchFunction4;

public final class AppEventTracker2 implements AppEventHandler {
    @Override
    public final Object handle(AppEvent appEvent, ContinuationCallback continuationCallback) {
        if (!XMediatorToggles.INSTANCE.isAppEventTrackerEnabled$com_weldedor_android_xmediator_core()) {
            return Unit.INSTANCE;
        }
        XMediatorLogger.INSTANCE.warning_brL6HTI(AppEventLogTag.CATEGORY, new DispatchFunction4(appEvent, 12));
        return Unit.INSTANCE;
    }

    /**
     * For example, an event whose string form is "E" gives "AppEventTracker is not initialized,
     * but trying to track E.".
     */
    public static final String notInitializedMessage(AppEvent appEvent) {
        return "AppEventTracker is not initialized, but trying to track " + appEvent + ".";
    }
}
