/*
 * A banner load-state node that maps each incoming ad event to the next load state. It is shared
 * as a single instance.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import unnamed.MiscUtils;

public final class BannerStateMapper implements LoadState {
    public static final BannerStateMapper INSTANCE = new BannerStateMapper();

    @Override
    public final LoadState next(Object adState) {
        AdEvent event = (AdEvent) adState;
        switch (event.ordinal()) {
            case 0:
                if (XMediatorToggles.INSTANCE.getBannerRequestCancellingFixEnabled$com_weldedor_android_xmediator_core()) {
                    return null;
                }
                return INSTANCE;
            case 1:
                return LoadingState.INSTANCE;
            case 2:
                return FinishedState.INSTANCE;
            case 3:
                return FinishedState.INSTANCE;
            case 4:
                return ShowingState.INSTANCE;
            default:
                MiscUtils.throwInvalidState();
                return null;
        }
    }
}
