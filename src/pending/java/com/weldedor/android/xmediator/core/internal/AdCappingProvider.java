package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdCappingProvider implements PlacementResolver {

    @Override
    public final Decision resolve(AdType adType, String placementId) {
        adType.getClass();
        AtomicBoolean initialized = ServiceLocator.initialized;
        // The toggle is read per call. When it is off, UninitializedCappingChecker decides and the
        // lazy rules engine value is never requested.
        return (XMediatorToggles.INSTANCE.isCappingEnabled$com_weldedor_android_xmediator_core() ? (CapperChecker2) ServiceLocator.blockingRulesEngine.getValue() : UninitializedCappingChecker.instance).resolve(adType, placementId);
    }
}
