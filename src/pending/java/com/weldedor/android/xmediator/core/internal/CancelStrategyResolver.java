/*
 * Maps an AdLifecycleEvent to the next StateMapper2 by the event's ordinal.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import unnamed.LogKt;

public final class CancelStrategyResolver implements StateMapper2 {
    public static final CancelStrategyResolver INSTANCE = new CancelStrategyResolver();

    public CancelStrategyResolver() {
    }

    @Override
    public final StateMapper2 resolve(Object obj) {
        AdLifecycleEvent event = (AdLifecycleEvent) obj;
        event.getClass();
        // The cases follow ordinal positions, so reordering the AdLifecycleEvent constants changes
        // the mapping.
        switch (event.ordinal()) {
            case 0:
                // With this toggle on, ordinal 0 maps to null; with it off, ordinal 0 maps back to
                // this same resolver.
                if (XMediatorToggles.INSTANCE.getBannerRequestCancellingFixEnabled$com_weldedor_android_xmediator_core()) {
                    return null;
                }
                return INSTANCE;
            case 1:
                return NoOpCallback.INSTANCE;
            case 2:
            case 3:
                return EnumStateMapper.INSTANCE;
            case 4:
                return StateMapper.instance;
            default:
                // Ordinals above 4 reach LogKt.unreachable, and null is returned if that call
                // comes back.
                LogKt.unreachable();
                return null;
        }
    }
}
