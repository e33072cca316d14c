/*
 * Maps a banner RequestState to the next StateAction by switching on the state's ordinal. One
 * shared instance serves every call.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import unnamed.Logger2;

public final class BannerRequestStateMapper implements StateAction {
    public static final BannerRequestStateMapper instance = new BannerRequestStateMapper();

    @Override
    public final StateAction mapRequestState(Object obj) {
        RequestState requestState = (RequestState) obj;
        requestState.getClass();
        int ordinal = requestState.ordinal();
        // For the first state, the result is null when the banner request cancelling toggle is on;
        // otherwise this mapper returns itself.
        if (ordinal == 0) {
            if (XMediatorToggles.INSTANCE.getBannerRequestCancellingFixEnabled$com_weldedor_android_xmediator_core()) {
                return null;
            }
            return instance;
        } else if (ordinal == 1) {
            return NoOpCallback.INSTANCE;
        } else {
            // Ordinals 2, 3 and 4 all lead to the same StateMapper instance. Any other ordinal
            // above 1 calls noWhenBranchMatched and then returns null.
            if (ordinal == 2 || ordinal == 3) {
                return StateMapper.instance;
            }
            if (ordinal == 4) {
                return StateMapper.instance;
            }
            Logger2.noWhenBranchMatched();
            return null;
        }
    }
}
