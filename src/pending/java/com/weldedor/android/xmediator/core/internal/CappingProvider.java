/*
 * Chooses the capping implementation for each call. When the capping toggle is on it uses the
 * shared CappingManager from ServiceLocator, otherwise DisabledCapping, and forwards the ad type
 * and string to that choice.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CappingProvider implements CappingFactory {
    @Override
    public final AdCapping create(AdType adType, String str) {
        AtomicBoolean atomicBoolean = ServiceLocator.initialized;
        // The toggle is read on every call, so flipping it changes the result of the next create.
        return (XMediatorToggles.INSTANCE.isCappingEnabled$com_weldedor_android_xmediator_core() ? (CappingManager) ServiceLocator.cappingManager.getValue() : DisabledCapping.INSTANCE).create(adType, str);
    }
}
