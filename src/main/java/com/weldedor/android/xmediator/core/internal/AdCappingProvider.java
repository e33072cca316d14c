package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.drabenex.xmediator.core.utils.XMediatorToggles;

/**
 * Checks capping through the rules engine while capping is on, else through the uninitialized
 * checker.
 */
public final class AdCappingProvider implements PlacementResolver {

    @Override
    public final Decision resolve(AdType adType, String placementId) {
        adType.getClass();
        // The toggle is read per call. When it is off, UninitializedCappingChecker decides and the
        // lazy rules engine value is never requested.
        return (XMediatorToggles.INSTANCE.isCappingEnabled() ? (PlacementResolver) ServiceLocator.INSTANCE.getAdCappingChecker() : UninitializedCappingChecker.instance).resolve(adType, placementId);
    }
}
