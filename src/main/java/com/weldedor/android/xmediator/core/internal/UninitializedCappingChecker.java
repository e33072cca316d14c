/*
 * Answers capping checks that arrive before the engine is initialized. resolve always returns a
 * new Decision over an empty list. It logs a warning under the metrics category only when the
 * capping toggle is on.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.collections.CollectionsKt;

import unnamed.PairDispatcher;

public final class UninitializedCappingChecker implements PlacementResolver {
    public static final UninitializedCappingChecker instance = new UninitializedCappingChecker();

    @Override
    public final Decision resolve(AdType type, String placement) {
        // With capping toggled off, callers get the empty decision and nothing is logged.
        if (XMediatorToggles.INSTANCE.isCappingEnabled()) {
            XMediatorLogger.INSTANCE.warning(CategoryLoggersKt.getMetrics(Category.Companion), new PairDispatcher(2, type, placement));
        }
        // A new Decision is built on every call, and none is cached.
        return new Decision(CollectionsKt.emptyList());
    }

    /**
     * Formats the warning text from the ad type and placement.
     */
    public static final String notInitializedMessage(AdType $type, String $placement) {
        return "Engine not initialized, but trying to check capping of " + $type + ", adSpace " + $placement;
    }
}
